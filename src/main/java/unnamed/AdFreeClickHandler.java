/*
 * Callbacks for a book-detail remove-ad button: b records an exposure stat and a handles a click.
 * Buttons whose type is "2" go to a listen stat and the reader. Other buttons send book stats and,
 * on click, post a KoInitTask built from this handler.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import com.baidu.searchbox.novel.bookdetail.widget.NovelBookDetailRemoveAdViewSmall;

import org.json.JSONObject;

public class AdFreeClickHandler implements NovelBookDetailRemoveAdViewSmall.a {
    public void b(BookDetailInfo info) {
        if(info == null || info.buttonInfo == null) {
            return;
        }
        // Reads fromaction from the readInfo.extInfo JSON; any exception here, such as non-JSON
        // text or a null readInfo, is swallowed and only the stat is skipped.
        if(info.buttonInfo != null && "2".equals(info.buttonInfo.type)) {
            try {
                String action = info.readInfo.extInfo;
                String fromAction = new JSONObject(action).optString("fromaction");
                ReaderTtsStats.getInstance().showDetailTts(fromAction, info.readInfo.gid);
            } catch (Exception e) {
            }
        } else {
            NovelUtils.sendBookCidStat(info.buttonInfo.category, "show", "detail", "detail_adfree", info.bookCid, info.buttonInfo.gid, info.statFrom, info.statPage);
        }
    }

    public void a(BookDetailInfo info) {
        // Clicks arriving within 500 ms of the previous one, as judged by AudioStateChecker, are
        // ignored.
        if(AudioStateChecker.isFastClick(500L)) {
            return;
        }
        if (info != null && info.buttonInfo != null && "2".equals(info.buttonInfo.type)) {
            if (info.readInfo != null) {
                BookDetailStartReadParams params = new BookDetailStartReadParams();
                params.bookId = info.readInfo.bookId;
                params.bookName = info.readInfo.bookName;
                params.author = info.readInfo.author;
                boolean isAdfree = info.readInfo.adFree;
                params.gid = info.readInfo.gid;
                params.coverUrl = info.readInfo.coverUrl;
                boolean isReadself = info.readInfo.readSelf;
                params.chapterId = info.readInfo.chapterId;
                String from = info.readInfo.from;
                params.extInfo = info.readInfo.extInfo;
                params.source = info.readInfo.source;
                try {
                    String action = info.readInfo.extInfo;
                    String fromAction = new JSONObject(action).optString("fromaction");
                    ReaderTtsStats.getInstance().clickDetailTts(fromAction, info.readInfo.gid);
                } catch (Exception e) {
                }
                CommentCache.openReader(params, "xiangqingye");
            }
            // Returns for type "2" even when readInfo is null, so such buttons never reach the URL
            // branch below.
            return;
        }
        if (info != null && info.buttonInfo != null && !TextUtils.isEmpty(info.buttonInfo.url)) {
            NovelUtils.sendBookCidStat(info.buttonInfo.category, "click", "detail", "detail_buyadfree", info.bookCid, info.buttonInfo.gid, info.statFrom, info.statPage);
            // new Handler() binds to the calling thread's Looper, so the task runs on a later pass
            // of that thread's message loop rather than inside this click.
            new Handler().post(new KoInitTask(this));
        }
    }

}
