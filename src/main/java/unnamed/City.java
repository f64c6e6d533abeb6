/*
 * Plain mutable holder; the pinyin serves as the display pinyin, the sort key and the source of
 * the index section.
 */
package unnamed;

import android.text.TextUtils;

/**
 * A row of the city list: name, province, pinyin and weather city code (the CITY table's name,
 * province, ph and city_id). The header rows carry their label as the pinyin.
 */
public class City {
    public String name;
    public String province;
    public String pinyin;
    public String code;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getSortKey() {
        return pinyin;
    }

    public String getCode() {
        return code;
    }

    /** The index letter (A-Z) the row is listed under; a header row's label; "#" otherwise. */
    public String getSection() {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        // The substring cannot fail here because the empty case has returned; only the first
        // character decides the section.
        String first = pinyin.substring(0, 1);
        if (first.matches("[a-zA-Z]")) {
            return first.toUpperCase();
        }
        // Example: pinyin "beijing" gives "B", a pinyin starting with 热 returns the whole pinyin,
        // and one starting with a digit gives "#".
        return first.equals("定") || first.equals("热") ? pinyin : "#";
    }
}
