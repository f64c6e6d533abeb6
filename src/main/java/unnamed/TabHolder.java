package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.baidu.searchbox.novel.common.ui.bdview.tabs.BaseTabItemView;

public class TabHolder {

    public ItemHolder tabAdapter;

    public TabHost tabHost;

    /** 创建tab item */
    public View createTabView(Context context,TabItemData tabHeader) {
        BaseTabItemView itemView = new BaseTabItemView(context);
        itemView.a(tabHeader);
        // Zero width with weight 1 gives every tab an equal share of the row inside a horizontal
        // LinearLayout.
        itemView.setLayoutParams(new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,1f));
        return itemView;
    }
}
