/*
 * Holds one process-wide list of hot words as LiveData and cycles them through an attached
 * HintAnimEditText every four seconds. load fetches labels on the thread pool. On the main thread
 * it then publishes them and restarts the cycle from the first word. The static switch clears the
 * list, and the running cycle halts at its next tick.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.tallalix.swipedownsearch.bean.hotwordbean.HotWordInfoBean;
import com.tallalix.swipedownsearch.hintanim.HintAnimEditText;
import com.tallalix.swipedownsearch.viewmodel.SearchApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot words of the swipe search: loaded from the search server, shown in turn as the search
 * field's hint and listed on the start page, unless the hot word switch is off.
 */
public class HotwordManager {
    private static final long ROTATE_MS = 4000;
    private static final HotwordManager instance = new HotwordManager();
    /**
     * Static, so one switch is shared by every caller. enableHotword only lifts it; the next load
     * is what refills the list.
     */
    private static boolean disabled;

    public final MutableLiveData<List<String>> hotwords = new MutableLiveData<>(new ArrayList<>());
    private HintAnimEditText editText;
    private int next;

    private final Runnable rotate = new Runnable() {
        @Override
        public void run() {
            List<String> words = hotwords.getValue();
            if (editText == null || words == null || words.isEmpty() || disabled) {
                return;
            }
            // next counts up across ticks and wraps by modulo, so with three words it shows
            // indexes 0, 1, 2, 0 and so on. The reposted runnable stops itself once the field is
            // detached, the list is empty or the switch is off.
            editText.setHintString(words.get(next++ % words.size()));
            editText.postDelayed(this, ROTATE_MS);
        }
    };

    public static HotwordManager getInstance() {
        return instance;
    }

    public static void enableHotword() {
        disabled = false;
    }

    public static void disableHotword() {
        disabled = true;
        // postValue lets disabling happen from any thread, and the empty list makes the running
        // cycle stop at its next tick.
        instance.hotwords.postValue(new ArrayList<>());
    }

    public HotwordManager with(Context context, HintAnimEditText editText) {
        if (this.editText != null) {
            // Removing the runnable from the previous field keeps two fields from cycling at once.
            this.editText.removeCallbacks(rotate);
        }
        this.editText = editText;
        return this;
    }

    public void load(Context context) {
        if (disabled || !SwitchConfig.getBoolean(context, "hotword_switch", true)) {
            // setValue requires the main thread, so this early return needs load to be called
            // there.
            hotwords.setValue(new ArrayList<>());
            return;
        }
        ThreadPoolManager.getInstance().getExecutor().execute(() -> {
            // A null answer leaves words empty, which still clears the list and stops the hint
            // cycle.
            List<HotWordInfoBean> beans = SearchApi.get("hotwords", null, new TypeToken<List<HotWordInfoBean>>() {}.getType());
            List<String> words = new ArrayList<>();
            if (beans != null) {
                for (HotWordInfoBean bean : beans) {
                    words.add(bean.getLabel());
                }
            }
            ThreadPoolManager.mainHandler.post(() -> {
                hotwords.setValue(words);
                if (editText != null) {
                    // Dropping any pending tick and resetting next before the direct run keeps a
                    // single cycle going, starting at the first of the new words.
                    editText.removeCallbacks(rotate);
                    next = 0;
                    rotate.run();
                }
            });
        });
    }
}
