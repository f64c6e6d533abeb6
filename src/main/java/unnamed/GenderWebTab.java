/*
 * Builds a web tab whose two overrides depend on the gender it was constructed with. p() reads
 * field b from the host's tab-bar entry at that gender's ordinal, and q() formats a /boy or /girl
 * path under LoginState's base URL before running it through processUrl and NovelHomeActivity.n.
 */
package unnamed;

import android.content.Context;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.discovery.novel.tab.NovelWebTab;
import com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.BdPagerTabHost;

public class GenderWebTab extends NovelWebTab
{
    public NovelHomeActivity.i gender;
    public BdPagerTabHost     tabHost;

    @Override
    public String p() {
        // Either the bar or the entry at that ordinal may be missing, and both cases return an
        // empty string instead of dereferencing null.
        if (tabHost.getPagerTabBar() != null && tabHost.getPagerTabBar().a(gender.ordinal()) != null) {
            return tabHost.getPagerTabBar().a(gender.ordinal()).b;
        }
        return "";
    }

    @Override
    public String q() {
        // Only MALE selects /boy. Every other value, null included, falls through to the /girl
        // path.
        if (gender == NovelHomeActivity.i.MALE) {
            return NovelHomeActivity.n(AudioManager2.instance.processUrl(String.format("%s/boy", LoginState.getBaseUrl())));
        }
        return NovelHomeActivity.n(AudioManager2.instance.processUrl(String.format("%s/girl", LoginState.getBaseUrl())));
    }

    public GenderWebTab(Context context, NovelHomeActivity.i gender, BdPagerTabHost tabHost) {
        super(context);
        this.gender = gender;
        this.tabHost = tabHost;
    }
}
