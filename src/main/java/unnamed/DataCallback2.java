/*
 * Callback that signals readiness and delivers a list of DataEntry items.
 */
package unnamed;

import java.util.List;

public interface DataCallback2 {
    void onReady();

    void onItems(List<app.core.novel.data.model.api.entity.DataEntry> list);
}
