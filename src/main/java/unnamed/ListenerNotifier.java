/*
 * Runnable that, when run, tells every listener in the owner's list utility that the owner's task
 * was cancelled, passing the same task to each.
 */
package unnamed;

import java.util.Iterator;

public class ListenerNotifier implements Runnable {
    public final TaskHost owner;

    public ListenerNotifier(TaskHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        for (Iterator iterator = ListUtils.getListeners(TaskHost.getListUtils(owner)).iterator(); iterator.hasNext();) {
            // Each element is cast to DownloadTaskListener3; an element of another type would
            // throw ClassCastException.
            DownloadTaskListener3 listener = (DownloadTaskListener3) iterator.next();
            listener.onTaskCancel(TaskHost.getTask(owner));
        }
    }
}
