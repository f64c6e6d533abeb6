/*
 * Binds each matching Settings to a settings_item_view row under the local_setting title.
 * Subclasses decide in onItemClick what a tap records.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.android.droi.searchbox.R;
import com.tallalix.swipedownsearch.data.Settings;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.SettingsItemViewBinding;

/** System settings that match; a tap opens the setting. */
public abstract class SettingResultView extends ResultCard<Settings> {

    public SettingResultView(BaseNewCardBinding card) {
        super(card, R.string.local_setting, R.layout.settings_item_view);
    }

    public abstract void onItemClick(String keyword);

    @Override
    protected void bindRow(ViewDataBinding row, final Settings setting, final String keyword) {
        SettingsItemViewBinding binding = (SettingsItemViewBinding) row;
        binding.text.setText(setting.getSettingName());
        // The keyword is reported first, then the intent kept on the setting's suggestion config
        // is started; start ignores a null intent and logs a failed launch.
        binding.getRoot().setOnClickListener(v -> {
            onItemClick(keyword);
            start(setting.getTn_suggestion().getIntent());
        });
    }
}
