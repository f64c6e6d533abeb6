/*
 * Read-side contract for one book's record, covering identity, catalogue text, reading position
 * and progress, flags for status and source, chapter list, reader settings, and download location
 * and state. Callers see the record through these getters and can serialise it with toJson.
 * setTitle is the only mutator declared here.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface BookInfoProvider {

    long getSize();

    int getSegStatus();

    String getId();

    String getCategory();

    List<String> getTags();

    String getTitle();

    /**
     * Returns a BookInfoProvider rather than void, so a caller can chain further calls onto the
     * result.
     */
    BookInfoProvider setTitle(String title);

    String getAuthor();

    String getSummary();

    Map<String, String> getExtras();

    boolean isRead();

    boolean isNew();

    boolean isUpdated();

    boolean isCompleted();

    boolean isFree();

    ChapterListInfo getChapterList();

    boolean isFinished();

    boolean isOnShelf();

    boolean isLocal();

    String getUrl();

    String getCurrentCid();

    ReaderConfig getReaderConfig();

    int getChapterCount();

    int getReadProgress();

    String getDownloadInfo();

    boolean isDownloadable();

    long getUpdateTime();

    String getCoverUrl();

    String getLastCid();

    boolean isVip();

    int getType();

    String getBookPath();

    String getDownloadPath();

    String getLatestChapter();

    OperateInfo getOperateInfo();

    long getReadTime();

    JSONObject toJson();

    List<String> getImageUrls();

    JSONObject getExtraJson();
}
