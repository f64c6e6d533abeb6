/*
 * Later clicks stay ignored until something else clears the host's flag, since this listener only
 * ever sets it to true.
 */
package unnamed;

import android.view.View;

/**
 * 点击只处理一次
 */
public class ToggleClickListener implements View.OnClickListener {
    public final AnimationHost host;

    public ToggleClickListener(AnimationHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (!AnimationHost.getClickedFlag(this.host).get()) {
            AnimationHost.getClickedFlag(this.host).set(true);
            AnimationHost.handleClick(this.host);
        }
    }
}
