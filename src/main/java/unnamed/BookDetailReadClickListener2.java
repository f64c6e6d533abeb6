/*
 * Handles the start-read button on a book detail page. A click sends a click stat and then opens
 * either the item's open URL or the book reader, and a show sends the matching show stat.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.searchbox.novel.bookdetail.widget.NovelBookDetailStartReadViewLarge;

public class BookDetailReadClickListener2 implements NovelBookDetailStartReadViewLarge.OnReadListener {
   public BookDetailReadClickListener2() {
   }

   /**
    * Clicks are dropped while AudioStateChecker.isDoubleClick(500L) returns true, and nothing
    * happens when info or its item is null. A non-empty openUrl takes precedence over building
    * reader parameters.
    */
   public void onReadClick(BookDetailInfo info) {
      if (!AudioStateChecker.isDoubleClick(500L)) {
         if (info != null) {
            BookDetailInfo.BookDetailItem item = info.item;
            if (item != null) {
               NovelUtils.sendBookCidStat(item.statCid, "click", "detail", "detail_read", info.pageSource, item.statExt, info.parentId, info.bookId);
               if (!TextUtils.isEmpty(info.item.openUrl)) {
                  AudioStateChecker.openUrl(info.item.openUrl);
               } else {
                  BookDetailInfo.BookDetailItem readItem = info.item;
                  // Only the chapter id, name and order, statExt, ext, tag, pageFrom and position
                  // are copied into the parameters passed to openBookReader.
                  BookDetailStartReadParams params = new BookDetailStartReadParams();
                  params.chapterId = readItem.chapterId;
                  params.chapterName = readItem.chapterName;
                  params.chapterOrder = readItem.chapterOrder;
                  boolean isAudio = readItem.isAudio;
                  String chapterUrl = readItem.chapterUrl;
                  params.statExt = readItem.statExt;
                  params.ext = readItem.ext;
                  boolean isFree = readItem.isFree;
                  String flag = readItem.flag;
                  params.tag = readItem.tag;
                  String statCid = readItem.statCid;
                  String statRef = readItem.statRef;
                  params.pageFrom = readItem.pageFrom;
                  params.position = readItem.position;
                  NovelUtils.openBookReader(params);
               }
            }
         }
      }
   }

   public void onReadShow(BookDetailInfo info) {
      if (info != null) {
         BookDetailInfo.BookDetailItem item = info.item;
         if (item != null) {
            // Sends the same stat fields as the click, with "show" as the action.
            NovelUtils.sendBookCidStat(item.statCid, "show", "detail", "detail_read", info.pageSource, item.statExt, info.parentId, info.bookId);
         }
      }
   }
}
