/*
 * Maps click codes from the lite reader's menu to actions on LiteReaderActivity. Codes 1 and 2
 * hide the menu and log "catalog_bookmark" or "setting". Code 4 toggles day and night themes. Six
 * codes pick a background theme, store it under "key_sp_theme_profile" and then call
 * onThemeChanged. Further codes change the font size, move between chapters, open more settings,
 * share, add to the bookshelf, download, start auto page turning or reopen the book at the current
 * chapter. Unlisted codes do nothing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.litemenu.NABaseMenuView;
import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;
import com.example.novelaarmerge.R$color;

/**
 * 阅读器菜单动作处理器
 *
 * 处理轻阅读器菜单项的点击事件。
 */
public class ReaderMenuActionHandler implements NABaseMenuView.OnMenuItemClickListener {
    /**
     * The handler reads and changes this activity's readerView, contentView, menuView, bookInfo
     * and readingProgress fields directly, so those fields must stay reachable from here.
     */
    public final LiteReaderActivity activity;

    /**
     * 构造函数
     * @param target 宿主Activity实例
     */
    public ReaderMenuActionHandler(LiteReaderActivity target) {
        this.activity = target;
    }

    /**
     * 处理菜单项点击事件
     * @param i 点击的菜单项类型
     */
    public void onMenuItemClick(int i) {
        // Default shared preferences, read when switching back to day mode and written by each
        // background-theme code; every use checks them for null.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
        String type;
        // Codes 1 and 2 are handled after the switch so that they share the hideMenu call and the
        // single statistics call at the end.
        if (i != 1) {
            if (i != 2) {
                // Fallback theme for the day-mode branch when no preferences are available.
                String str = "simple";
                switch (i) {
                    case 4:
                        ReaderStats.onMenuClick("day_night");
                        // Reads the menu's current mode. In NIGHT_MODE it sets the dark theme and
                        // a dark background. Otherwise it restores the theme saved under
                        // "key_sp_theme_profile", defaulting to "simple", along with a light
                        // background.
                        if (this.activity.menuView.getDayNightMode() == NADefaultMenuView.NIGHT_MODE) {
                            if (this.activity.readerView != null) {
                                this.activity.readerView.setTheme("defaultDark");
                            }
                            if (this.activity.contentView != null) {
                                this.activity.contentView.setBackgroundColor(this.activity.getResources().getColor(R$color.FF222222));
                            }
                        } else {
                            if (prefs != null) {
                                str = prefs.getString("key_sp_theme_profile", "simple");
                            }
                            if (this.activity.readerView != null) {
                                this.activity.readerView.setTheme(str);
                            }
                            if (this.activity.contentView != null) {
                                this.activity.contentView.setBackgroundColor(this.activity.getResources().getColor(R$color.e6e6e6));
                            }
                        }
                        // The menu and system bars are restyled in both branches, after the reader
                        // and the background have changed.
                        this.activity.updateMenuTheme();
                        this.activity.updateSystemBarTheme();
                        return;
                    case 8:
                        LiteReaderActivity.addToBookshelf(this.activity);
                        return;
                    case 16:
                        ReaderStats.onMenuClick("originalurl");
                        this.activity.openOriginalUrl();
                        return;
                    case 32:
                        ReaderStats.onMenuClick("lastchapter");
                        if (this.activity.readerView != null) {
                            // gotoPreviousChapter is given 1, while gotoNextChapter below takes no
                            // argument.
                            this.activity.readerView.gotoPreviousChapter(1);
                        }
                        return;
                    case 64:
                        ReaderStats.onMenuClick("nextchapter");
                        if (this.activity.readerView != null) {
                            this.activity.readerView.gotoNextChapter();
                        }
                        return;
                    case 128:
                        ReaderStats.onSettingClick("background_color", "more_setting");
                        if (this.activity.readerView != null) {
                            this.activity.readerView.setTheme("simple");
                        }
                        // The choice is saved with apply, which writes asynchronously. A later
                        // switch back to day mode in code 4 reads this value.
                        if (prefs != null) {
                            SharedPreferences.Editor edit = prefs.edit();
                            edit.putString("key_sp_theme_profile", "simple");
                            edit.apply();
                        }
                        // Uses break instead of return so control reaches onThemeChanged after the
                        // switch; every background-theme case ends this way.
                        break;
                    case 256:
                        ReaderStats.onSettingClick("background_color", "more_setting");
                        if (this.activity.readerView != null) {
                            this.activity.readerView.setTheme("lite_green");
                        }
                        if (prefs != null) {
                            SharedPreferences.Editor edit = prefs.edit();
                            edit.putString("key_sp_theme_profile", "lite_green");
                            edit.apply();
                        }
                        break;
                    case 512:
                        ReaderStats.onSettingClick("background_color", "more_setting");
                        if (this.activity.readerView != null) {
                            this.activity.readerView.setTheme("lite_yellow");
                        }
                        if (prefs != null) {
                            SharedPreferences.Editor edit = prefs.edit();
                            edit.putString("key_sp_theme_profile", "lite_yellow");
                            edit.apply();
                        }
                        break;
                    case 1024:
                        ReaderStats.onSettingClick("background_color", "more_setting");
                        if (this.activity.readerView != null) {
                            this.activity.readerView.setTheme("lite_pick");
                        }
                        if (prefs != null) {
                            SharedPreferences.Editor edit = prefs.edit();
                            edit.putString("key_sp_theme_profile", "lite_pick");
                            edit.apply();
                        }
                        break;
                    case 2048:
                        ReaderStats.onSettingClick("font_size", "more_setting");
                        if (this.activity.readerView != null) {
                            // The two font codes differ only in this flag: 2048 passes false and
                            // 4096 passes true.
                            this.activity.readerView.changeFontSize(false);
                        }
                        return;
                    case 4096:
                        ReaderStats.onSettingClick("font_size", "more_setting");
                        if (this.activity.readerView != null) {
                            this.activity.readerView.changeFontSize(true);
                        }
                        return;
                    case 8192:
                        this.activity.showMoreSettings();
                        return;
                    case 16384:
                        LiteReaderActivity.shareCurrentBook(this.activity);
                        return;
                    case 32768: {
                        // Progress is recorded before the chapter id is read from readingProgress,
                        // so nid reflects the current position.
                        this.activity.recordReadProgress();
                        String nid = this.activity.readingProgress.getChapterId();
                        novel.reader.core.loader.ReaderLoader loader = this.activity.getReaderLoader();
                        // Without a loader, the activity is finished instead of the book being
                        // reopened.
                        if (loader == null) {
                            this.activity.finish();
                            return;
                        }
                        ChapterList chapterList = ReaderUtils.getChapterList();
                        if (chapterList != null) {
                            ChapterList.Entry entry;
                            // The chapter under the current text page replaces the saved one only
                            // when readerView, the chapter-list entry and bookInfo all exist. For
                            // an online book, the entry's id goes into nid. For an offline book,
                            // it goes into bookInfo.chapterId and nid keeps the saved id. In both
                            // cases bookInfo takes the entry's name.
                            if (!(this.activity.readerView == null || (entry = chapterList.getEntry(this.activity.readerView.getCurrentTextPageChapterIndex())) == null || this.activity.bookInfo == null)) {
                                if (this.activity.bookInfo.online) {
                                    nid = entry.chapterId;
                                } else {
                                    this.activity.bookInfo.chapterId = entry.chapterId;
                                }
                                this.activity.bookInfo.chapterName = entry.name;
                            }
                        }
                        // Reopens the book with false as the first argument, the id from
                        // ReaderUtils.getBookId, the chosen chapter id and bookInfo.
                        loader.open(false, ReaderUtils.getBookId(), nid, this.activity.bookInfo);
                        return;
                    }
                    case 65536:
                        LiteReaderActivity.showDownloadMenu(this.activity);
                        return;
                    case 131072:
                        this.activity.showAutoPageTurn();
                        return;
                    case 262144:
                        ReaderStats.onSettingClick("background_color", "more_setting");
                        if (this.activity.readerView != null) {
                            this.activity.readerView.setTheme("lite_gray");
                        }
                        if (prefs != null) {
                            SharedPreferences.Editor edit = prefs.edit();
                            edit.putString("key_sp_theme_profile", "lite_gray");
                            edit.apply();
                        }
                        break;
                    case 524288:
                        ReaderStats.onSettingClick("background_color", "more_setting");
                        if (this.activity.readerView != null) {
                            this.activity.readerView.setTheme("lite_brown");
                        }
                        if (prefs != null) {
                            SharedPreferences.Editor edit = prefs.edit();
                            edit.putString("key_sp_theme_profile", "lite_brown");
                            edit.apply();
                        }
                        break;
                    // Unlisted codes, including combined bit values such as 3, end here with no
                    // action and no statistics.
                    default:
                        return;
                }
                // 背景色切换后刷新主题
                this.activity.onThemeChanged();
                return;
            }
            this.activity.hideMenu();
            type = "setting";
        } else {
            this.activity.hideMenu();
            type = "catalog_bookmark";
        }
        // Reached only for codes 1 and 2, after the menu has been hidden.
        ReaderStats.onMenuClick(type);
    }
}
