/*
 * Handles a tap on a card's author name through the presenter's static accessors. It reports the
 * group item when the presenter is attached and passes the click to the presenter's item handler.
 * When the delegate, its listener and the group item all exist, it sends the group id and category
 * name to that listener. It then reports the item again with category and position.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class AuthorNameClickListener implements View.OnClickListener {

    public final AdDialog mPresenter;

    public final CardItem mItem;

    public AuthorNameClickListener(AdDialog presenter, CardItem item) {
        mPresenter = presenter;
        mItem = item;
    }

    @Override
    public void onClick(View v) {
        if (AdDialog.isAttached(mPresenter)) {
            AdDialog.getStatistics(mPresenter).reportItem(AdDialog.getGroupItem(mPresenter));
        }
        AdDialog.onItemClick(mPresenter,v,mItem);
        if(AdDialog.getDelegate(mPresenter)!=null&& AdDialog.getDelegate(mPresenter).mListener!=null&&AdDialog.getGroupItem(mPresenter)!=null){
            Map<String, Object> map = new HashMap<>();
            map.put("group_id",AdDialog.getGroupItem(mPresenter).getGroupId());
            map.put("category_name",AdDialog.getStatistics(mPresenter).getCategoryName(AdDialog.getCategory(mPresenter),AdDialog.getPosition(mPresenter)));
            AdDialog.getDelegate(mPresenter).mListener.onDPClickAuthorName(map);
        }
        AdDialog.getStatistics(mPresenter).reportItem(AdDialog.getGroupItem(mPresenter), AdDialog.getCategory(mPresenter), AdDialog.getPosition(mPresenter));
    }
}
