/*
 * City entry built with a fixed Chinese label as its third constructor argument.
 */
package unnamed;

public class LocateCityCard extends City {
    public LocateCityCard(String citycode, String cityname, String extra) {
        super(citycode, cityname, "定位城市", extra);
    }
}
