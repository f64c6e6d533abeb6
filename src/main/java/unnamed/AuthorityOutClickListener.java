/*
 * Reports the authority_out statistics event on any dialog click, whichever dialog or button it
 * is.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 点击时上报 authority_out 事件
 */
public final class AuthorityOutClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        AuthorityStatistics.onEvent("authority_out");
    }
}
