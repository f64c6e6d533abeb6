/*
 * Timer tick for a countdown. While reading is active, it reports the remaining count through the
 * listener owner's callback and schedules the next tick. Otherwise it cancels the scheduler.
 */
package unnamed;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

import java.util.TimerTask;

public class ReaderTimerTask extends TimerTask {
    public final CountdownScheduler scheduler;

    public ReaderTimerTask(CountdownScheduler cd) {
        scheduler=cd;
    }
    @Override
    public void run() {
        // The static reading flag is checked on every tick.
        if (NovelCoreReaderManagerCallbackImpl.isReading) {
            NovelAppHelper.getAppContext();
            LoginManager.checkLoginState();
                // Without a listener, no tick is reported and no next tick is scheduled, so the
                // countdown stops.
                if(scheduler.listener!=null){
                    scheduler.listener.owner.callback.onTick(scheduler.listener.owner.target,scheduler.listener.id,scheduler.remaining);
                    scheduler.scheduleNext();
                }

        }else{
            scheduler.cancel();
        }
    }
}
