/*
 * Base for background tasks that update reader data. It holds the callback, the application
 * context and the cancel flag, and routes events through notifyCallback. Its static helpers build
 * cache and task keys, write and delete temp text files, create cache directories and hash
 * strings. Subclasses implement execute, and cancel also cancels the shared data source.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import novel.reader.core.model.ReadSession;
import org.geometerplus.fbreader.Paths;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import reader.engine.core.data.source.ChapterSource;
import reader.engine.core.ui.android.library.ReaderLibrary;

/**
 * 所有的更新数据的操作均使用，缓存类的基类。
 */
public abstract class CacheTask extends BaseTask {

    /**
     * Receives the event codes sent by notifyCallback, with its extra arguments passed through
     * unchanged.
     */
    public static interface Callback2 {
        public void onEvent(int event, Object... args);
    }

    public Callback2 callback;
    /**
     * When this is set, it is the lock held around each callback.
     */
    public TaskController controller;
    public String sourceId;

    public ReadSession.ReadMode readMode;
    public int readType;

    public Context appContext;
    public String bookId;

    /**
     * 用来处理文本
     *
     * [["a", "b"], ["c", "d"]...]
     *
     * 第一列是正则表达式
     * 第二列是需要替换的字符串
     */
    public static String[][] replaceRules = {
            {" {3,}\\n", "\n"}
    };

    public boolean cancelled;

    /**
     * 除了notify type, 还可以带参数, 供调用者充分使用
     */
    public void notifyCallback(int type, Object... args) {
        // Without a callback, events are dropped.
        if (callback == null) {
            return;
        }
        if (controller != null) {
            // Locking the controller keeps events from interleaving with other code that
            // synchronizes on the same object.
            synchronized (controller) {
                callback.onEvent(type, args);
            }
        } else {
            callback.onEvent(type, args);
        }
    }

    public void cancel() {
        cancelled = true;
        ReaderLibrary library = (ReaderLibrary) ZLibrary.Instance();
        // Without a library context there is no data service to cancel, but the cancelled flag is
        // already set.
        if (library == null || library.getContext() == null) return;
        DataService dataSerivce = UrlUtil.INSTANCE.getDataService(library.getContext());
        if (dataSerivce == null) return;
        ReaderDataSource rmaDataSource = dataSerivce.dataSource;
        if (rmaDataSource != null) {
            rmaDataSource.cancel();
        }
    }

    /**
     * 在指定章节下面, 找到指定章节, 如果没有找到章节或参数有错, 则返回-1
     */
    public static int findChapterIndex(
            ChapterList chapters, String sectionId, boolean isEnsureIndex) {
        // The result stays -1 for a null list, an empty id or an id with no match.
        int chapterIndex = -1;
        if (chapters != null) {
            if (isEnsureIndex) {
                // With isEnsureIndex the last index is used. An empty list gives -1, so the search
                // by id still runs.
                chapterIndex = chapters.list.size() -1;
            }
            if (chapterIndex < 0) {
                if (!TextUtils.isEmpty(sectionId)) {
                    for (int index = 0; index < chapters.list.size(); ++index) {
                        ChapterList.Chapter section = chapters.get(index);
                        if (section != null && sectionId.equals(section.id)) {
                            chapterIndex = index;
                            break;
                        }
                    }
                }
            }
        }
        return chapterIndex;
    }

    public static String buildTaskKey(String bookId, int index,
                                      ChapterSource.SourceType type, int op) {
        // For example, bookId "b1", index 3 and op 2 give "b1_3_" plus the type name plus
        // "_plain".
        return bookId + "_" + index + "_" + ChapterSourceImpl.typeName(type) + operationSuffix(op);
    }

    static public String tempFilePath(String key) {
        // This is the same temp directory that writeTextFile creates.
        String filePath = Paths.TempFilesDirectoryOption().b()
                + File.separator + key + ".txt";
        return filePath;
    }

    public static String buildCacheName(ChapterSource.SourceType readType, String bookId,
                                        int index, String auxHash) {
        // For example, "b1", index 200 and hash "ab12" give "b1_", the type name, "_200_ab12". A
        // null or empty hash drops the last part.
        String infoName = Strings.builderOf(bookId, "_")
                .append(ChapterSourceImpl.typeName(readType))
                .append("_").append(index).toString();
        if (!TextUtils.isEmpty(auxHash)) {
            infoName = Strings.concat(infoName, "_", auxHash);
        }
        return infoName;
    }

    public static String buildCacheKey(String bookId, ChapterSource.SourceType readType,
                                       int info, boolean isOnLine) {
        // Offline keys end in "_out", so online and offline entries for the same book and
        // operation differ.
        return Strings.builderOf(bookId, "_")
                .append(ChapterSourceImpl.typeName(readType))
                .append(operationSuffix(info))
                .append(isOnLine ? "" : "_out").toString();
    }

    public static String operationSuffix(int op) {
        // Codes outside 1 to 8 give "_unknown".
        String infoName = "_unknown";
        int info = op;
        switch (info) {
            case 1:
                infoName = "_clean";
                break;
            case 2:
                infoName = "_plain";
                break;
            case 3:
                infoName = "_organized";
                break;
            case 4:
                infoName = "_refresh";
                break;
            case 5:
                infoName = "_getLastPageData";
                break;
            case 6:
                infoName = "_remain";
                break;
            case 7:
                infoName = "_offlineable";
                break;
            case 8:
                infoName = "_updateChapter";
                break;
        }
        return infoName;
    }

    public static int writeTextFile(final String key,
                                    final String title,
                                    String desc) {
        // Rules are applied in order. A rule with an empty regex or a null replacement clears the
        // text, which makes the method return -1.
        String[][] rules = replaceRules;

        if (!TextUtils.isEmpty(desc) && rules != null) {
            for (String[] rule : rules) {
                String regex = rule[0];
                String replacement = rule[1];
                if (!TextUtils.isEmpty(desc)
                        && !TextUtils.isEmpty(regex)
                        && replacement != null) {
                    desc = desc.replaceAll(regex, replacement);
                } else {
                    desc = null;
                }
                if (TextUtils.isEmpty(desc)) {
                    break;
                }
            }
        }

        // Returns -1 when the title or the processed text is empty, -2 when the write fails and 0
        // on success.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(desc)) {
            return -1;
        }
        String filePath = Paths.TempFilesDirectoryOption().b();
        String fileName = tempFilePath(key);
        // 放入文件缓存
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(fileName);
        OutputStreamWriter writer = null;
        try {
            writer = new OutputStreamWriter(
                    new FileOutputStream(file), "UTF-8"
            );
            // The file holds the title, then three spaces and a newline, then the body.
            writer.write(title.toCharArray());
            writer.write("   \n".toCharArray());
            writer.write(desc.toCharArray());
            writer.flush();
        } catch(IOException e) {
            return -2;
        } finally {
            // Errors on close are ignored because the writer was already flushed.
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch(IOException e) {}
        }
        return 0;
    }

    static public void deleteCacheFile(final String key) {
        String filePath = tempFilePath(key);
        final File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    public static void ensureCacheDirs() {
        // Each path is skipped if it is empty, and existing directories are left alone.
        String dirPath = Paths.cacheDirectory();
        String dirPath2 = Paths.tempBookDirectory();
        if (!TextUtils.isEmpty(dirPath)) {
            File fileObj = new File(dirPath);
            if (!fileObj.exists()) {
                fileObj.mkdirs();
            }
        }
        if (!TextUtils.isEmpty(dirPath2)) {
            File fileObj = new File(dirPath2);
            if (!fileObj.exists()) {
                fileObj.mkdirs();
            }
        }
    }

    public static String md5(String source) {
        // Null or empty input, or a missing MD5 algorithm, gives null. BigInteger's hex output has
        // no leading zeros, so the result can be shorter than 32 characters.
        if (TextUtils.isEmpty(source)) {
            return null;
        }

        String md5 = null;

        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
            byte[] buffer = source.getBytes();
            md.update(buffer, 0, buffer.length);
            md5 = new BigInteger(1, md.digest()).toString(16);
        } catch (NoSuchAlgorithmException e) {
        }

        return md5;
    }

    public CacheTask(Context context, String bookId,
                     CacheTask.Callback2 callback) {
        // Only the application context is kept, so the task holds no reference to the caller's
        // activity.
        appContext = context.getApplicationContext();
        this.bookId = bookId;
        this.callback = callback;
    }

    abstract public void execute();
}
