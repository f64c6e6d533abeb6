/*
 * Reacts to page-load events of a news detail page by switching the owner's state view between
 * content and error. onError sets a failed flag on the owner that later keeps onStatus and onStart
 * from showing content, and each path can post a refresh with delay 30.
 */
package unnamed;

public class NewsDetailLoadListener extends AbstractEventListener
{

    public final NewsLikeHolder owner;

    public NewsDetailLoadListener(NewsLikeHolder owner)
    {
        this.owner = owner;
    }

    @Override
    public void onStatus(int status)
    {
        super.onStatus(status);
        // Only statuses above 90 act, and here the refresh is posted only when content is shown.
        if (status > 90)
        {
            // 网页即将显示
            if (!NewsLikeHolder.isLoadFailed(owner) && NewsLikeHolder.getStateView(owner) != null)
            {
                NewsLikeHolder.getStateView(owner).showContent();
                NewsLikeHolder.onPageShown(owner);
                NewsLikeHolder.postRefresh(owner, 30L);
            }
        }
    }

    @Override
    public void onStart(String url)
    {
        super.onStart(url);
        if (!NewsLikeHolder.isLoadFailed(owner) && NewsLikeHolder.getStateView(owner) != null)
        {
            NewsLikeHolder.getStateView(owner).showContent();
            NewsLikeHolder.onPageShown(owner);
        }
        // Unlike onStatus, the refresh is posted even when content is not shown.
        NewsLikeHolder.postRefresh(owner, 30L);
    }

    @Override
    public void onError(String url, int code, String desc)
    {
        super.onError(url, code, desc);
        AdLogger.log("DPNewsDetailTextFrag", "news load error: " + code + ", " + desc);
        // Errors for other URLs are only logged; a null url or a null news URL never matches.
        if (url != null && url.equals(NewsLikeHolder.getNewsInfo(owner).getUrl()))
        {
            NewsLikeHolder.setLoadFailed(owner, true);
            if (NewsLikeHolder.getStateView(owner) != null)
            {
                NewsLikeHolder.getStateView(owner).showError();
            }
            NewsLikeHolder.postRefresh(owner, 30L);
        }
    }
}
