/*
 * Read-only view of one novel entry: ids, URLs, text, tags, status, author and price data, JSON
 * blocks, counters and flags.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/* 内容提供者接口。
*/
public interface NovelInfoProvider {

    /* 获取内容id。
    */
    String getBookId();

    /* 获取内容页面地址。
    */
    String getUrl();

    /* 获取封面信息对象。
    */
    CoverInfo getCoverInfo();

    /* 获取封面地址。
    */
    String getCoverUrl();

    /* 获取内容名称。
    */
    String getName();

    /* 获取内容副标题。
    */
    String getSubtitle();

    /* 获取内容简介。
    */
    String getDescription();

    /* 获取标签信息。
    */
    List<String> getTags();

    /* 获取内容状态。
    */
    int getStatus();

    /* 获取作者相关信息。
    */
    AuthorInfo getAuthorInfo();

    /**
     * Four JSONObject accessors expose the extra, stats, config and raw data as JSON.
     */
    JSONObject getExtraJson();

    JSONObject getStatsJson();

    JSONObject getConfigJson();

    JSONObject getRawJson();

    /* 获取内容自定义数据。
    */
    Object getPayload();

    /**
     * Primitive accessors for time values, position, count and three boolean flags.
     */
    long getTimestamp();

    long getDuration();

    int getIndex();

    int getCount();

    boolean isEnabled();

    boolean isVip();

    boolean isFree();

    /* 获取价格信息。
    */
    BookInfoProvider getPriceInfo();

}
