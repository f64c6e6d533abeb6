/*
 * Lazily created singleton that routes reader messages, identified by a type string and an
 * optional string body, to the reader, book, voice, TTS settings and speech-sync singletons.
 * handleMessage returns true only for the release, start-voice, play next or previous and
 * speech-sync messages; other recognised messages are handled but return false, the same as
 * unknown types. release drops the instance so the next getInstance builds a new one.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

import app.novel.sdk.data.NovelChapterInfo;

/**
 * 消息处理类
 */
public class ReaderMessageHandler
{

    public static ReaderMessageHandler instance;

    public static ReaderMessageHandler getInstance()
    {
        // Checks once without the lock and again inside it, so a caller that waited for the lock
        // reuses the handler the first caller created.
        if (instance == null)
        {
            synchronized (ReaderMessageHandler.class)
            {
                if (instance == null)
                {
                    instance = new ReaderMessageHandler();
                }

            }
        }

        return instance;
    }

    public boolean handleMessage(String messageType, String messageBody)
    {
        // A null messageType makes the String switch throw NullPointerException.
        switch (messageType)
        {
            case "READER_MSG_RESET_AND_REPAINT":
                ReaderController.getInstance().resetAndRepaint();
                break;

            case "READER_MEG_CHECK_CURRENT_CHAPTER_FIRST_LAST":
                ReaderBookManager instance = ReaderBookManager.getInstance();
                instance.checkChapterFirstLast(instance.currentChapter);
                break;

            case "READER_MSG_RELOAD_BOOK":
                ReaderBookManager.getInstance().reloadBook();
                break;

            case "READER_MSG_GOTO_POSITION":
                VoicePlayer.getInstance().gotoPosition();
                break;

            case "READER_MSG_HIDE_MAIN_MENU_VIEW":
                VoicePlayer.getInstance().hideMainMenu();
                break;

            case "READER_MSG_START_OLD_VOICE":
                VoicePlayer.getInstance().startOldVoice();
                break;

            case "READER_MSG_START_CHAPTER_INDEX":
                // Stays -1 when the body is not an integer, so "5" starts chapter 5 while "abc" or
                // "-2" starts nothing.
                int index = -1;
                try
                {
                    index = Integer.parseInt(messageBody);
                }
                catch (Exception e)
                {

                }

                if (index >= 0)
                {
                    VoicePlayer.getInstance().startFromChapter(index);
                }
                break;

            case "READER_MSG_TYPE_RELEASE_ALL":
                VoicePlayer.getInstance().releaseAll();
                return true;

            case "READER_MEG_CLOSE_READER":
                ReaderController.getInstance().closeReader();
                break;

            case "READER_MSG_PLAY_MESSAGE":
                ReaderBookManager.getInstance().playMessage(messageBody);
                break;

            case "READER_MSG_TYPE_START_VOICE":
                // An empty or unparsable body is skipped, yet the case still returns true.
                if (!TextUtils.isEmpty(messageBody))
                {
                    NovelChapterInfo chapterInfo = NovelChapterInfo.parse(messageBody);
                    if (chapterInfo != null)
                    {
                        VoicePlayer.getInstance().startVoice(chapterInfo);
                    }
                }
                return true;
            case "READER_MSG_SHOW_TTS_SPEED_MENU":
                new TtsSpeedMenu().show();
                break;
            case "READER_MEG_MULTI_ROLES_TTS_DIALOG_CLOSE":
                TtsSettingsManager settings = TtsSettingsManager.getInstance();
                if (settings.multiRoleHandler == null)
                {
                    // The multi-role handler is created on first use and kept on the settings
                    // singleton.
                    settings.multiRoleHandler = new MultiRoleDialogHandler(settings, null);
                }
                settings.multiRoleHandler.dispatch(3, 0);
                break;
            case "READER_MEG_PLAY_STATUS_CHANGED":
                VoicePlayer.getInstance().onPlayStatusChanged(messageBody);
                break;
            case "READER_MSG_CHANGE_SYNTHESIZER_DATA":
                TtsSettingsManager.getInstance().changeSynthesizerData(messageBody);
                break;
            case "READER_MSG_SHOW_TONE_MENU":
                // Boolean.parseBoolean yields true only for "true" in any letter case; null or
                // other text gives false.
                TtsSettingsManager.getInstance().showToneMenu(Boolean.parseBoolean(messageBody));
                break;
            case "READER_MSG_STORE_POSITION":
                ReaderBookManager.getInstance().storePosition();
                break;
            case "READER_MSG_PLAY_NEXT":
                VoicePlayer.getInstance().playNext();
                return true;
            case "READER_MSG_PLAY_PREVIOUS":
                VoicePlayer.getInstance().playPrevious();
                return true;
            case "READER_MSG_SYNC_CHAPTER_SRCID":
                SpeechSyncManager mspeller = SpeechSyncManager.getInstance();
                // Offset is reset to -1 and synced cleared before the lookup, so a newly computed
                // offset is always announced unless it is itself -1; e.g. 120 is stored and sent
                // as "120".
                mspeller.currentOffset = -1;
                mspeller.synced = false;
                Map<String, SpeechChapter> chapterMap = ReaderController.getInstance().chapterMap;
                // A missing chapter map or an unknown id leaves currentChapter null before
                // computeOffset runs.
                mspeller.currentChapter = chapterMap != null ? chapterMap.get(messageBody) : null;
                SpeechChapter chapter = mspeller.currentChapter;
                if (chapter != null)
                {
                    int chapterIndex = chapter.index;
                }
                int offset = mspeller.computeOffset();
                if (offset != mspeller.currentOffset)
                {
                    mspeller.currentOffset = offset;
                    SpeechProgressNotifier.getInstance().notifyOffset(String.valueOf(mspeller.currentOffset));
                }
                return true;
            case "READER_MSG_SYNC_SPEECH_PROGRESS":
                SpeechSyncManager.getInstance().syncSpeechProgress(messageBody);
                return true;
            case "READER_MEG_DISABLE_TURN_PAGE":
                // Records when page turning was disabled along with the flag.
                SpeechSyncManager.getInstance().turnPageDisabledTime = System.currentTimeMillis();
                SpeechSyncManager.getInstance().turnPageEnabled = false;
                break;
            case "READER_MSG_SYNC_WORD_INDEX":
                SpeechSyncManager.getInstance().syncWordIndex(messageBody);
                return true;
            // Unknown types return false without side effects.
            default:
                return false;
        }

        // Cases that end in break land here and return false even though the message was handled.
        return false;
    }

    public void release()
    {
        // Clears the static reference only; no other state is touched.
        instance = null;
    }
}
