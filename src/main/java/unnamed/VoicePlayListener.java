/*
 * Reacts to speech engine state changes. When the reader controller's state is ready, events 102
 * and 103 each call manager.a(), pass 1 or 2 to manager.b, and post a resume or restart task 1.5
 * seconds later. Other events are ignored in that case.
 */
package unnamed;

import org.geometerplus.fbreader.fbreader.VoicePlayManager;

import sdk.novel.core.reader.AccountManager;
import unnamed.ReaderController;

public class VoicePlayListener implements SpeechEngine.Listener
{
    public final VoicePlayManager manager;

    public VoicePlayListener(VoicePlayManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onStateChanged(int clickEvent)
    {
        ReaderController newWork = AccountManager.getInstance(manager.m_2).readerController;
        if (newWork != null)
        {
            ReaderState state = newWork.getReaderState();
            if (state != null && state.ready)
            {
                Runnable runnable;
                if (clickEvent == 102)
                {
                    manager.a();
                    manager.b(1);
                    runnable = new ResumeSpeechTask(this, newWork);
                }
                else
                {
                    if (clickEvent != 103)
                    {
                        return;
                    }
                    manager.a();
                    manager.b(2);
                    runnable = new RestartSpeechTask(this, newWork);
                }
                MainThreadExecutor.postDelayed(runnable, 1500L);
                return;
            }
        }
        // Runs whatever the event when there is no controller or its state is missing or not
        // ready.
        manager.n();
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgress(int clickEvent, int position)
    {
    }
}
