/*
 * Read-only view of a list item: type, content URL, title, plus extra, parameter, count and tag
 * collections.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ItemInfo {
    // 条目类型
    String getType();

    // 内容 url
    String getUrl();

    // 标题
    String getTitle();

    // 获取扩展信息
    Map<String, Object> getExtras();

    // 获取参数信息
    Map<String, Object> getParams();

    // 获取 count 信息
    Map<String, Integer> getCounts();

    // 获取 tag 信息
    List<String> getTags();

}
