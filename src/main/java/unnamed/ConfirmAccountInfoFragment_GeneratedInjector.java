/*
 * A component implementing this interface fills ConfirmAccountInfoFragment's injected fields.
 */
package unnamed;

import com.ixvirex.lottery.ui.ConfirmAccountInfoFragment;

public interface ConfirmAccountInfoFragment_GeneratedInjector {
    void injectConfirmAccountInfoFragment(ConfirmAccountInfoFragment target);
}
