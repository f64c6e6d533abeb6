/*
 * Maps ordinals of the DPScrollerLayout.a.a_2 enum to switch case numbers: RIGHT to 1, CENTER to
 * 2, LEFT to 3. Any other ordinal stays 0.
 */
package unnamed;

import com.bytedance.sdk.dp.core.view.scroll.DPScrollerLayout;

public class ScrollerAlignSwitchMap {
    public static final int[] $SwitchMap$com$bytedance$sdk$dp$core$view$scroll$DPScrollerLayout$a$a_2 = new int[DPScrollerLayout.a.a_2.values().length];

    static {
        // If a constant is missing at run time, the NoSuchFieldError is swallowed and its slot
        // stays 0.
        try {
            $SwitchMap$com$bytedance$sdk$dp$core$view$scroll$DPScrollerLayout$a$a_2[DPScrollerLayout.a.a_2.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bytedance$sdk$dp$core$view$scroll$DPScrollerLayout$a$a_2[DPScrollerLayout.a.a_2.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bytedance$sdk$dp$core$view$scroll$DPScrollerLayout$a$a_2[DPScrollerLayout.a.a_2.LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
