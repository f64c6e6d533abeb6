/*
 * A search bar view that inflates its layout with data binding and ties an edit text to the
 * SearchViewModel scoped to its host activity. Typed text flows out through afterTextChanged into
 * the view model's inputText, while a submitted keyword flows in through searchWord, whose
 * observer writes it back into the field and records it in history. The isFromViewModel flag, set
 * before that write-back, lets the watcher tell the two directions apart. Construction only
 * inflates the layout and fetches the view model; setup() must be called afterwards to attach
 * listeners and observers, and setupScanButton() is a separate call that shows the scan icon.
 */
package com.tallalix.swipedownsearch.newview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.SearchEdittextViewBinding;
import com.tallalix.swipedownsearch.viewmodel.SearchViewModel;

import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.HotwordManager;
import unnamed.SearchLog;
import unnamed.SearchHistoryHelper;
import unnamed.ReportUtils;
import unnamed.UiUtils;

public class SearchEditText extends LinearLayout {
    public Activity activity;
    public SearchEdittextViewBinding binding;
    public Context context;
    /**
     * Two-thread scheduler used only for the debounced inputText posts; it is created anew on each
     * setupTextWatcher call.
     */
    public ScheduledThreadPoolExecutor executor;
    // Set when the text is written back from the view model's search word
    public boolean isFromViewModel = false;
    /**
     * When true, the next afterTextChanged call is ignored and the flag is reset, so one
     * programmatic edit can bypass the view model.
     */
    public boolean isSkipNextChange = false;
    /**
     * Obtained from the host activity's ViewModelStore, so it is the same instance any other
     * component gets from that activity.
     */
    public SearchViewModel viewModel;

    public SearchEditText(Context context) {
        super(context);
        init(context);
    }

    public SearchEditText(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public SearchEditText(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here; the activity returned by UiUtils.getActivity must implement
     * ViewModelStoreOwner and LifecycleOwner, because inflateBinding and observeViewModel cast it.
     */
    public final void init(Context context) {
        this.context = context;
        this.activity = UiUtils.getActivity(context);
        inflateBinding();
    }

    public final void setupClickListeners() {
        this.binding.iconVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the click with the tap time before opening the settings screen in the
                // activity package.
                Map<String, Object> params = ReportUtils.buildParams("homepage_seticon", System.currentTimeMillis(), "", "");
                Context context = SearchEditText.this.context;
                ReportUtils.reportEvent(context, "SearchSettingEvent", "swpie_search_setting_click", params);
                Intent intent = new Intent(SearchEditText.this.context, com.tallalix.swipedownsearch.activity.SettingActivity.class);
                SearchEditText.this.context.startActivity(intent);
            }
        });
        this.binding.iconClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This icon submits the current text as a search, the same as the keyboard search
                // action.
                SearchEditText.this.search();
            }
        });
    }

    public final void setupTextWatcher() {
        this.executor = new ScheduledThreadPoolExecutor(2);
        this.binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                // A pending skip swallows exactly this change, and normal handling resumes with
                // the next one.
                if (SearchEditText.this.isSkipNextChange) {
                    SearchEditText.this.isSkipNextChange = false;
                } else if (editable == null) {
                } else {
                    // Text that equals the view model's searchWord and was just written by the
                    // observer goes to inputText at once, without debounce, and the flag is
                    // cleared so that later typing is handled normally.
                    if (SearchEditText.this.isFromViewModel && TextUtils.equals(SearchEditText.this.viewModel.searchWord.getValue(), editable.toString())) {
                        SearchEditText.this.viewModel.inputText.setValue(editable.toString().trim());
                        SearchEditText.this.isFromViewModel = false;
                    } else {
                        SearchLog.v("SwipeDownSearchViewobserve", "onTextChanged = " + SearchEditText.this.viewModel.inputText.getValue());
                        // While inputText is empty, the change is set synchronously on the main
                        // thread so that leaving the empty state has no delay; later changes go
                        // through the debounce.
                        if (TextUtils.isEmpty(SearchEditText.this.viewModel.inputText.getValue())) {
                            SearchEditText.this.viewModel.inputText.setValue(editable.toString().trim());
                        } else {
                            // Debounce: only the latest pending update is posted after 200 ms
                            SearchEditText.this.executor.getQueue().clear();
                            // getQueue().clear() drops tasks that are scheduled but not yet
                            // started, so typing 'a', 'b' and 'c' within 200 ms leaves only the
                            // last task, which posts 'abc'.
                            SearchEditText.this.executor.schedule(new Runnable() {
                                @Override
                                public void run() {
                                    // postValue is needed because this runs on an executor thread;
                                    // the Editable is read when the task runs, so it yields the
                                    // text as it is at that moment.
                                    SearchEditText.this.viewModel.inputText.postValue(editable.toString().trim());
                                }
                            }, 200L, TimeUnit.MILLISECONDS);
                        }
                        SearchLog.v("SwipeDownSearchViewobserve", "onTextChanged = end");
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        this.binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // 3 is the IME search action
                if (actionId != 3) {
                    return false;
                }
                // Hides the keyboard before submitting; returning true consumes the action so the
                // IME does nothing further with it.
                UiUtils.hideSoftInput(SearchEditText.this.binding.editText);
                SearchEditText.this.search();
                return true;
            }
        });
        this.binding.editText.setHintString(getResources().getString(R.string.default_hint));
    }

    public final void inflateBinding() {
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        this.binding = (SearchEdittextViewBinding) DataBindingUtil.inflate(layoutInflater, R.layout.search_edittext_view, this, true);
        this.viewModel = new ViewModelProvider((ViewModelStoreOwner) this.activity).get(SearchViewModel.class);
        this.binding.editText.setPaintColor(getResources().getColor(R.color.hint_text_color));
    }

    public void setupScanButton() {
        // Implicit intent restricted to this app's own package and marked as a scan request.
        Intent intent = new Intent().setPackage(this.context.getPackageName()).setAction("tallalix.freemelite.action.newspage.zxing");
        intent.putExtra("isScan", true);
        PackageManager packageManager = this.context.getPackageManager();
        // If no activity in the package handles the action, the intent is dropped and the scan
        // icon keeps its layout visibility and gets no listener.
        if (packageManager.resolveActivity(intent, 0) == null) {
            intent = null;
        }
        if (intent != null) {
            final Intent scanIntent = intent;
            // The scan entry point reuses the iconBack view, which is shown only once a handler is
            // known to exist.
            this.binding.iconBack.setVisibility(View.VISIBLE);
            this.binding.iconBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, Object> params = ReportUtils.buildParams("homepage_scanicon", System.currentTimeMillis(), "", "");
                    Context context = SearchEditText.this.context;
                    ReportUtils.reportEvent(context, "SearchScanEvent", "swpie_search_scan_click", params);
                    SearchEditText.this.context.startActivity(scanIntent);
                }
            });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            // Posting defers showing the keyboard until the focus change has finished, and this
            // happens each time the window regains focus.
            this.binding.editText.post(new Runnable() {
                @Override
                public void run() {
                    UiUtils.showSoftInput(SearchEditText.this.binding.editText);
                }
            });
        }
    }

    /**
     * Must run after construction; calling it twice would add a second text watcher and a second
     * pair of observers.
     */
    public void setup() {
        setupClickListeners();
        setupTextWatcher();
        observeViewModel();
    }

    public final void observeViewModel() {
        this.viewModel.searchWord.observe((LifecycleOwner) this.activity, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                if (str == null) {
                    return;
                }
                // The flag must be set before setText, because setText fires afterTextChanged
                // synchronously and the watcher reads the flag there.
                SearchEditText.this.isFromViewModel = true;
                SearchEditText.this.binding.editText.setText(str);
                // Moves the cursor to the end, for example to position 3 after 'cat'.
                SearchEditText.this.binding.editText.setSelection(str.length());
                // An empty word still clears the field but is not added to history.
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                SearchEditText.this.setHistory(str);
            }
        });
        this.viewModel.keyboardVisible.observe((LifecycleOwner) this.activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                // Only a false value acts, by hiding the keyboard; true leaves the keyboard as it
                // is.
                if (visible.booleanValue()) {
                    return;
                }
                UiUtils.hideSoftInput(SearchEditText.this.binding.editText);
            }
        });
    }

    private void setHistory(String str) {
        SearchHistoryHelper.addHistory(this.context, str);
    }

    /**
     * Picks the keyword, reports it, then sets searchWord; the observer of searchWord writes the
     * word back into the field and records it in history.
     */
    public final void search() {
        // "1": typed keyword, "2": hint keyword
        String type = "1";
        String keyword = this.binding.editText.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            // An empty field falls back to the animated hint, so blank text with the hint
            // 'weather' searches for 'weather' with type '2'.
            keyword = this.binding.editText.getAnimHintString().toString().trim();
            type = "2";
        }
        Map<String, Object> params = ReportUtils.buildParams("homepage_searchword", System.currentTimeMillis(), type, keyword);
        Context context = this.context;
        ReportUtils.reportEvent(context, "SearchBtnEvent", "swpie_search_btn_click", params);
        // setValue requires the main thread, and both callers are UI listeners.
        this.viewModel.searchWord.setValue(keyword);
    }

    public void clearInput() {
        // Loads hot words into the edit text through HotwordManager before the field is cleared.
        HotwordManager.getInstance().with(this.context, this.binding.editText).load(getContext());
        this.binding.editText.post(new Runnable() {
            @Override
            public void run() {
                UiUtils.showSoftInput(SearchEditText.this.binding.editText);
            }
        });
        this.binding.editText.requestFocus();
        // Clearing fires the text watcher, which sends the empty text to inputText either directly
        // or through the debounce, depending on inputText's current value.
        this.binding.editText.setText("");
    }
}
