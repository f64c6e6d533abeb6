/*
 * One method that takes a ProcessPageFragment as the target to inject.
 */
package unnamed;

import com.ixvirex.lottery.ui.ProcessPageFragment;

public interface ProcessPageFragment_GeneratedInjector {
    void injectProcessPageFragment(ProcessPageFragment target);
}
