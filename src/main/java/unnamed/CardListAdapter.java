/*
 * Adapter for a news card list with eight item delegates. a() creates the delegates and stores
 * each in a field. The constructor hands the click listener, news params and list type to every
 * delegate that already exists. setItemPinned and setItemMuted update matching CardItem entries in
 * the data returned by c().
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import java.util.ArrayList;
import java.util.List;

public class CardListAdapter extends com.bytedance.sdk.dp.proguard.am.a {
    public NewsHeaderHolder headerCard;

    public NewsVideoItemBinder2 banner;

    public NoImageNewsItemHolder listCard;
    public BigImageNewsHolder tabCard;
    public NewsSmallImageHolder ticker;
    public NewsSliderHolder sliderCard;
    public NewsBottomHolder bottomCard;
    public NewsVideoItemBinder footerCard;

    /**
     * The holder fields are assigned only in a(), so a holder is configured here only if a() ran
     * before these checks, for example during super(context). The fields have no initializers, so
     * such assignments are not reset afterwards. Only headerCard receives adRequest.
     */
    public CardListAdapter(Context context, OnItemClickListener onItemClickListener, AdRequest adRequest, DPWidgetNewsParams newsParams, String listType) {
        super(context);
        if (headerCard != null) {
            headerCard.setCategory(listType);
            headerCard.setNewsParams(newsParams);
            headerCard.setListener(onItemClickListener);
            headerCard.setAdRequest(adRequest);
        }
        if (listCard != null) {
            listCard.setListener(onItemClickListener);
            listCard.setNewsParams(newsParams);
            listCard.setCategory(listType);
        }

        if (tabCard != null){
            tabCard.setListener(onItemClickListener);
            tabCard.setNewsParams(newsParams);
            tabCard.setCategory(listType);
        }
        if (ticker != null) {
            ticker.setListener(onItemClickListener);
            ticker.setNewsParams(newsParams);
            ticker.setCategory(listType);
        }

        if(sliderCard != null){
            sliderCard.setListener(onItemClickListener);
            sliderCard.setNewsParams(newsParams);
            sliderCard.setCategory(listType);
        }

        if (bottomCard != null) {
            bottomCard.setListener(onItemClickListener);
            bottomCard.setNewsParams(newsParams);
            bottomCard.setCategory(listType);
        }

        if (banner != null) {
            banner.setListener(onItemClickListener);
            banner.setNewsParams(newsParams);
            banner.setCategory(listType);
        }
        if (footerCard != null) {
            footerCard.setListener(onItemClickListener);
            footerCard.setNewsParams(newsParams);
            footerCard.setCategory(listType);
        }
    }

    /**
     * Builds new holders on every call and overwrites the fields, so the fields always refer to
     * the holders in the most recently returned list, in field order from header to footer.
     */
    @Override
    public List<BaseItemDelegate> a() {
        List<BaseItemDelegate> list = new ArrayList<>();
        headerCard = new NewsHeaderHolder();
        banner = new NewsVideoItemBinder2();
        listCard = new NoImageNewsItemHolder();
        tabCard = new BigImageNewsHolder();
        ticker = new NewsSmallImageHolder();
        sliderCard = new NewsSliderHolder();
        bottomCard = new NewsBottomHolder();
        footerCard = new NewsVideoItemBinder();
        list.add(headerCard);
        list.add(banner);
        list.add(listCard);
        list.add(tabCard);
        list.add(ticker);
        list.add(sliderCard);
        list.add(bottomCard);
        list.add(footerCard);
        return list;
    }


    /**
     * Ignores ids of zero or below and a null c(). Every CardItem with the given id is updated, so
     * duplicates all change, and other entries are skipped. This method does not notify the
     * adapter itself.
     */
    public void setItemPinned(long id, boolean pinned) {
    if (id <= 0 || c() == null)
      return;
    for (Object obj : c()) {
      if (obj instanceof CardItem) {
        CardItem item = ((CardItem) obj);
        if (item.getId() == id)
          item.setPinned(pinned);
      }
    }
  }

    /**
     * Same matching rules as setItemPinned, applied to the muted flag.
     */
    public void setItemMuted(long id, boolean muted) {
    if (id <= 0 || c() == null)
      return;
    for (Object obj : c()) {
      if (obj instanceof CardItem) {
        CardItem item = ((CardItem) obj);
        if (item.getId() == id)
          item.setMuted(muted);
      }
    }
  }

    /**
     * Listener the constructor passes to every existing holder; it receives the clicked view and
     * its position.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position);

    }

}
