/*
 * Declares a NovelAdData to AdItemModel mapper with no members of its own.
 */
package unnamed;

import app.core.novel.ads.banner.model.NovelAdData;

public final class PagedResultMapper implements DataMapper<NovelAdData, AdItemModel> {
}
