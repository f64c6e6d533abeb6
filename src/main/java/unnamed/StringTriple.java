package unnamed;

/**
 * Holds three strings, fixed at construction.
 */
public class StringTriple {
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String str, String str2, String str3, float priceYuan) {
        this.first = str;
        this.second = str2;
        this.third = str3;
    }
}
