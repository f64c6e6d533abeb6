/*
 * Runnable that opens the voice player for a book when the voice controller is enabled, and
 * otherwise starts the older voice path. On the enabled path it tags the play source when the
 * request came from the reader, and it starts the player activity as a new task with the book info
 * and an open-new-book flag. It then records the reader manager's play source for stats.
 */
package unnamed;

import android.content.Intent;

import app.core.novel.reader.voice.manager.ReaderManager;

import com.baidu.searchbox.novel.view.activity.NovelVoicePlayerActivity;

public class NovelVoiceOpenTask implements Runnable {

    public final VoiceOpenParams holder;

    public NovelVoiceOpenTask(VoiceOpenParams info) {
        this.holder = info;
    }

    @Override
    public void run() {
        if (ReaderVoiceController.getInstance().isEnabled()) {
            if (holder.fromReader) {
                PlaySourceTracker.getInstance().playFrom = "yueduqi";
            }
            // The id is rewritten on the shared params object, so the intent carries the
            // normalized id.
            holder.bookInfo.id = CommentCache.normalizeId(holder.bookInfo.id);
            Intent intent = new Intent(AppContext.getContext(), NovelVoicePlayerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("book_info", holder.bookInfo);
            intent.putExtra("key_open_new_book", true);
            ActivityLauncher.start(AppContext.getContext(), intent);
            String source = ReaderManager.getInstance().getPlaySource();
            ReaderTtsStats.getInstance().recordSource(source);
        } else {
            ReaderVoiceController.getInstance().startOldVoice();
        }
    }

}
