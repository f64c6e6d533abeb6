/*
 * Clicking the VIP icon opens the member page for the reader's TTS entry, using the role view's
 * context, then sends a timed click stat for the VIP icon.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.tone.MultiRoleView;

import novel.app.core.module.base.MemberPageLauncher;

public class VipIconClickListener implements View.OnClickListener {

    public final MultiRoleView multiRoleView;

    public VipIconClickListener(MultiRoleView multiRoleView) {
        this.multiRoleView = multiRoleView;
    }

    @Override
    public void onClick(View view) {
        MemberPageLauncher.from(this.multiRoleView.getContext()).open("memberReaderTTS");
        NovelUtils.sendTimedStat("novel", "click", "reader_setting", "AIrole_vipicon", null);
    }
}
