/*
 * Turns a JSON array of reader-bottom task entries into ContentItem objects in the task manager's
 * list and publishes them when any were parsed. The run holds the TaskManager class lock and
 * checks and sets the shared running flag. Once a run passes the enabled check, later runs return
 * early while that flag stays set, and nothing here clears it.
 */
package unnamed;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReaderBottomTaskParser implements Runnable {
    public final TaskManager manager;
    public final JSONArray tasks;

    @Override
    public void run() {
        synchronized (TaskManager.class) {
            if (TaskManager.running.get()) {
                return;
            }
            // The list is cleared before the enabled check, so a disabled run leaves it empty.
            this.manager.items.clear();
            if (!NovelCoreReaderManagerCallbackImpl.bottomTaskEnabled) {
                return;
            }
            TaskManager.running.set(true);
            if (this.tasks != null) {
                if (this.tasks.length() != 0) {
                    for (int index = 0; index < this.tasks.length(); index++) {
                        try {
                            JSONObject obj = this.tasks.getJSONObject(index);
                            if (obj != null) {
                                ExceptionLogger.log("NovelCommonActUtils", "bookfree, readerBottom =  " + obj.toString());
                                ContentItem item = new ContentItem(this.manager, null);
                                // optLong gives 0 for a missing timer, and 0 becomes 1000, so the
                                // timestamp is now plus 1000 ms; for example, 5000 becomes 6000.
                                long timer = obj.optLong("timer");
                                item.label = obj.optString("taskId");
                                if (timer == 0) {
                                    timer = 1000;
                                }
                                item.timestamp = timer + System.currentTimeMillis();
                                item.cover = obj.optString("icon");
                                obj.optString("iconGray");
                                item.author = obj.optString("text");
                                item.source = obj.optString("color");
                                item.summary = obj.optString("colorNight");
                                this.manager.items.add(item);
                                ExceptionLogger.log("NovelCommonActUtils", "readerBottom data.size =  " + manager.items.size());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Publishes only when at least one item was parsed.
                    if (this.manager.items.size() > 0) {
                        this.manager.publish();
                        return;
                    }
                }
                return;
            }
        }
    }

    public ReaderBottomTaskParser(TaskManager taskManager, JSONArray obj) {
        this.manager = taskManager;
        this.tasks = obj;
    }
}
