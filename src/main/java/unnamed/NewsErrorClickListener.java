/*
 * Forwards a click to whatever DPNewsErrorView.a returns for the held error view, and does nothing
 * when that result is null.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.core.view.news.DPNewsErrorView;

public class NewsErrorClickListener implements View.OnClickListener
{
    public final DPNewsErrorView errorView;

    public NewsErrorClickListener(DPNewsErrorView errorView) {
        this.errorView = errorView;
    }

    @Override
    public void onClick(View v) {
        if (DPNewsErrorView.a(this.errorView) != null) {
            DPNewsErrorView.a(this.errorView).onClick(v);
        }
    }
}
