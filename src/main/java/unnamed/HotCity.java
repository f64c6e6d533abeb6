/*
 * A City whose group argument is always the fixed hot-city label.
 */
package unnamed;

/** A city of the hot-city row. */
public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, "热门城市", code);
    }
}
