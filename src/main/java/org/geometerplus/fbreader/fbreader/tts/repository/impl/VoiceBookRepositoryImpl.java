/*
 * Queues chapter-preparation and voice-download work for text-to-speech playback on the shared
 * task wrapper from UrlUtil.instance. preparePlayback marks a chapter PREPARING in the
 * ChapterSourceImpl and queues a ReaderLoadTask. downloadVoice chooses an OnlineTask or a
 * BookLoadTask from the book's read type. Both methods call clearTasks on the wrapper before
 * adding their own task. Results reach the caller's VoiceCallback through PreparingCallback,
 * OnlineCallback or DownloadCallback.
 */
package org.geometerplus.fbreader.fbreader.tts.repository.impl;

import android.content.Context;
import android.text.TextUtils;

import app.core.task.queue.exec.ExecType;

import app.reader.tts.voice.source.ChapterSource;

import org.geometerplus.fbreader.book.Book;

import unnamed.BookLoadTask;
import unnamed.CacheTask;
import unnamed.ChapterSourceImpl;
import unnamed.OnlineCallback;
import unnamed.OnlineTask;
import unnamed.PreparingCallback;
import unnamed.ReaderLoadTask;
import unnamed.TaskWrapper;
import unnamed.UrlUtil;
import unnamed.VoiceCallback;
import unnamed.VoiceRepository;

public class VoiceBookRepositoryImpl implements VoiceRepository {
    /**
     * When this is null, both entry points return early: preparePlayback does not call the
     * callback, while downloadVoice reports onFailure(0).
     */
    public Context context;

    public VoiceBookRepositoryImpl(Context context){
        this.context = context;
    }
    @Override
    public void preparePlayback(int index, ChapterSource voice, Book book, VoiceCallback callback) {
        if(context == null){
            return;
        }
        TaskWrapper task = UrlUtil.instance.getTaskWrapper(context);

        if (task == null || book == null || voice == null) {
            return;
        }
        // Plain offline books are rejected with failure code 0 before any task or item state
        // changes, so no chapter is left marked PREPARING.
        if(book.getReadType() == ChapterSource.ReadType.PLAIN_OFFLINE){
            if(callback != null){
                callback.onFailure(0);
            }
            return;
        }
        task.clearTasks();
        ((ChapterSourceImpl) voice).setItemState(index, 1, ChapterSource.State.PREPARING);
        String tag = book.getNovelId();
        ExecType execType = ExecType.ONLINEIMMEDIATELY;
        // The chapter request is built from novel id, chapter index and read type. The task is
        // tagged with the novel id and queued with first argument 0, where downloads pass 1.
        ReaderLoadTask loadTask = new ReaderLoadTask(context, CacheTask.createChapterRequest(book.getNovelId(), index, book.getReadType(), 3), book, index, 2, voice,
                new PreparingCallback(this, callback));
        task.addTask(0, tag, execType, loadTask,false);
    }

    @Override
    public void downloadVoice(String packageName, Book book, ChapterSource voice, VoiceCallback callback) {
        if(context == null){
            if(callback != null){
                callback.onFailure(0);
            }
            return;
        }
        // An empty package name, or a missing book, read type or voice, returns without calling
        // the callback.
        if (TextUtils.isEmpty(packageName) || book == null || book.getReadType() == null || voice == null) {
            return;
        }
        // Read type ordinal 1 downloads offline; 0 and 2 to 4 load online; the rest do nothing
        switch (book.getReadType().ordinal()) {
            case 0:
            case 2:
            case 3:
            case 4:
                // Online read types need a task wrapper; without one the caller gets onFailure(0).
                TaskWrapper task = UrlUtil.instance.getTaskWrapper(context);
                if (task == null) {
                    if (callback != null) {
                        callback.onFailure(0);
                    }
                    return;
                }
                task.clearTasks();
                String tag = packageName;
                ExecType execType = ExecType.ONLINEIMMEDIATELY;
                OnlineTask onlineTask = new OnlineTask(context, CacheTask.createVoiceRequest(packageName, book.getReadType(), 3, true), book, voice,
                        new OnlineCallback(this, callback));

                task.addTask(1, tag, execType, onlineTask,false);
                break;
            case 1:
                // In the offline branch a missing wrapper only breaks out of the switch, and the
                // callback is never called.
                task = UrlUtil.instance.getTaskWrapper(context);
                if(task != null){
                   // A package name of "-1" sets the boolean handed to BookLoadTask, and the same
                   // string still serves as request key and tag.
                   boolean downloadOnLoPackages =  TextUtils.equals(packageName, "-1");
                    tag = packageName;
                    execType = ExecType.OFFLINEIMMEDIATELY;
                    BookLoadTask bookTask = new BookLoadTask(context, 
                        CacheTask.createVoiceRequest(packageName, book.getReadType(), 2, true), book, voice, downloadOnLoPackages,
                        new DownloadCallback(context, book, voice, callback));
                    task.addTask(1, tag, execType, bookTask,false);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Maps the task's event id onto the VoiceCallback. Id 0 gives onSuccess; 6 gives onFailure(1);
     * 5 gives onFailure(2); any other id gives onFailure(0). For example, event 5 reaches the
     * caller as onFailure(2).
     */
    public class DownloadCallback implements CacheTask.Callback2 {
        public VoiceCallback callback;

        public DownloadCallback(Context context , Book book, ChapterSource voice, VoiceCallback callback){
            this.callback = callback;
        }

        @Override
        public void onEvent(int id, Object... objs) {
            if(id == 0){
                if(callback != null){
                    callback.onSuccess();
                }
            }else if(callback != null){
                callback.onFailure(id == 6? 1 : id == 5? 2: 0);
            }
        }
    }

}
