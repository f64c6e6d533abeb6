/*
 * Runnable that always throws a RuntimeException when run. The message names the JS method
 * declaration from the call info and says it must call check(); the owner argument is not stored.
 */
package unnamed;

import com.baidu.searchbox.ng.browser.init.BlinkInitHelper$3;
import com.baidu.webkit.sdk.jschecker.BdJsCallInfo;

public class JsCheckRequiredRunnable implements Runnable {
    public final BdJsCallInfo jsCallInfo;

    public JsCheckRequiredRunnable(BlinkInitHelper$3 owner, BdJsCallInfo jsCallInfo2) {
        this.jsCallInfo = jsCallInfo2;
    }

    @Override // java.lang.Runnable
    public void run() {
        throw new RuntimeException(this.jsCallInfo.getJsMethodDeclaration() + " must call JsCallInfoChecker check() method.");
    }
}
