/*
 * Lookup table from the ordinal of each network-type enum constant to a small case number, filled
 * once when the class loads. The array is sized to the enum's values() length at run time. Each
 * assignment sits in its own try, so a constant missing from the enum raises a NoSuchFieldError
 * that is caught; that slot stays 0 while the others are still filled. For example, WIFI maps to 1
 * and MOBILE to 5.
 */
package unnamed;

public class NetworkTypeMap {
    public static final int[] $SwitchMap$com$bytedance$tea$crash$upload$b_2$b_3 = new int[com.bytedance.tea.crash.upload.b_2.b_3.values().length];

    static {
        try {
            $SwitchMap$com$bytedance$tea$crash$upload$b_2$b_3[com.bytedance.tea.crash.upload.b_2.b_3.WIFI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bytedance$tea$crash$upload$b_2$b_3[com.bytedance.tea.crash.upload.b_2.b_3.MOBILE_2G.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bytedance$tea$crash$upload$b_2$b_3[com.bytedance.tea.crash.upload.b_2.b_3.MOBILE_3G.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bytedance$tea$crash$upload$b_2$b_3[com.bytedance.tea.crash.upload.b_2.b_3.MOBILE_4G.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bytedance$tea$crash$upload$b_2$b_3[com.bytedance.tea.crash.upload.b_2.b_3.MOBILE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
