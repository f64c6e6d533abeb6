/*
 * Collects free-text feedback and submits it as a FeedbackSubmitTask, which thanks the user and
 * closes the screen when it finishes. A submit click trims the text and stops with a toast if the
 * network check fails or the text is empty. Otherwise it hides the keyboard and starts the task on
 * the thread pool. The submitTask field is shared by the click handler and the task. It holds the
 * running task so that a repeated identical submission is ignored, and the task clears it when
 * done.
 */
package com.beldetor.viewdemo;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import unnamed.BrowserUtils;
import unnamed.FeedbackHintClickListener;
import unnamed.ToastLengthFilter;
import unnamed.SearchLog;
import unnamed.SystemInfo;

public class BrowserFeedbackActivity extends BrowserBaseActivity implements View.OnClickListener {
    private EditText feedbackInput;
    private View submitButton;
    private FeedbackSubmitTask submitTask = null;

    public static EditText getFeedbackInput(BrowserFeedbackActivity activity) {
        return activity.feedbackInput;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Attaches ToastLengthFilter so input typed into the field passes through it.
        InputFilter[] fdFilters = {new ToastLengthFilter(this, 800)};
        feedbackInput = findViewById(R.id.feedback_content);
        feedbackInput.setFilters(fdFilters);
        feedbackInput.setOnClickListener(new FeedbackHintClickListener(this));
        submitButton = findViewById(R.id.feedback_submit);
        submitButton.setOnClickListener(this);
        findViewById(R.id.search_iv_back).setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_iv_back:
                finish();
                break;
            case R.id.feedback_submit:
                String content = feedbackInput.getText().toString();
                // Whitespace-only input trims to empty and is then rejected by the empty check
                // below.
                content = TextUtils.isEmpty(content) ? content : content.trim();
                // -1 means no error. The network check comes first, so an offline user sees the
                // network message even when the text is also empty.
                int errMsgId = -1;
                if (!SystemInfo.isNetworkUsable(activityContext)) {
                    errMsgId = R.string.unknown_host_exception;
                } else if (TextUtils.isEmpty(content)) {
                    errMsgId = R.string.feedback_error;
                }
                if (errMsgId != -1) {
                    SearchLog.showToast(activityContext, activityContext.getString(errMsgId));
                    return;
                }
                BrowserUtils.hideSoftInput(feedbackInput);
                // A second tap while a task with the same non-empty text is still running does
                // nothing. Different text starts a new task and replaces the field.
                if (submitTask != null &&
                        AsyncTask.Status.RUNNING == submitTask.getStatus() &&
                        !TextUtils.isEmpty(submitTask.content) &&
                        submitTask.content.equals(content)) {
                    return;
                }

                submitTask = new FeedbackSubmitTask(getBaseContext(), content);
                submitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
        }
    }

    /**
     * Keeps its text in content so the click handler can compare it against a new submission.
     */
    class FeedbackSubmitTask extends AsyncTask<Void, Void, Integer> {
        Context context;
        String content;

        FeedbackSubmitTask(Context context, String content) {
            this.context = context;
            this.content = content;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            return -1;
        }

        @Override
        protected void onPostExecute(Integer errMsgId) {
            // Shows the thanks toast and finishes without reading errMsgId. Nulling submitTask
            // lets a later click start a fresh task.
            SearchLog.showToast(getBaseContext(), context.getString(R.string.thanks_for_feed_back));
            finish();
            submitTask = null;
        }
    }
}
