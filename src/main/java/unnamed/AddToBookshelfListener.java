/*
 * Handles the result of the reader's shelf button. When isSuccess is true and TTS is playing, it
 * opens NovelFloatGuideActivity with guide type stop_tts_for_goto_book_shelf_dlg. When isSuccess
 * is true and TTS is not playing, it opens the bookshelf tab and fires the reader plugin's "exit"
 * action. When isSuccess is false, it adds the book to the shelf.
 */
package unnamed;

import android.content.Intent;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfView;
import app.core.novel.reader.NovelChapterInfo;

public class AddToBookshelfListener implements NovelAddToBookShelfView.OnShelfActionListener {
    @Override // com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfView.OnShelfActionListener
    public void onResult(boolean isSuccess, NovelChapterInfo chapterInfo) {
        if (isSuccess) {
            // While TtsState.isPlaying is set, the shelf is not launched directly; the guide
            // activity is opened instead.
            if (TtsState.isPlaying) {
                Intent intent = new Intent(AppContext.get(), NovelFloatGuideActivity.class);
                intent.putExtra("guide_type", "stop_tts_for_goto_book_shelf_dlg");
                intent.putExtra("is_fullscreen", true);
                intent.addFlags(268435456);
                AppContext.get().startActivity(intent);
            } else {
                NovelHomeActivity.launch(NovelAppHelper.getAppContext(), "reader", NovelHomeActivity.Tab.BOOKSHELF);
                ReaderPluginEntry plugin = ReaderPluginEntry.instance;
                // If no plugin instance exists, only the shelf launch happens.
                if (plugin != null) {
                    PluginRuntime.ensureReady();
                    Object[] args = new Object[0];
                    ReaderPluginImpl.Action exitAction = ((ReaderPluginImpl) plugin).actions.get("exit");
                    // The action is looked up by the name "exit" and invoked with an empty
                    // argument array, and only when it is registered and available.
                    if (exitAction != null && exitAction.isAvailable()) {
                        exitAction.invoke(args);
                    }
                }
            }
        } else {
            NovelUtils.addBookToShelf(chapterInfo, 1);
        }
        // Runs on every path; the fourth argument is goshelf when isSuccess is true and addshelf
        // otherwise.
        NovelUtils.sendTimedStat("novel", "click", "reader_setting", isSuccess ? "goshelf" : "addshelf", null);
    }
}
