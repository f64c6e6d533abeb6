/*
 * Runnable that restyles a detail button for day or night, choosing the card background, icon and
 * text colour from the view's f(); each of the three parts is skipped while its field is null.
 */
package unnamed;

import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDetailBtnView;
import com.example.novelaarmerge.R$drawable;

public class AdDetailBtnThemeUpdater implements Runnable {
    public final NovelAdVvBottomDetailBtnView view;

    @Override
    public void run() {
        NovelAdVvBottomDetailBtnView.a(view,false);
        boolean isNight = view.f();
        if (view.b != null) {
            // Colours are ARGB translucent white; night uses a lower alpha, 0x19 against 0x33 by
            // day.
            view.b.setCardBackgroundColor(isNight ? 0x19FFFFFF : 0x33FFFFFF);
        }
        if (view.c != null) {
            view.c.setImageResource(isNight ? R$drawable.novel_ic_ad_inner_detail_btn_icon_night : R$drawable.novel_ic_ad_inner_detail_btn_icon_day);
        }
        if (view.d != null) {
            view.d.setTextColor(isNight ? 0x7FFFFFFF : 0xFFFFFFFF);
        }
    }

    public AdDetailBtnThemeUpdater(NovelAdVvBottomDetailBtnView view) {
        this.view = view;
    }
}
