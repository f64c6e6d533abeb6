// Stand-in for the Baidu location SDK's result (com.baidu.location.BDLocation), which no registry
// serves: a located city, read through the SDK's accessor names that the app calls.
package com.baidu.location;

public class BDLocation {
    public final String city;
    public final String address;
    public final String cityCode;

    public BDLocation(String city, String address, String cityCode) {
        this.city = city;
        this.address = address;
        this.cityCode = cityCode;
    }

    /** The city. */
    public String d() {
        return city;
    }

    /** The city code. */
    public String e() {
        return cityCode;
    }

    /** The location type: 161, a network fix. */
    public int h() {
        return 161;
    }

    /** The location id. */
    public String j() {
        return "";
    }

    /** The address. */
    public String n() {
        return address;
    }
}
