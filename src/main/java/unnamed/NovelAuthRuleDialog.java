/*
 * Shows a dialog describing the authorization rule. onCreateView inflates a portrait or landscape
 * layout. initViews then binds the child views, fills the rule text from VipState and calls
 * updateTheme, which colors every view for night or day mode. onCreateDialog removes the title and
 * makes the window background transparent. The close button dismisses the dialog and, when a
 * listener is set, also finishes the activity held by that listener.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R$color;
import com.example.novelaarmerge.R$drawable;
import com.example.novelaarmerge.R$id;
import com.example.novelaarmerge.R$layout;

public class NovelAuthRuleDialog extends BaseDialogFragment implements View.OnClickListener {

    public RelativeLayout rootLayout;
    public NovelContainerImageView logoImage;
    public TextView titleText;
    public TextView ruleText;
    public View shadowView;
    public ImageView closeButton;
    /**
     * Must be an ActivityHolder at runtime because onClick casts it. When it is null, closing only
     * dismisses the dialog.
     */
    public AuthDialogListener listener;

    /**
     * Needs initViews to have assigned every view field first, because each branch dereferences
     * all of them.
     */
    public final void updateTheme() {
        if (NightMode.isNightMode()) {
            rootLayout.setBackgroundResource(R$drawable.novel_buy_free_ad_auth_dialog_bg_night);
            logoImage.setImageResource(R$drawable.novel_buy_free_ad_auth_dialog_logo_night);
            titleText.setTextColor(AudioStateChecker.getColor(R$color.novel_color_833e1b));
            ruleText.setTextColor(AudioStateChecker.getColor(R$color.novel_color_666666));
            shadowView.setBackgroundResource(R$drawable.novel_buy_free_ad_auth_dialog_gradient_bottom_night);
            closeButton.setImageResource(R$drawable.novel_cash_back_close_night);
        } else {
            rootLayout.setBackgroundResource(R$drawable.novel_buy_free_ad_auth_dialog_bg);
            // Unlike the night branch, which uses a drawable resource, the day logo is loaded from
            // a remote image through ImageLoader.
            ImageLoader.getInstance().getPreFetchBitmap("https://images.example/auth_logo.png",logoImage, null);
            titleText.setTextColor(AudioStateChecker.getColor(R$color.novel_color_ee6420_day));
            ruleText.setTextColor(AudioStateChecker.getColor(R$color.novel_color_4d2c12));
            shadowView.setBackgroundResource(R$drawable.novel_buy_free_ad_auth_dialog_gradient_bottom);
            closeButton.setImageResource(R$drawable.novel_cash_back_close);
        }
    }

    public final void initViews(View view) {
        rootLayout = view.findViewById(R$id.rl_root_container);
        logoImage = view.findViewById(R$id.iv_logo);
        titleText = view.findViewById(R$id.tv_title);
        ruleText = view.findViewById(R$id.tv_rule_desc);
        shadowView = view.findViewById(R$id.v_shadow);
        closeButton = view.findViewById(R$id.iv_close);
        closeButton.setOnClickListener(this);
        // A missing authRule leaves the rule text empty instead of failing.
        ruleText.setText(VipState.INSTANCE.authRule != null ? VipState.INSTANCE.authRule.ruleDesc : "");
        // Runs last, after every field is assigned, because updateTheme reads them all.
        updateTheme();
    }

    public interface AuthDialogListener {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves rootLayout's own background drawable as the
        // visible dialog shape.
        dialog.getWindow().setBackgroundDrawable(requireContext().getResources().getDrawable(android.R.color.transparent));
        return dialog;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Only the close button has this listener registered in initViews, so other ids fall
        // through without action.
        if (vId == R$id.iv_close) {
            dismiss();
            // With a listener present, closing the dialog ends the hosting activity as well.
            if (listener != null) {
                ((ActivityHolder) listener).activity.finish();
                return;
            }
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Orientation is checked only when the view is created, so a later rotation keeps this
        // layout until the view is recreated.
        if (NovelUtility.isPortrait()) {
            // Inflating with a null parent means no container supplies layout params for the root.
            view = inflater.inflate(R$layout.novel_buy_free_ad_auth_rule_dialog, null);
        } else {
            view = inflater.inflate(R$layout.novel_buy_free_ad_auth_rule_dialog_hor, null);
        }
        initViews(view);
        // Blocks back-press and outside-touch dismissal, which leaves the close button as the way
        // out.
        this.setCancelable(false);
        return view;
    }
}
