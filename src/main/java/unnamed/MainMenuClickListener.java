/*
 * Click listener built with a MainMenuView; neither its constructor nor onClick uses what it
 * receives.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.reader.view.MainMenuView;

public class MainMenuClickListener implements View.OnClickListener {

    public MainMenuClickListener(MainMenuView view) {
    }

    @Override
    public void onClick(View v) {
    }
}
