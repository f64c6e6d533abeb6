/*
 * Shows feedback after a book is added to the shelf: the first time, a full-screen guide activity;
 * after that, a toast. One boolean preference in the book-shelf store records that the guide was
 * shown. Both methods write that preference before launching the activity, so a missing context
 * still uses up the one-time guide. The stats variant also sends the guide to the toast path for
 * certain non-legal sources, and it sends a timed or chapter statistic that matches whichever UI
 * it showed.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.novel.sdk.common.ui.toast.TempFreeToast;

public abstract class BookShelfDialogs {
    public static void showAddSuccess(boolean canUseNextScheme) {
        // Once the flag is set, every later call only delegates to
        // NovelUtils.showAddedToShelfToast and returns.
        if (ConfigManager.get("NOVEL_SP_BOOK_SHELF").prefs.getBoolean("key_add_to_book_shelf_success_dialog_showed", false)) {
            NovelUtils.showAddedToShelfToast(canUseNextScheme);
            return;
        }
        // The flag is set before the context check, so when no context is available the guide is
        // skipped and is not offered again.
        ConfigManager.get("NOVEL_SP_BOOK_SHELF").prefs.edit().putBoolean("key_add_to_book_shelf_success_dialog_showed", true).apply();
        if (AppContext.getContext() != null) {
            JSONObject json = new JSONObject();
            try {
                // A JSONException is only printed; the intent is still sent with whatever JSON was
                // built.
                json.put("canUseNextSchemeForGotoShelf", canUseNextScheme);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(AppContext.getContext(), NovelFloatGuideActivity.class);
            intent.putExtra("guide_type", "add_to_book_shelf_success_dlg");
            intent.putExtra("is_fullscreen", true);
            intent.putExtra("badd_to_book_shelf_success_json", json.toString());
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which an activity start from a
            // non-activity context requires.
            intent.addFlags(268435456);
            AppContext.getContext().startActivity(intent);
        }
    }

    public static void showAddSuccessWithStats(boolean isLegal, String ubcFrom, String ubcPage, String ubcValue, String gid, String cid) {
        String hijackSource = "novel_hijack";
        // isHijack is true only when the book is not legal, the effective source equals
        // "novel_hijack", and the reader-store alert flag is still false. The effective source is
        // ubcFrom, or the default source when ubcFrom is empty. Such adds never get the guide and
        // take the toast branch.
        boolean isHijack = !isLegal
                && hijackSource.equals(!TextUtils.isEmpty(ubcFrom) ? ubcFrom : AudioStateChecker.getDefaultSource(isLegal))
                && !ConfigManager.get("NOVEL_SP_READER").prefs.getBoolean("key_novel_hijack_add_shelf_alert", false);
        if (!ConfigManager.get("NOVEL_SP_BOOK_SHELF").prefs.getBoolean("key_add_to_book_shelf_success_dialog_showed", false) && !isHijack) {
            // As in showAddSuccess, the flag is stored before the context check.
            ConfigManager.get("NOVEL_SP_BOOK_SHELF").prefs.edit().putBoolean("key_add_to_book_shelf_success_dialog_showed", true).apply();
            if (AppContext.getContext() != null) {
                JSONObject json = new JSONObject();
                try {
                    json.put("isLegal", isLegal);
                    json.put("ubcFrom", ubcFrom);
                    json.put("ubcPage", ubcPage);
                    json.put("ubcValue", ubcValue);
                    json.put("gid", gid);
                    json.put("cid", cid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(AppContext.getContext(), NovelFloatGuideActivity.class);
                intent.putExtra("guide_type", "add_to_book_shelf_success_dlg");
                intent.putExtra("is_fullscreen", true);
                intent.putExtra("badd_to_book_shelf_success_json", json.toString());
                intent.addFlags(268435456);
                AppContext.getContext().startActivity(intent);
            }
            // Legal books report a timed popup stat; other books report a chapter stat, with an
            // empty ubcFrom replaced by the default source.
            if (isLegal) {
                NovelUtils.sendTimedStat("novel", "show", "addedtoshelf", "popup", null);
            } else {
                if (TextUtils.isEmpty(ubcFrom)) {
                    ubcFrom = AudioStateChecker.getDefaultSource(isLegal);
                }
                NovelUtils.sendChapterStat(ubcFrom, "show", ubcPage, "addedtoshelf", ubcValue, gid, cid);
            }
        } else {
            // The toast branch runs when the guide was already shown or the add counts as hijack;
            // from carries the resolved source into the click listener.
            String from = !TextUtils.isEmpty(ubcFrom) ? ubcFrom : AudioStateChecker.getDefaultSource(isLegal);
            TempFreeToast toast = TempFreeToast.fromText(AppContext.getContext(), "已成功加入书架");
            toast.actionText = "查看";
            // setButtonType returns the same toast, so the click listener is set on the toast that
            // is shown.
            toast.setButtonType(3).clickListener = new ToastClickListener(isLegal, from, ubcPage, ubcValue, gid, cid);
            toast.showWithButton(false);
            if (isLegal) {
                NovelUtils.sendTimedStat("novel", "show", "addedtoshelf", "toast", null);
                return;
            }
            NovelUtils.sendChapterStat(TextUtils.isEmpty(ubcFrom) ? AudioStateChecker.getDefaultSource(isLegal) : ubcFrom,
                    "show", ubcPage, "toast", ubcValue, gid, cid);
        }
    }
}
