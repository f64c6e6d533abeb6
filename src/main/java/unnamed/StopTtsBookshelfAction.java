/*
 * Toast action that resets the UI handler and dismisses the toast. While text-to-speech is active,
 * it opens the float guide activity with the stop-tts guide type; otherwise it launches the home
 * activity on the bookshelf tab.
 */
package unnamed;

import android.content.Intent;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public final class StopTtsBookshelfAction implements app.core.novel.feature.home.widget.TempFreeToast.OnActionListener {
    public final app.core.novel.feature.home.widget.TempFreeToast page;
    public final boolean fullscreen;

    public StopTtsBookshelfAction(app.core.novel.feature.home.widget.TempFreeToast page, boolean fullscreen) {
        this.page = page;
        this.fullscreen = fullscreen;
    }

    @Override
    public void onAction() {
        UiHandler.reset();
        ToastUtils.dismissToast();
        if (TtsStatus.active) {
            Intent intent = new Intent(AppContext.get(), NovelFloatGuideActivity.class);
            intent.putExtra("guide_type", "stop_tts_for_goto_book_shelf_dlg");
            intent.putExtra("is_fullscreen", true);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required to start an activity from an
            // application context.
            intent.addFlags(268435456);
            AppContext.get().startActivity(intent);
            // Returning here keeps the bookshelf from opening while text-to-speech is active.
            return;
        }
        NovelHomeActivity.launch(NovelAppHelper.getAppContext(), "reader", NovelHomeActivity.Tab.BOOKSHELF);
    }
}
