/*
 * Collects free-text feedback and checks it before starting a background task, which shows a toast
 * and closes the screen when it finishes. Input passes through a ToastLengthFilter built with 800.
 * A submit whose text matches a task still running is ignored. The close control and the home
 * button finish the activity.
 */
package com.android.droi.searchbox;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import unnamed.BrowserUtils;
import unnamed.SystemInfo;
import unnamed.EditTextClickListener;
import unnamed.SearchLog;
import unnamed.ToastLengthFilter;

public class FeedbackActivity extends Search_BaseActivity implements View.OnClickListener {

  public EditText contentInput;
  /**
   * Holds the last started task until its onPostExecute sets it back to null; it is used to spot a
   * duplicate submit.
   */
  public FeedbackSubmitTask submitTask = null;
  public View submitButton;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131492909);
    InputFilter[] filters = new InputFilter[1];
    filters[0] = new ToastLengthFilter(this, 800);
    contentInput = findViewById(2131296955);
    contentInput.setFilters(filters);
    contentInput.setOnClickListener(new EditTextClickListener(this));
    submitButton = findViewById(2131296994);
    submitButton.setOnClickListener(this);
    findViewById(2131298973).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case 2131296994:
        // -1 means no problem; otherwise it holds the message to toast. The network check runs
        // first, so offline with empty text shows only the network message.
        int toastRes = -1;
        String content = contentInput.getText().toString();
        if (!TextUtils.isEmpty(content)) {
          // Trimming makes text made only of spaces count as empty in the check below.
          content = content.trim();
        }
        if (!SystemInfo.isNetworkUsable(context)) {
          toastRes = 2131820919;
        } else if (TextUtils.isEmpty(content)) {
          toastRes = 2131820918;
        }

        if (toastRes != -1) {
          SearchLog.showToast(context, context.getString(toastRes));
          return;
        }

        BrowserUtils.hideSoftInput(contentInput);

        // Skip if the same content is already being submitted.
        if (submitTask != null
            && submitTask.getStatus() == AsyncTask.Status.RUNNING
            && !TextUtils.isEmpty(submitTask.content)
            && submitTask.content.equals(content)) {
          return;
        }

        // Text that differs from a running task's text starts a second task, and the field then
        // refers to the new one.
        submitTask = new FeedbackSubmitTask(getBaseContext(), content);
        submitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        break;
      case 2131298973:
        finish();
        break;
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }

    return super.onOptionsItemSelected(item);
  }

  class FeedbackSubmitTask extends AsyncTask<Void, Void, Integer> {

    public String content;
    public Context context;

    public FeedbackSubmitTask(Context context, String content) {
      this.context = context;
      this.content = content;
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    public Integer doInBackground(Void... params) {
      int result = -1;
      return result;
    }

    @Override
    public void onPostExecute(Integer integer) {
      // Runs on the main thread, so the activity can be finished here; the field is cleared
      // afterwards.
      SearchLog.showToast(getBaseContext(), context.getString(2131821935));
      finish();
      submitTask = null;
    }
  }
}
