/*
 * Click listener that, on every click, asks the held news tab fragment to fetch news, passing the
 * fixed argument 2.
 */
package unnamed;

import android.view.View;

public class ActionClickListener4 implements View.OnClickListener {
    public final NewsTabFragment3 fragment;
    
    public ActionClickListener4(NewsTabFragment3 fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        NewsTabFragment3.invokeFetchNews(fragment, 2);
    }
}
