/*
 * Full-screen popup that inflates the pay menu layout and takes focus with the soft keyboard
 * available. It is dismissed either through a click on the mask or through a key listener, and
 * both are bound to the host.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.novelaarmerge.R$color;
import com.example.novelaarmerge.R$id;
import com.example.novelaarmerge.R$layout;

public class PayMenuPopup extends PopupWindow {
    public final PayMenuHost host;

    public PayMenuPopup(PayMenuHost host, View view) {
        // -1 by -1 is MATCH_PARENT for width and height.
        super(-1, -1);
        this.host = host;
        final ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(view.getContext()).inflate(R$layout.novel_pay_menu_layout, null, false);
        setContentView(viewGroup);
        setTouchable(true);
        setFocusable(true);
        // The content view is made focusable in touch mode so that it receives the key events the
        // key listener handles.
        getContentView().setFocusableInTouchMode(true);
        // Mode 1 is INPUT_METHOD_NEEDED, and 20 combines SOFT_INPUT_ADJUST_RESIZE with
        // SOFT_INPUT_STATE_VISIBLE.
        setInputMethodMode(1);
        setSoftInputMode(20);
        setBackgroundDrawable(new ColorDrawable(AudioStateChecker.getColor(R$color.transparent)));
        setOutsideTouchable(true);
        viewGroup.findViewById(R$id.mask).setOnClickListener(new DismissClickListener(this, host));
        getContentView().setOnKeyListener(new DismissKeyListener(this, host));
    }
}
