/*
 * Length-limiting input filter that also shows a toast when more text is entered while the field
 * already holds exactly 800 characters. Truncation itself stays with LengthFilter, using the max
 * given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.android.droi.searchbox.FeedbackActivity;

public class ToastLengthFilter extends InputFilter.LengthFilter {
    public final Context context;

    /**
     * The context is taken from the feedback activity's context field.
     */
    public ToastLengthFilter(FeedbackActivity activity, int max) {
        this(activity.context, max);
    }

    public ToastLengthFilter(Context context, int max) {
        super(max);
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Show a hint when more text is typed into an input that already holds 800 characters
        if (source.length() > 0 && dest.length() == 800) {
            SearchLog.showToast(context, context.getString(2131820916));
        }
        // The toast does not block input; the parent filter still decides what is kept, such as
        // dropping characters past max.
        return super.filter(source, start, end, dest, dstart, dend);
    }
}
