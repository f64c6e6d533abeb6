package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.novel.appcompat.app.AlertController;

// 实现 AdapterView.OnItemClickListener 用来监控ListView单击事件
public class DialogItemClickListener implements AdapterView.OnItemClickListener {

    public final AlertController.AlertParams params;

    public final AlertController dialog;

    public DialogItemClickListener(AlertController.AlertParams params, AlertController dialog) {
        this.params = params;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
        // The position goes to params.x before any dismissal, so it is delivered even when the
        // dialog then closes. A true params.H keeps the dialog open.
        params.x.onClick(dialog.b, position);
        if (!params.H) {
            // 点击后关闭对话框
            dialog.b.dismiss();
        }
    }
}
