/*
 * Appends queued log lines to a file in batches. A single LogWriter is created through
 * getInstance, and its run loop must be executed by the caller, for example on a Thread. Each pass
 * sleeps, then blocks in LogQueue.drainAll until lines exist, then writes the batch through
 * LogFileHelper's file. interrupt ends the loop at its next check and clears the singleton.
 */
package com.fenvezo.union.util;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.LinkedList;

public class LogWriter implements Runnable
{
    public static LogWriter instance = null;
    public static Context context = null;
    public LinkedList<String> pending = null;
    public static SimpleDateFormat dateFormat = null;
    /**
     * Checked only at the top of each loop pass, so a pass already in progress finishes first.
     */
    public boolean stopped = false;

    /**
     * Double-checked creation on the class lock; the Context passed by the first caller is the one
     * that is kept.
     */
    public static LogWriter getInstance(Context context) {
        if (instance == null)
            synchronized (LogWriter.class) {
                if (instance == null)
                    instance = new LogWriter(context);
            }
        return instance;
    }

    public static boolean isActive() {
        return instance != null;
    }

    public boolean isEmpty() {
        // pending is set to null after each write, so this is true except while a batch is being
        // written or an empty batch was left.
        return (pending == null) || (pending.size() == 0);
    }

    public void interrupt()
    {
        this.stopped = true;
        // Clearing the instance lets a later getInstance build a new writer.
        instance = null;
    }

    public LogWriter(Context appContext) {
        // These statics are overwritten each time a LogWriter is constructed.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        context = appContext;
        try {
            // A failure to set up the log file is printed and construction continues.
            LogFileHelper.init(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writeLogs(LinkedList<String> logs) {
        if ((logs == null) || (logs.size() == 0)) {
            return;
        }
        File logFile = LogFileHelper.getLogFile(context);
        BufferedWriter writer = null;
        try {
            // The file is reopened in append mode for every batch, so earlier logs are kept.
            FileOutputStream fileStream = new FileOutputStream(logFile, true);
            OutputStreamWriter streamWriter = new OutputStreamWriter(fileStream);

            writer = new BufferedWriter(streamWriter);
            for (String str : logs) {
                writer.write(str);
                // Each entry is followed by three CRLF pairs, which leaves blank lines between
                // entries, and is flushed as soon as it is written.
                writer.write("\r\n");
                writer.write("\r\n");
                writer.write("\r\n");
                writer.flush();
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null)
                try {
                    writer.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            // Runs after the write whether or not it succeeded, so a batch is never retried.
            pending = null;
        }
    }

    private void pause(int milliseconds) throws InterruptedException {
        Thread.sleep(milliseconds);
    }

    // Every half second takes everything queued so far and appends it to the log file.
    @Override
    public void run() {
        while (!this.stopped) {
            try {
                // An interrupted sleep is printed and the pass continues to the drain.
                pause(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Blocks until at least one line is queued, so an idle writer waits here rather than
            // looping.
            this.pending = LogQueue.getInstance().drainAll();
            writeLogs(this.pending);
        }
    }
}
