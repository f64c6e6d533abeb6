/*
 * Bridge contract for a reader plugin. It supplies a titled list of chapter wrappers, turns one
 * wrapper into a string map, handles a click on one, refreshes, and reports whether it is shown,
 * enabled and ready.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.List;

public interface ReaderPluginInterface extends BaseBridge {

    HashMap<String, String> toMap(ChapterWrapper chapterWrapper);

    boolean handleClick(View view, ChapterWrapper chapterWrapper);

    boolean isShown();

    List<ChapterWrapper> getItems();

    boolean isEnabled();

    String getTitle();

    void refresh();

    boolean isReady();

}
