/*
 * Item type for news cards without images: it accepts data only when it is a CardItem whose card
 * type and display type are both 0, supplies the no-image layout, and binds through the parent
 * unchanged.
 */
package unnamed;

import com.bytedance.sdk.dp.R;

public class NoImageNewsItemHolder extends NewsItemView {

    @Override
    public boolean isForViewType(Object data, int position) {
        CardItem item=null;
        if(data instanceof CardItem){
            item= (CardItem) data;
        }
        if (item == null) {
            return false;
        }

        return item.getCardType() == 0
                && item.getDisplayType() == 0;
    }
    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_item_news_no_image;
    }

    @Override
    public void bindViewHolder(PageConfig mpageConfig, Object data, int position) {

        super.bindViewHolder(mpageConfig,data,position);
    }
}
