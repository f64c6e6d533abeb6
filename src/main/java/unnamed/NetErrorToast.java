/*
 * Runnable that shows the shared network-error toast with the app context each time it runs.
 */
package unnamed;

import com.example.novelaarmerge.R$string;

import sdk.novel.core.common.widget.toast.TempFreeToast;

public class NetErrorToast implements Runnable
{
    public NetErrorToast(RequestTask task)
    {
    }

    @Override
    public void run()
    {
        TempFreeToast.makeText(NovelAppHelper.getAppContext(), R$string.novel_common_net_error).show(true);
    }
}
