/*
 * Carries a requested word through a Callback2: a success result string goes to the TaskManager
 * with the word, and persistWord saves the word under request_word_data.
 */
package unnamed;

import android.text.TextUtils;

import app.core.novel.storage.AccountManager;

public class RequestWordCallback implements Callback2 {
    public final TaskManager handler;
    public final String word;

    public RequestWordCallback(TaskManager handler, String word) {
        this.handler = handler;
        this.word = word;
    }

    @Override
    public void onSuccess(Object data) {
        String result = (String) data;
        this.handler.onWordResult(result, this.word);
    }

    @Override
    public  void persistWord() {
        // Null or empty words are not written, leaving any earlier saved word in place.
        if (!TextUtils.isEmpty(this.word)) {
            AccountManager.getInstance(NovelAppHelper.getAppContext()).putString("request_word_data", this.word);
        }
    }
}
