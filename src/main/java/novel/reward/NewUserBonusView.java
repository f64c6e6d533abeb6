/*
 * A new-user bonus popup that sends the user to a login screen and reports how the attempt ends.
 * setData stores the bonus data and loads either the gift image or the default image. A click on
 * the guest or free-read button starts ReaderLoginActivity with a source tag and sets
 * pendingLogin. If the host Activity later resumes while that flag is still set, an abort event is
 * reported and the flag is cleared. Two login-event handlers are registered on the event bus while
 * the view is attached to a window. The close button runs AddGuestCouponTask with false and
 * finishes the host Activity.
 */
package novel.reward;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.discovery.novel.guide.NovelNewUserBonusData;
import com.baidu.searchbox.novel.common.ui.bdview.customs.BdBaseImageView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.baidu.searchbox.story.ReaderLoginActivity;
import com.example.novelaarmerge.R;

import unnamed.AddGuestCouponTask;
import unnamed.AdStatistics;
import unnamed.LoginEvent2;
import unnamed.LoginEventHandler;
import unnamed.LoginResultHandler;
import unnamed.NovelAppHelper;
import unnamed.NovelUtils;

@SuppressLint("ViewConstructor")
public class NewUserBonusView extends FrameLayout implements OnClickListener, NovelFloatGuideActivity.ActivityLifecycleListener {
    public static final String TAG = "v";

    public static long lastShownTime = -1;
    public NovelNewUserBonusData mBonusData;
    /**
     * This is true from startLogin until the next resume of the host Activity.
     */
    public boolean pendingLogin;
    public BdBaseImageView closeButton;
    public BdBaseImageView guestButton;
    public BdBaseImageView freeReadButton;


    protected NewUserBonusView(Context context) {
        super(context);
    }

    /**
     * The popup type is chosen from the two flags; null data counts as having neither. If hasDays
     * is true, the type is "1days_adopted_popup" whatever the gift flag is. A gift without days
     * gives "gift_select_popup", and neither gives "7days_gift_popup".
     */
    public static String popupTypeOf(NovelNewUserBonusData data) {
        boolean hasGift = data != null && data.hasGift();
        boolean hasDays = data != null && data.hasDays();

        if (!hasDays && !hasGift) {
            return "7days_gift_popup";
        } else if (!hasDays && hasGift) {
            return "gift_select_popup";
        } else if (hasDays) {
            return "1days_adopted_popup";
        }

        return  "";
    }

    public void close() {
        new AddGuestCouponTask(false).execute();

        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // 跳转登录后未登录即返回
        if (pendingLogin) {
            getContext();
            AdStatistics.prepare();
            // The login screen returned while the flag was still set, so this is reported as an
            // abandoned login.
            AdStatistics.report("835", "click", popupTypeOf(mBonusData), "fail_login_abort");
            pendingLogin = false;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerEvents();
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the fields, so the fields must hold the same
        // instances that received this listener.
        if (v == closeButton) {
            close();
            return;
        }

        String extra = null;

        if (v == guestButton) {
            extra = "novel_guest1dayfree";
        } else if (v == freeReadButton) {
            extra = "novel_mianfeidu";
        } else {
            return;
        }

        startLogin(extra);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterEvents();
    }

    public void setData(NovelNewUserBonusData data) {
        mBonusData = data;
        NovelContainerImageView imageView = (NovelContainerImageView) findViewById(R.id.novel_new_user_bonus_image);
        String url = null;
        // data must not be null, because hasGift is called on it directly.
        if (data.hasGift()) {
            url = data.getGiftImageUrl();
        } else {
            url = data.getDefaultImageUrl();
        }
        imageView.setImageURI(url);
    }

    public void startLogin(String extra) {
        getContext();
        AdStatistics.prepare();

        // The flag is set before launching, so the resume that follows the login screen sees it.
        pendingLogin = true;
        Intent intent = new Intent(getContext(), ReaderLoginActivity.class);
        intent.putExtra("LOGIN_REQUEST_CODE", 1004);
        intent.putExtra("LOGIN_SOURCE", extra);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when getContext is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);

        if (NovelAppHelper.isDebug) {
            Log.d(TAG, "onClicked() called. Not Login");
        }
    }

    public void registerEvents() {
        if (NovelAppHelper.isDebug) {
            Log.d(TAG, "registerLoginEvent() called");
        }

        // Both handlers are subscribed to LoginEvent2 under this view as the subscriber.
        NovelUtils.registerBusCallback(this, LoginEvent2.class, new LoginEventHandler(this));
        NovelUtils.registerBusCallback(this, LoginEvent2.class, new LoginResultHandler(this));
    }

    public void unregisterEvents() {
        if (NovelAppHelper.isDebug) {
            Log.d(TAG, "release() called");
        }

        // The view is passed as the subscriber, so both handlers registered above are released
        // together.
        NovelUtils.unregisterBus((Object) this);
    }
}
