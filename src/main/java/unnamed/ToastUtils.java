/*
 * Shows custom toast overlays on top of an activity's content view. showClickableToast and
 * showHighlightToast inflate and style a toast layout, pick layout params, and then both hand off
 * to showToastView. showToastView detaches the view from any old parent, posts a task that adds it
 * to the container with an enter animation, and schedules a shared hide task on the main handler.
 * dismissToast posts removal of the view held in currentToastRef, and isShowing reports whether
 * the hide task has been created. The static fields are shared by all toasts.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.toast.util.ReplaceViewHelper;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

import java.lang.ref.WeakReference;

import novel.core.sdk.lib.ui.toast.ToastPosition;

/**
 * 通用信息显示组件，可用来显示浮层toast提示
 */
public abstract class ToastUtils {

    /**
     * Created on the first showToastView and reused for every later toast; nothing in this class
     * sets it back to null, so isShowing keys off its presence.
     */
    public static Runnable hideRunnable;
    public static View pendingToastView;
    /**
     * Set by showHighlightToast from immersiveKeep; not read in this class.
     */
    public static boolean keepOnScreen;
    public static WeakReference<View> currentToastRef;

    /**
     * duration is in seconds: the hide is posted 1000 * duration ms later, so a duration of 3
     * gives 3000 ms. The enter animation is loaded from animRes before the container type is
     * checked.
     */
    public static void showToastView(View container, View toastView, int duration, FrameLayout.LayoutParams layoutParams, int animRes) {
        if (container == null || toastView == null) {
            return;
        }
        Animation enterAnim = AnimationUtils.loadAnimation(container.getContext(), animRes);
        final Context context = container.getContext();

        // 有可能toast已经加载过，并作为child view，导致无法被add
        if (toastView.getParent() instanceof ViewGroup) {
            ((ViewGroup) toastView.getParent()).removeView(toastView);
        }
        // 防止框内点击穿透，请知悉
        toastView.setClickable(true);
        // A container that is not a ViewGroup gets nothing added and no hide scheduled. The add is
        // posted, so it runs on the container's thread in a later message, after the caller
        // returns.
        if (container instanceof ViewGroup) {
            // 将 toast 浮层添加到容器中
            container.post(new OverlayAddTask(container, context, toastView, layoutParams, enterAnim));

            if (hideRunnable == null) {  // 复用已有的隐藏任务
                hideRunnable = new HideToastTask();
            }
            // Earlier posts of the shared runnable are not removed here, so each show adds another
            // delayed run.
            Scheduler.getMainHandler().postDelayed(hideRunnable, 1000 * duration);
        }
    }

    /**
     * 显示可点击的toast
     *
     * @param context        上下文
     * @param defIcon        icon 资源(第三)
     * @param defIconDrawable icon Drawable (第二)
     * @param customIconView 自定义 icon View (优先)
     * @param tipInfo        信息
     * @param tipColor       信息颜色
     * @param jumpInfo       跳转信息
     * @param jumpColor      跳转信息颜色
     * @param duration       显示时间
     * @param position       toast 显示位置
     * @param callback       点击回调
     */
    @SuppressLint("PrivateResource")
    public static void showClickableToast(Activity context,
                                          Uri defIcon,
                                          Drawable defIconDrawable,
                                          View customIconView,
                                          CharSequence tipInfo,
                                          ToastTextColor tipColor,
                                          CharSequence jumpInfo,
                                          ToastTextColor jumpColor,
                                          int duration,
                                          ToastPosition position,
                                          novel.core.sdk.lib.ui.toast.TempFreeToast.ToastClickCallback callback) {
        // A null activity or a missing content view returns before anything is inflated.
        if (context == null) {
            return;
        }

        Resources resources = NovelAppHelper.getAppContext().getResources();
        View containerView = getContentView(context);
        if (containerView == null) {
            return;
        }

        // Inflated with the application context; the activity is used only to find the container
        // and to replace the icon with a custom view.
        LinearLayout toastView = (LinearLayout) LayoutInflater.from(NovelAppHelper.getAppContext()).inflate(R.layout.novel_toast_template_a_d20, null);
        toastView.setBackground(resources.getDrawable(R.drawable.novel_toast_bg_d20));
        NovelContainerImageView leftIcon = (NovelContainerImageView) toastView.findViewById(R.id.left_icon_fresco);
        TextView leftInfo = (TextView) toastView.findViewById(R.id.left_toast_info_view);
        LinearLayout rightArea = (LinearLayout) toastView.findViewById(R.id.right_toast_click_area);
        TextView rightText = (TextView) toastView.findViewById(R.id.right_toast_jump_text);
        View imagView = toastView.findViewById(R.id.right_toast_vertical_line);
        // An empty tipInfo shows nothing at all, even when an icon or jump text is given.
        if (!TextUtils.isEmpty(tipInfo)) {
            if (tipColor != null) {
                leftInfo.setTextColor(NightMode.isNight() ? tipColor.nightColor : tipColor.dayColor);
            }

            // Starts as the requested position; only a jump link changes it, to BOTTOM.
            ToastPosition dismissPosition = position;
            boolean gone = false;

            ViewGroup.LayoutParams leftFramLayoutParams;
            // Text-only toasts allow two lines; every other form uses a single line with the
            // margins set below.
            if (defIcon == null && defIconDrawable == null && customIconView == null && TextUtils.isEmpty(jumpInfo) ) {  // 只显示文本
                leftIcon.setVisibility(View.GONE);
                rightArea.setVisibility(View.GONE);
                leftInfo.setMaxLines(2);
                leftInfo.setText(tipInfo);
                leftInfo.setMaxWidth(DimensionUtils.dpToPx(200f));
            } else {
                // Icon priority is custom view, then drawable, then Uri; a drawable wins over a
                // Uri when both are given.
                if (customIconView != null) {  // 不为空时，使用此 View
                    leftIcon.setVisibility(View.VISIBLE);
                    new ReplaceViewHelper(context).a(leftIcon, customIconView);
                } else if (defIcon != null || defIconDrawable != null) {
                    leftIcon.setVisibility(View.VISIBLE);
                    if (defIconDrawable != null) {
                        ToastCompat.tintCoverLayer(defIconDrawable);
                        leftIcon.setImageDrawable(defIconDrawable);
                    } else if(defIcon != null) {
                        ImageLoader.getInstance().setControler(leftIcon, defIcon, true);
                    }
                } else {
                    // With no icon, the text's left margin is 14dp instead of 5dp, matching the
                    // right margin.
                    gone = true;  // icon 不显示，调整文案 margin
                    leftIcon.setVisibility(View.GONE);
                }

                    leftInfo.setSingleLine();
                    leftInfo.setText(tipInfo);
                    leftInfo.setMaxWidth(DimensionUtils.dpToPx(200f));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(
                            DimensionUtils.dpToPx(gone ? 14f : 5f),
                            DimensionUtils.dpToPx(9f),
                            DimensionUtils.dpToPx(14f),
                            DimensionUtils.dpToPx(10f));
                    leftInfo.setLayoutParams(layoutParams);

                if (TextUtils.isEmpty(jumpInfo)) {
                    rightArea.setVisibility(View.GONE);
                } else {
                    ImageView imageView = (ImageView) toastView.findViewById(R.id.right_jump_img);
                    imageView.setImageDrawable(resources.getDrawable(R.drawable.novel_toast_right_jump_d20));
                    // A jump link always forces the bottom position, whatever position was passed
                    // in.
                    dismissPosition = ToastPosition.BOTTOM;
                    rightArea.setVisibility(View.VISIBLE);
                    rightText.setText(jumpInfo);
                    if (jumpColor != null) {
                        rightText.setTextColor(NightMode.isNight() ? jumpColor.nightColor : jumpColor.dayColor);
                    }
                    imagView.setBackground(resources.getDrawable(R.color.GC36));
                    // The callback is attached only to the right area, not to the whole toast.
                    rightArea.setOnClickListener(new ActionClickListener3(callback));
                    rightArea.setOnTouchListener(new ClickAreaTouchListener());
                }
            }
            // BOTTOM places the toast at bottom center above a fixed margin; any other position,
            // null included, centers it.
            leftFramLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // 更新布局参数
            if (ToastPosition.BOTTOM == dismissPosition) {
                ((FrameLayout.LayoutParams) leftFramLayoutParams).gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                ((FrameLayout.LayoutParams) leftFramLayoutParams).bottomMargin = (int) resources.getDimension(R.dimen.clickable_toast_view_margin_bottom);
            } else {
                ((FrameLayout.LayoutParams) leftFramLayoutParams).gravity = Gravity.CENTER;
            }
            int animRes = R.anim.toast_enter;
            showToastView(containerView, toastView, duration, (FrameLayout.LayoutParams) leftFramLayoutParams, animRes);
        }
    }

    /**
     * Walks from the activity to its window, then to the decor view, then to android.R.id.content;
     * a null at any step yields null, which showToastView treats as nothing to show.
     */
    public static View getContentView(Activity context) {
        View contentView = null;
        if (context != null) {
            Window window = context.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    contentView = decorView.findViewById(android.R.id.content);
                }
            }
        }
        return contentView;
    }

    /**
     * 清理 common toast 浮层
     */
    public static synchronized void dismissToast() {
        // Synchronized on the class. The removal is posted to the toast view itself, so it runs on
        // that view's thread; if no toast was recorded or its view is gone, nothing happens.
        if (currentToastRef != null) {
            View toastView = currentToastRef.get();
            if (toastView != null) {
                toastView.post(new RemoveToastTask(toastView, pendingToastView));

            }
        }
    }

    /**
     * 显示高亮 toast
     *
     * @param context            上下文
     * @param content            内容信息
     * @param imageIconDrawable, 图标资源
     * @param imageIconView,     图标 view(优先使用)
     * @param duration           停留时间
     * @param immersiveKeep      是否保持 toast 显示
     */
    @SuppressLint("PrivateResource")
    public static void showHighlightToast(Activity context,
                                          CharSequence content,
                                          Drawable imageIconDrawable,
                                          View imageIconView,
                                          int duration,
                                          boolean immersiveKeep) {

        Resources resources = NovelAppHelper.getAppContext().getResources();
        // keepOnScreen is stored before any view is built, so it changes even if nothing ends up
        // shown.
        keepOnScreen = immersiveKeep;

        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout toastView = (LinearLayout) inflater.inflate(R.layout.novel_toast_template_square_d20, null);
        toastView.setBackground(resources.getDrawable(R.drawable.novel_toast_bg_d20));
        /**
         * content
         */
        TextView textView = (TextView) toastView.findViewById(R.id.highlight_toast_text_d20);
        if (textView != null) {
            // Empty content leaves the layout's own text in place.
            if (!TextUtils.isEmpty(content)) {
                textView.setTextColor(resources.getColor(R.color.GC6));
                textView.setText(content);
            }
        }

        ImageView imageView = (ImageView) toastView.findViewById(R.id.highlight_toast_imageView_d20);
        if (imageView != null ) {
            // A custom icon view replaces the image view; otherwise the given drawable, or the
            // default one when it is null, is tinted and shown.
            if (imageIconView != null) {
                new ReplaceViewHelper(context).a(imageView, imageIconView);
            } else {
                if (imageIconDrawable == null) {
                    imageIconDrawable = resources.getDrawable(R.drawable.novel_highlight_toast_image_d20);
                }
                ToastCompat.tintCoverLayer(imageIconDrawable);
                imageView.setImageDrawable(imageIconDrawable);
            }
        }

        // Size comes from fixed dimensions and the toast is centered; a null content view makes
        // showToastView return without showing anything.
        int width = resources.getDimensionPixelSize(R.dimen.novel_highlight_toast_view_width_new_d20);
        int height = resources.getDimensionPixelSize(R.dimen.novel_highlight_toast_view_height_new_d20);
        FrameLayout.LayoutParams ImageLayoutParams = new FrameLayout.LayoutParams(width, height);
        ImageLayoutParams.gravity = Gravity.CENTER;
        showToastView(getContentView(context), toastView, duration, ImageLayoutParams, R.anim.novel_highlight_toast_show_d20);
    }

    /**
     * 返回一个标识，该标识用来标注是否有 toast 在显示
     */
    public static boolean isShowing() {
        // Returns true from the first toast onward, since hideRunnable is never cleared in this
        // class.
        return hideRunnable != null;
    }
}
