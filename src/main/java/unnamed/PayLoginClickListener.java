/*
 * A click handler on a reader pay prompt that routes by pay state. When the user is not logged in
 * it opens the reader login screen; when the chapter is unpaid it opens the pay activity with a
 * buy URL. The chapter id comes from the chapter data's extra JSON, falling back to its chapter
 * reference. The book gid from the chapter info is looked up to get a second id for the URL, and
 * other states do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.core.novel.reader.NovelChapterInfo;
import app.core.novel.reader.ReaderChapterData;
import app.core.novel.reader.pay.PayState;
import app.core.novel.web.UrlHelper;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.baidu.searchbox.story.NovelPayActivity;
import com.baidu.searchbox.story.ReaderLoginActivity;

public class PayLoginClickListener implements View.OnClickListener {
    public final PayState payState;
    public final Context context;
    public final ReaderChapterData chapterData;
    public final NovelChapterInfo chapterInfo;

    /**
     * The reader manager callback argument is not stored; only the state, context and chapter
     * objects are kept.
     */
    public PayLoginClickListener(NovelCoreReaderManagerCallbackImpl novelCoreReaderManagerCallbackImpl, PayState state, Context context, ReaderChapterData readerChapterData, NovelChapterInfo novelChapterInfo) {
        this.payState = state;
        this.context = context;
        this.chapterData = readerChapterData;
        this.chapterInfo = novelChapterInfo;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PayState state = this.payState;
        if (state == PayState.NOT_LOGIN) {
            Intent intent = new Intent(this.context, ReaderLoginActivity.class);
            intent.putExtra("LOGIN_REQUEST_CODE", 1002);
            intent.putExtra("LOGIN_SOURCE", "novel_pay");
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the activity start from a
            // context that is not an activity.
            intent.addFlags(268435456);
            this.context.startActivity(intent);
        } else if (state == PayState.NOT_PAY) {
            ReaderChapterData data = this.chapterData;
            // The chapter id stays empty when there is no chapter data, or when the JSON field is
            // empty and there is no chapter reference.
            String str = "";
            if (data != null) {
                String jsonStringField = NovelUtility.getJsonStringField(data.extraJson, "cid");
                str = jsonStringField;
                if (TextUtils.isEmpty(jsonStringField)) {
                    ChapterRef chapterRef = this.chapterData.chapter;
                    if (chapterRef != null) {
                        str = chapterRef.chapterId;
                    }
                }
            }
            long parseLongSafe = NovelUtility.parseLongSafe(this.chapterInfo.gid);
            // The lookup runs only for a gid above 0; a gid of 0 or less, or an empty lookup
            // result, falls back to "0".
            String b = parseLongSafe > 0 ? SourceResolver.getInstance().lookupChapterId(parseLongSafe) : "0";
            if (TextUtils.isEmpty(b)) {
                b = "0";
            }
            Intent intent2 = new Intent(this.context, NovelPayActivity.class);
            // The pay URL gets "&type=buy" appended, plus a data parameter that encodes the gid,
            // the chapter id, "reader" and the looked-up id.
            intent2.putExtra("bdsb_light_start_url", UrlHelper.getInstance().addParam(String.format("%s&type=buy", ActivityLauncher.getPayUrl()), "data", NovelUtility.encodeCatalogParams(String.valueOf(this.chapterInfo.gid), str, "reader", "", "", b)));
            intent2.putExtra("bdsb_wallet_appid", "YOUR_WALLET_APP_ID");
            intent2.putExtra("bdsb_append_param", true);
            // The same new-task flag as the login intent, for the same reason.
            intent2.addFlags(268435456);
            this.context.startActivity(intent2);
        }
    }
}
