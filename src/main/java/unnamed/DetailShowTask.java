/*
 * A Runnable that, when run, hands book detail data to the content store's host activity, cast to
 * DiscoveryNovelDetailActivity.
 */
package unnamed;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;

public class DetailShowTask implements Runnable{

    public final ContentStore host;
    public final BookDetailInfo detailData;

    public DetailShowTask(ContentStore contentStore, BookDetailInfo bookDetailInfo){
        host=contentStore;
        detailData=bookDetailInfo;
    }

    @Override
    public void run(){
        // Null detail data is skipped; if the host activity is some other type, the cast throws
        // ClassCastException.
        if(detailData!=null){
            ((DiscoveryNovelDetailActivity)host.getHostActivity()).a(detailData);
        }
    }

}
