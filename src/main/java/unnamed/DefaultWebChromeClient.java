/*
 * WebChromeClient subclass that overrides nothing, so every callback keeps the platform behaviour.
 */
package unnamed;

import android.webkit.WebChromeClient;

public class DefaultWebChromeClient extends WebChromeClient {
}
