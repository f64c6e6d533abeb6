/*
 * A share popup with a confirm button and a close button, built from the share layout. Confirm
 * shares the stored ShareInfo through NovelReaderUtils.shareNovel. Both buttons report a click
 * event under "835" with "share_confirm" or "share_cancel". Neither button closes the Activity
 * here.
 */
package novel.reward;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;

import com.baidu.searchbox.discovery.novel.newuser.ShareInfo;
import com.baidu.searchbox.novel.common.ui.bdview.customs.BdBaseImageView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

import unnamed.AdStatistics;
import unnamed.NovelReaderUtils;

@SuppressLint("ViewConstructor")
public class SevenDaysShareView extends FrameLayout implements OnClickListener {
    public BdBaseImageView closeButton;
    public BdBaseImageView confirmButton;

    /**
     * This field stays null until setData runs, and the confirm click passes it as it is.
     */
    public ShareInfo shareInfo;
    public Activity activity;

    public SevenDaysShareView(Activity context) {
        super(context);
        activity = context;
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.novel_seven_free_share_layout, this, true);

        closeButton = (BdBaseImageView) findViewById(R.id.novel_share_close);
        closeButton.setOnClickListener(this);
        confirmButton = (BdBaseImageView) findViewById(R.id.novel_share_confirm);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String extra = null;

        // Clicks from any other view return before the event is reported.
        if (v == confirmButton) {
            NovelReaderUtils.shareNovel(activity, shareInfo);
            extra = "share_confirm";
        } else if (v == closeButton) {
            extra = "share_cancel";
        } else {
            return;
        }

        AdStatistics.report("835", "click", "7days_adopted_popup", extra);
    }

    /**
     * info must not be null, since its image URL is read right away.
     */
    public void setData(ShareInfo info) {
        shareInfo = info;
        NovelContainerImageView imageView = (NovelContainerImageView) findViewById(R.id.novel_seven_free_share_img);
        imageView.setImageURI(shareInfo.getImageUrl());
    }
}
