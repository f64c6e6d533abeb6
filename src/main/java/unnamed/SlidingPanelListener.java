/*
 * Forwards translucency changes: the flag is first set on the sliding panel, then passed to the
 * panel's field G when that field is not null.
 */
package unnamed;

import com.baidu.searchbox.widget.NovelCustomNovelSlidingPanelLayout;

public class SlidingPanelListener implements TranslucentChangeListener {

    public final NovelCustomNovelSlidingPanelLayout slidingPanel;

    public SlidingPanelListener(NovelCustomNovelSlidingPanelLayout slidingPanel) {
        this.slidingPanel = slidingPanel;
    }

    @Override
    public void onTranslucentChanged(boolean flag) {
        this.slidingPanel.setActivityIsTranslucent(flag);
        if (this.slidingPanel.G != null) {
            this.slidingPanel.G.onTranslucentChanged(flag);
        }
    }
}
