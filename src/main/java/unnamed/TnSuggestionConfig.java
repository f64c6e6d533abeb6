/*
 * The fields have getters only. ThemeResultView reads getTitle to label a row and report taps, and
 * passes getIntent to start to open the hit.
 */
package unnamed;

import android.content.Intent;

/**
 * One answer of the system's search suggestion service: its type (1 setting, 2 file, 3 SMS,
 * 4 contact, 5 theme), its title and the intent that opens it.
 */
public class TnSuggestionConfig extends SearchEntity {
    private int type;
    private String title;
    private Intent intent;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Intent getIntent() {
        return intent;
    }
}
