/*
 * Static mappers from search result items and suggestion configs to the row models the result
 * cards bind. Each builds one new object from the source's fields, except the SMS item and the
 * theme config, which are returned as given.
 */
package unnamed;

import android.content.Context;

import com.tallalix.swipedownsearch.data.Contact;
import com.tallalix.swipedownsearch.data.LocalApp;
import com.tallalix.swipedownsearch.data.LocalFile;
import com.tallalix.swipedownsearch.data.Settings;
import com.tallalix.swipedownsearch.entities.data.item.FileItem;

/** Turns search results into the rows the result cards show. */
public class SearchItemConverter {

    public static LocalApp fromAppItem(AppItem item) {
        return new LocalApp(item.getLabel(), item.getPackageName(), item.getIcon());
    }

    public static Contact fromContactItem(ContactItem item, Context context) {
        // The numeric contact id becomes its decimal string, for example 42 becomes "42".
        return new Contact(item.getName(), item.getPhoneNumber(), String.valueOf(item.getContactId()));
    }

    public static LocalFile fromFileItem(FileItem item, Context context) {
        LocalFile file = new LocalFile();
        file.setFileName(item.getDisplayName());
        file.setPath(item.getPath());
        file.setMimeType(item.getMimeType());
        return file;
    }

    public static SmsItem fromSmsItem(SmsItem item, Context context) {
        return item;
    }

    public static Settings settingFromSuggestion(TnSuggestionConfig config) {
        Settings settings = new Settings();
        settings.setSettingName(config.getTitle());
        // The config is kept on the setting so that a tapped row in SettingResultView can start
        // the config's intent.
        settings.setTn_suggestion(config);
        return settings;
    }

    public static LocalFile fileFromSuggestion(TnSuggestionConfig config) {
        LocalFile file = new LocalFile();
        file.setFileName(config.getTitle());
        // Path and MIME type come from the config's intent only when it carries data; otherwise
        // the file has only a name.
        if (config.getIntent() != null && config.getIntent().getData() != null) {
            file.setPath(config.getIntent().getData().getPath());
            file.setMimeType(config.getIntent().getType());
        }
        return file;
    }

    public static SmsItem smsFromSuggestion(TnSuggestionConfig config) {
        SmsItem sms = new SmsItem();
        // Only the title is carried over, as the message body.
        sms.setBody(config.getTitle());
        return sms;
    }

    public static Contact contactFromSuggestion(TnSuggestionConfig config) {
        // No phone number, and the id string "0".
        return new Contact(config.getTitle(), null, "0");
    }

    public static TnSuggestionConfig themeFromSuggestion(Context context, TnSuggestionConfig config) {
        return config;
    }
}
