/*
 * Sorts in ascending position order. Integer.compare avoids the overflow that subtracting extreme
 * values could give.
 */
package unnamed;

import com.beldetor.viewdemo.reponse.BrowserAppDataBean;

import java.util.Comparator;

/**
 * Orders the browser's website shortcuts by their position.
 */
public class WebsiteComparator implements Comparator<BrowserAppDataBean.WebsiteBean> {
    @Override
    public int compare(BrowserAppDataBean.WebsiteBean a, BrowserAppDataBean.WebsiteBean b) {
        return Integer.compare(a.getPosition(), b.getPosition());
    }
}
