/*
 * Browser menu panel that inflates the dialog_menu layout into itself, slides up when created and
 * slides away after each item tap. Taps either start another browser screen, finish the host
 * Activity, clear cached data, or go to one of two callbacks: searchHost for refresh and voice,
 * menuListener for night mode, home and reload. Both callbacks start unset, so
 * setCallSearchFragment and setOnMenuClickListener must be called before their items are tapped.
 * hostContext is the constructor's Context and is used to start screens.
 */
package com.beldetor.viewdemo.bottomDialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldetor.viewdemo.R;
import com.beldetor.viewdemo.BrowserActivitySetting;
import com.beldetor.viewdemo.BrowserDownloadActivity;
import com.beldetor.viewdemo.BrowserFavoriteNewsActivity;
import com.beldetor.viewdemo.BrowserFeedbackActivity;
import com.beldetor.viewdemo.BrowserHistoryActivity;

import unnamed.CacheUtils;
import unnamed.ClearDataCallback;
import unnamed.CloseClickListener;
import unnamed.DialogDismissAnimatorListener;
import unnamed.MenuDialogClickListener;
import unnamed.ReaderEventListener;
import unnamed.SlideInAnimatorListener;

public class MenuBottomDialog extends BottomView implements View.OnClickListener {

    /**
     * Receives refresh and voice taps; set through setCallSearchFragment.
     */
    public ReaderEventListener searchHost;

    public Context hostContext;
    public boolean nightMode;
    public OnMenuClickListener menuListener;
    public TextView modeText;
    public ImageView modeIcon;
    public ImageView closeButton;
    public ConstraintLayout rootLayout;
    public View overlayView;
    public View contentView;



    public MenuBottomDialog(final Context context) {
        this(context, null);
    }

    public MenuBottomDialog(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuBottomDialog(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public static Context getHostContext(MenuBottomDialog dialog) {
        return dialog.hostContext;
    }

    public final void initViews(final Context context) {
        hostContext = context;

        final LayoutInflater inflater = (LayoutInflater) hostContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view itself, so contentView is the dialog
        // and the animations scroll the whole panel.
        contentView = inflater.inflate(R.layout.dialog_menu, this, true);
        rootLayout = (ConstraintLayout) contentView.findViewById(R.id.root);
        overlayView = contentView.findViewById(R.id.overlay);
        // Overlay and more-button taps go to their own listener objects, not to onClick below.
        overlayView.setOnClickListener(new MenuDialogClickListener(this));

        closeButton = (ImageView) contentView.findViewById(R.id.button_more);
        closeButton.setOnClickListener(new CloseClickListener(this));

        // The slide-in starts during construction, before the item listeners are set.
        animateSlideIn();

        modeText = (TextView)findViewById(R.id.modeText);
        modeIcon = (ImageView) findViewById(R.id.modeIcon);

        findViewById(R.id.modeContainer).setOnClickListener(this);
        findViewById(R.id.bookmarksContainer).setOnClickListener(this);
        findViewById(R.id.historyContainer).setOnClickListener(this);
        findViewById(R.id.downloadsContainer).setOnClickListener(this);
        findViewById(R.id.reload).setOnClickListener(this);
        findViewById(R.id.settings).setOnClickListener(this);
        findViewById(R.id.home).setOnClickListener(this);
        findViewById(R.id.clear).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.refresh).setOnClickListener(this);
        findViewById(R.id.feedback).setOnClickListener(this);
        findViewById(R.id.mic).setOnClickListener(this);
    }

    public MenuBottomDialog setNightMode(final boolean night) {
        nightMode = night;
        // True shows the moon icon and night label, false the sun and day label. Needs initViews
        // to have run, as it uses modeIcon and modeText. Returns this so calls can be chained.
        modeIcon.setImageDrawable(getResources().getDrawable(night ? R.drawable.ic_moon : R.drawable.ic_sun));
        modeText.setText(night ? R.string.night : R.string.day);
        return this;
    }

    @Override
    public void animateDismiss() {
        // scrollY going from 0 to -600 moves the content 600 px down over 50 ms;
        // DialogDismissAnimatorListener receives the animation's events.
        final ObjectAnimator slide = ObjectAnimator.ofInt(contentView, "scrollY",
                0, -600);
        slide.setDuration(50);

        final AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.play(slide);

        animatorSet.addListener(new DialogDismissAnimatorListener(this));
        animatorSet.start();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.modeContainer:
                // The flag is flipped and the view updated before the listener hears the new
                // value.
                setNightMode(!nightMode);
                menuListener.onNightModeToggled(nightMode);
                break;
            case R.id.bookmarksContainer:
                openFavorites();
                break;
            case R.id.historyContainer:
                openHistory();
                break;
            case R.id.downloadsContainer:
                openDownloads();
                break;
            case R.id.refresh:
                openSearch();
                break;
            case R.id.mic:
                openVoiceSearch();
                break;
            case R.id.feedback:
                openFeedback();
                break;
            case R.id.close:
                closeActivity();
                break;
            case R.id.clear:
                clearBrowsingData();
                break;
            case R.id.home:
                menuListener.onHomeClick();
                break;
            case R.id.settings:
                openSettings();
                break;
            case R.id.reload:
                menuListener.onReloadClick();
                break;
        }

        // Every item tap, after its own action, slides the panel away.
        animateDismiss();
    }

    public void openSearch(){
        searchHost.onRefresh();
    }
    public void setCallSearchFragment(ReaderEventListener mainHost){
        searchHost = mainHost;
    }
    /**
     * The mic item is routed to searchHost.onVoiceClick.
     */
    public void openVoiceSearch(){
        searchHost.onVoiceClick();
    }
    public void openFeedback(){
        Intent intent = new Intent(hostContext, BrowserFeedbackActivity.class);
        hostContext.startActivity(intent);
    }
    /**
     * hostContext must be an Activity here, or the cast throws ClassCastException.
     */
    public void closeActivity(){
        ((Activity)hostContext).finish();
    }
    public void clearBrowsingData(){
        // Clearing runs through CacheUtils, with a ClearDataCallback bound to this dialog for what
        // follows.
        CacheUtils.clearCacheThen(hostContext, new ClearDataCallback(this));
    }
    public void openSettings(){
        // The Intent uses this view's own Context while hostContext starts it; both are the
        // Context given to the constructor.
        hostContext.startActivity(new Intent(getContext(), BrowserActivitySetting.class));
    }
    public void openFavorites(){
        hostContext.startActivity(new Intent(getContext(), BrowserFavoriteNewsActivity.class));
    }
    public void openHistory(){
        hostContext.startActivity(new Intent(getContext(), BrowserHistoryActivity.class));
    }
    public void openDownloads(){
        hostContext.startActivity(new Intent(getContext(), BrowserDownloadActivity.class));
    }
    public void animateSlideIn() {
        // Two 300 ms steps: scrollY rises from -500 to 50, overshooting by 50 px, then settles
        // back to 0.
        final ObjectAnimator slideUp = ObjectAnimator.ofInt(contentView, "scrollY",
                -500, 50);
        slideUp.setDuration(300);

        // make sure it ends at the correct pos
        final ObjectAnimator slideDownABit = ObjectAnimator.ofInt(contentView, "scrollY",
                50, 0);
        slideDownABit.setDuration(300);

        final AnimatorSet animatorSet = new AnimatorSet();

        // before() makes the settle step start only after the rise ends.
        animatorSet.play(slideUp).before(slideDownABit);
        animatorSet.addListener(new SlideInAnimatorListener(this));
        animatorSet.start();
    }

    /**
     * Callbacks for the three items that act on the host page instead of opening a screen.
     */
    public interface OnMenuClickListener {

        void onNightModeToggled(boolean nightMode);

        void onHomeClick();

        void onReloadClick();
    }

    public void setOnMenuClickListener(OnMenuClickListener onClickListener) {
        this.menuListener = onClickListener;

        // Setting a listener shows mode, reload and home, and hides refresh, feedback and mic;
        // INVISIBLE keeps their space in the layout.
        findViewById(R.id.modeContainer).setVisibility(VISIBLE);
        findViewById(R.id.reload).setVisibility(VISIBLE);
        findViewById(R.id.home).setVisibility(VISIBLE);

        findViewById(R.id.refresh).setVisibility(INVISIBLE);
        findViewById(R.id.feedback).setVisibility(INVISIBLE);
        findViewById(R.id.mic).setVisibility(INVISIBLE);
    }
}
