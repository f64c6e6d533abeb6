/*
 * Contract for a bridge host exposing its Activity and Intent, an active flag and a view refresh.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Activity宿主的公共接口。
 */
public interface ActivityHost extends BaseBridge {

    /**
     * 获取当前host的activity对象。
     */
    Activity getActivity();

    boolean isActive();

    void refreshView();

    /**
     * 取得intent对象。
     */
    Intent getIntent();

}
