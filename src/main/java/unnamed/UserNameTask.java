/*
 * Runnable that saves the user name held by an activity's UserNameHolder through PrefsUtil,
 * reading the holder's fields only when run executes.
 */
package unnamed;

import com.baidu.searchbox.discovery.novel.NovelInputUserNameActivity;

public class UserNameTask implements Runnable {

    public final NovelInputUserNameActivity.UserNameHolder holder;

    @Override
    public void run() {
        PrefsUtil.saveUserName(holder.context, holder.userName);
    }

    public UserNameTask(NovelInputUserNameActivity.UserNameHolder owner) {
        holder = owner;
    }
}
