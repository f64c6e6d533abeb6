/*
 * Close-button handler for a draw fragment. A caller-supplied close listener takes over the click
 * when present; otherwise the host activity is finished. Either way, any close callback is told
 * afterwards.
 */
package unnamed;

import android.view.View;

public class DPDrawCloseListener implements View.OnClickListener {
    public final DrawFragment drawFragment;

    public DPDrawCloseListener(DrawFragment drawFragment) {
        this.drawFragment = drawFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (DrawFragment.getDrawParams(this.drawFragment) != null && DrawFragment.getDrawParams(this.drawFragment).mCloseListener != null) {
            // Errors from the caller's listener are logged and swallowed, so the close callback
            // below still runs.
            try {
                DrawFragment.getDrawParams(this.drawFragment).mCloseListener.onClick(view);
            } catch (Throwable th) {
                AdLogger.error("DPDrawFragment", "error occurred: IDPDrawListener.mCloseListener.onClick()", th);
            }
        } else if (this.drawFragment.getHostActivity() != null) {
            this.drawFragment.getHostActivity().finish();
        }
        if (DrawFragment.getDrawParams(this.drawFragment) != null && DrawFragment.getDrawParams(this.drawFragment).mListener != null) {
            try {
                DrawFragment.getDrawParams(this.drawFragment).mListener.onDPClose();
            } catch (Throwable th2) {
                AdLogger.error("DPDrawFragment", "error occurred: IDPDrawListener.onDPClose()", th2);
            }
        }
    }
}
