/*
 * Lazily created singleton behind a tip bar inflated from a layout holding a normal text, a
 * looming text and two icons. Task data, book loading and showing reach the views through small
 * runnables posted to the main thread, each holding this instance. On tap it opens jumpUrl or runs
 * a click action, chosen by type, then logs events. It registers itself for night-mode toggles and
 * recolors the normal text when one fires. Animation helpers bounce or fade the icons and
 * cross-fade the two texts; the static setPlaying stores a flag in isPlaying.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.searchbox.discovery.novel.view.LoomingTextView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R$color;
import com.example.novelaarmerge.R$id;
import com.example.novelaarmerge.R$layout;

import novel.core.base.account.AccountManager;

public final class NovelBottomTipView implements View.OnClickListener, OnToggleListener {

    /**
     * Double-checked locking in getInstance needs this field to be volatile, so that no thread
     * sees a half-built instance.
     */
    public volatile static NovelBottomTipView instance;
    public boolean isPlaying = false;
    /**
     * onClick treats 1 as open jumpUrl and 2 as run a click action with actionTag; any other value
     * only logs.
     */
    public int type;
    public String jumpUrl;
    /**
     * Compared with "yunying" on click to decide whether an extra event is logged.
     */
    public String channel;
    public String taskTag;
    public String actionTag;

    public LinearLayout bottomView;
    public TextView normalText;
    public LoomingTextView loomingText;
    public NovelContainerImageView firstIcon;
    public NovelContainerImageView secondIcon;

    public int pendingType = -1;

    public static NovelBottomTipView getInstance() {
        if (instance == null) {
            synchronized (NovelBottomTipView.class) {
                if (instance == null) {
                    instance = new NovelBottomTipView();
                }
            }
        }
        return instance;
    }

    public NovelBottomTipView(){
        // The constructor inflates the views at once, so the first getInstance call needs the app
        // context to be available.
        initView();
    }

    public final void initView(){
        // The null check makes initView run only once: a second call keeps the existing views and
        // does not register again.
        if(null == bottomView){
            bottomView = (LinearLayout) LayoutInflater.from(AppContext.getContext()).inflate(R$layout.bdreader_special_bottom, null, false);
            loomingText = bottomView.findViewById(R$id.bottom_looming_tv);
            normalText = bottomView.findViewById(R$id.bottom_normal_tv);
            normalText.setTextColor(AudioStateChecker.getColor(R$color.NC8));
            firstIcon = bottomView.findViewById(R$id.botton_icon_first);
            secondIcon = bottomView.findViewById(R$id.botton_icon_second);

            bottomView.setOnClickListener(this);
            // Registers for toggle callbacks keyed by lock. Field initializers run before the
            // constructor body, so lock is already set here even though it is declared further
            // down.
            UrlUtil.instance.register(lock, this);
            // Applies the current mode at once; this replaces the text color set just after
            // inflation with the mode-based normal color.
            onNightModeChanged(NightMode.isNightMode());
        }
    }

    /**
     * Key object for the toggle registration made in initView.
     */
    public final Object lock = new Object();

    /**
     * 展示运营配置的引导框
     *
     * @param bookId 书籍id
     * @param jumpUrl 点击跳转url
     */
    public boolean showYunyingTask(String bookId, String jumpUrl) {
        // An empty book id returns false and leaves jumpUrl and the view untouched; otherwise true
        // is returned before the posted load and show have run.
        if (TextUtils.isEmpty(bookId)) {
            return false;
        }
        loadBookAsync(bookId);
        this.jumpUrl = jumpUrl;

        // Passes 1, the type that onClick treats as opening jumpUrl, with no animation and the
        // yunying tag.
        showTask(1, false, "yunying");
        return true;
    }

    public synchronized void showTask(final int type, final boolean animate, final String taskTag) {
        // The synchronized lock covers only the posting; the runnable runs later on the main
        // thread.
        NovelUtils.runOnMainThread(new ShowTaskRunnable(this, type, taskTag, animate));
    }

    /**
     * jumpUrl is set on the calling thread, while text and icons are applied later on the main
     * thread. The updaters take gold text before top text, and the second icon before the first.
     */
    public void bindTask(ReaderTaskInfo task) {
        jumpUrl = task.getJumpUrl();
        String topText = task.getTopText();
        String glodText = task.getGoldText();
        NovelUtils.runOnMainThread(new TaskTextUpdater(this,glodText,topText));
        String icon1 = task.getFirstIcon();
        String icon2 = task.getSecondIcon();
        NovelUtils.runOnMainThread(new TaskIconUpdater(this, icon2, icon1));
        jumpUrl = task.getJumpUrl();
    }

    public void loadBookAsync(String id) {
        // Posted to the main thread, so the caller returns before the load starts.
        NovelUtils.runOnMainThread(new LoadBookRunnable(this,id));
    }

    public final int getNormalTextColor() {
        return AudioStateChecker.getColor(R$color.novel_color_666666);
    }

    @Override
    public void onNightModeChanged(boolean isNightMode) {
        ExceptionLogger.log("NovelNewActUtils",
                "onNightModeChanged isNightMode: " + isNightMode);
        // Returns early when either view is missing, so a toggle before inflation does nothing.
        if (normalText == null || secondIcon == null) {
            return;
        }
        secondIcon.invalidate();
        normalText.setTextColor(getNormalTextColor());
    }

    @Override
    public void onClick(View v){
        // While the account manager reports clicks as blocked, a tap does nothing, not even
        // logging.
        if (AccountManager.getInstance(NovelAppHelper.getAppContext()).isClickBlocked()){
            return;
        }
        if(type == 1){
            if(!TextUtils.isEmpty(jumpUrl)){
                // Web URLs open in the light browser; any other non-empty jumpUrl goes to the
                // invoke call on NovelAppHelper's storage.
                if(SchemeChecker.isWebUrl(jumpUrl)){
                    NovelUtility.openLightBrowser(NovelAppHelper.getAppContext(), jumpUrl);
                } else {
                    NovelAppHelper.createStorage().invoke(NovelAppHelper.getAppContext(), jumpUrl, true);
                }
            }
        } else if(type == 2){
            new ClickActionTask("onClick", actionTag).execute();
        }
        // Logged on every tap that is not blocked, whatever the type and even if jumpUrl is empty.
        LoginManager.logEvent("835", "click", "reader", "task_assistant");
        if(TextUtils.equals("yunying", channel)){
            LoginManager.logEvent("1022", "click", "readpage", "noad", "novel", "yunying", null);
        }
    }

    /**
     * The parameter shadows the firstIcon field, so whatever view is passed gets animated. After a
     * 200 ms start delay: fade in while growing to 1.4 times over 300 ms, a 200 ms
     * shrink-and-regrow pulse, an 800 ms wobble to plus and minus 10 degrees, then a 900 ms return
     * to normal size, 2400 ms in all.
     */
    public void playBounceAnimation(View firstIcon){
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(firstIcon, "alpha", 0.0f, 1.0f);
        alphaAnim.setDuration(300);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(firstIcon, "scaleX", 1.0f, 1.4f );
        scaleXAnim.setDuration(300);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(firstIcon, "scaleY", 1.0f, 1.4f );
        scaleYAnim.setDuration(300);
        ObjectAnimator scaleXAnim2 = ObjectAnimator.ofFloat(firstIcon, "scaleX", 1.4f, 1.0f, 1.4f );
        scaleXAnim2.setDuration(200);
        ObjectAnimator scaleYAnim2 = ObjectAnimator.ofFloat(firstIcon, "scaleY", 1.4f, 1.0f, 1.4f );
        scaleYAnim2.setDuration(200);
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(firstIcon, "rotation", 0, 10, 0, -10, 0).setDuration(800);
        ObjectAnimator scaleXAnim3 = ObjectAnimator.ofFloat(firstIcon, "scaleX", 1.4f, 1.0f );
        scaleXAnim3.setDuration(900);
        ObjectAnimator scaleYAnim3 = ObjectAnimator.ofFloat(firstIcon, "scaleY", 1.4f, 1.0f );
        scaleYAnim3.setDuration(900);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new BounceAnimatorListener(this));
        animatorSet.setStartDelay(200);
        animatorSet.play(alphaAnim).with(scaleXAnim).with(scaleYAnim).before(scaleXAnim2);
        animatorSet.play(scaleXAnim2).with(scaleYAnim2);
        animatorSet.play(rotateAnim).after(scaleXAnim2);
        // The X shrink follows the wobble, and the next call ties the Y shrink to it, so both axes
        // shrink together.
        animatorSet.play(scaleXAnim3).after(rotateAnim);
        animatorSet.play(scaleXAnim3).with(scaleYAnim3);
        animatorSet.start();
    }

    public void playFadeScaleAnimation(View secondIcon){
        // Passing false lets each child keep its own interpolator instead of sharing the set's.
        AnimationSet animationSet = new AnimationSet(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.4f, 1.0f, 1.4f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(300);
        animationSet.setStartOffset(200);
        // Fades the view out while growing it to 1.4 times around its center, for 300 ms after a
        // 200 ms offset; fillAfter keeps it hidden and enlarged when done.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new FadeScaleListener(this));
        secondIcon.startAnimation(animationSet);
    }

    /**
     * Cross-fades over 300 ms: up fades the normal text out and the looming text in; false does
     * the reverse.
     */
    public static void switchTextWithAnimation(final NovelBottomTipView tipView, boolean up){
        final TextView outView = up ? tipView.normalText : tipView.loomingText;
        final TextView inView = up ? tipView.loomingText : tipView.normalText;
        ObjectAnimator inAnim = ObjectAnimator.ofFloat(inView, "alpha", 0.0f, 1.0f);
        inAnim.setDuration(300);
        ObjectAnimator outAnim = ObjectAnimator.ofFloat(outView, "alpha", 1.0f, 0.0f);
        outAnim.setDuration(300);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new SwitchTextListener(tipView, outView, inView));
        animatorSet.play(outAnim).with(inAnim);
        animatorSet.start();
    }

    /**
     * Stores the flag and returns it, so the call can sit inside an expression.
     */
    public static boolean setPlaying(NovelBottomTipView tipView, boolean play){
        tipView.isPlaying = play;
        return play;
    }
}
