/*
 * Holds a pager title, its position and default style values; the constructor always applies the
 * defaults, so every instance starts with the same colors and text size.
 */
package unnamed;

import android.content.Context;

import com.example.novelaarmerge.R$color;
import com.example.novelaarmerge.R$dimen;

/**
 * Pager标题样式包装类
 */
public class PagerTitleStyle {

    /**标题*/
    public CharSequence title;

    /**标题颜色*/
    public int titleColor;

    /**高亮颜色*/
    public int highlightColor;

    /**标题文字大小*/
    public int titleTextSize;

    /**
     * 在Pager中位置
     */
    public int index;

    public PagerTitleStyle(int index, CharSequence title, Context context) {
        this.title = title;
        this.index = index;
        initDefaultStyle();
    }

    public final void initDefaultStyle() {
        // These are resource identifiers, not resolved colors or pixel sizes, so a consumer must
        // look them up through resources.
        titleColor = R$color.novel_color_1f1f1f;
        highlightColor = R$color.novel_color_ff824a;
        int nightTitleColor = R$color.bdreader_interface_pager_title_night;
        titleTextSize = R$dimen.bdreader_interface_chapter_title_text_size;
    }
}
