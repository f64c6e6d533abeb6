/*
 * Decides whether to offer the new-user bonus, then loads the bookshelf. run collects the shelf
 * items with bookType 1. The bonus flag is set when there are none, or when the only one has an id
 * equal to a positive NewUserBonusView.lastShownTime, and it is cleared again when UnclickLogger
 * reports suppression. run then checks whether the account has a stored shelf value and passes
 * both flags to ShelfLoader.load.
 */
package unnamed;

import android.text.TextUtils;

import novel.reward.NewUserBonusView;

import java.util.ArrayList;

public final class BookShelfCheckTask implements Runnable {
    public final String key;

    public BookShelfCheckTask(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        String key = this.key;
        ArrayList<BookShelfItem> bookList = SourceResolver.getInstance().getBookList();
        ArrayList<BookShelfItem> novelList = new ArrayList<>();
        for (BookShelfItem item : bookList) {
            if (item.bookType == 1) {
                novelList.add(item);
            }
        }
        boolean hasNewUserBonus;
        if (novelList.size() == 0) {
            hasNewUserBonus = true;
        } else if (novelList.size() == 1) {
            long temp = NewUserBonusView.lastShownTime;
            if (temp > 0 && temp == novelList.get(0).id) {
                hasNewUserBonus = true;
            } else {
                hasNewUserBonus = false;
            }
        } else {
            hasNewUserBonus = false;
        }
        if (hasNewUserBonus && UnclickLogger.isSuppressed()) {
            hasNewUserBonus = false;
        }
        ConfigManager configManager = ConfigManager.get("NOVEL_SP_BOOK_SHELF");
        String accountKey = NovelUtils.getAccountKey();
        // A missing or empty stored string for this account key makes isFirst true.
        boolean isFirst = TextUtils.isEmpty(configManager.prefs.getString(accountKey, ""));
        ShelfLoader.load(NovelAppHelper.getAppContext(), new FlagCallback(isFirst),
                new LoadFailCallback(isFirst), hasNewUserBonus, isFirst, key);
    }
}
