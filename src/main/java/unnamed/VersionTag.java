/*
 * Holds major, minor and type numbers. toKey joins only major and minor, so 3 and 12 give "3_12"
 * and type is left out.
 */
package unnamed;

public class VersionTag {
    public int major;
    public int minor;
    public int type;

    public String toKey() {
        return this.major + "_" + this.minor;
    }
}
