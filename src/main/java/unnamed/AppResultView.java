/*
 * A result card for installed apps. ResultCard supplies the rows and the context, and bindRow
 * fills each row with an icon and a name. A tap on the pin icon first reports position 0 to the
 * subclass's onItemClick, and a tap on the row reports position 1. Either tap then starts the
 * app's launcher intent.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.android.droi.searchbox.R;
import com.tallalix.swipedownsearch.data.LocalApp;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.LocalAppItemViewBinding;

/** Installed apps that match; a tap starts the app (position 1), the pin icon too (position 0). */
public abstract class AppResultView extends ResultCard<LocalApp> {

    public AppResultView(BaseNewCardBinding card) {
        super(card, R.string.local_app, R.layout.local_app_item_view);
    }

    public abstract void onItemClick(int position, String keyword);

    @Override
    protected void bindRow(ViewDataBinding row, final LocalApp app, final String keyword) {
        LocalAppItemViewBinding binding = (LocalAppItemViewBinding) row;
        binding.iconImage.setImageDrawable(app.getIcon());
        binding.nameText.setText(app.getName());
        binding.addressImage.setOnClickListener(v -> {
            onItemClick(0, keyword);
            // The intent is looked up at tap time, so it is null if the app was uninstalled after
            // the list was built.
            start(context.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        });
        binding.getRoot().setOnClickListener(v -> {
            onItemClick(1, keyword);
            start(context.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        });
    }
}
