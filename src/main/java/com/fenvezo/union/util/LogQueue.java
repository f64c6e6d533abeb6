/*
 * Provides a process-wide blocking queue of log lines that one lock guards. Producers call enqueue
 * and wait while 5000 lines are pending. A consumer calls drainAll and takes every pending line in
 * one batch, which frees the space again.
 */
package com.fenvezo.union.util;

import java.util.LinkedList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LogQueue
{
    /**
     * A single shared instance is created eagerly at class load.
     */
    public static LogQueue instance = new LogQueue();
    public LinkedList<String> queue = null;
    public Lock lock = null;
    public Condition notFull = null;
    public Condition notEmpty = null;

    public LogQueue() {
        this.queue = new LinkedList<>();
        this.lock = new ReentrantLock();
        this.notFull = this.lock.newCondition();
        this.notEmpty = this.lock.newCondition();
    }

    /**
     * The same instance is used by every caller.
     */
    public static LogQueue getInstance() {
        return instance;
    }

    // Blocks while the queue holds 5000 entries.
    public void enqueue(String message) {
        this.lock.lock();
        try {
            int i = 5000;
            // The loop checks the size again after each wake-up, so waiting continues until a
            // drain has actually made room.
            while (this.queue.size() == i) {
                this.notFull.await();
            }
            // New lines go to the front, so a drained batch lists the newest line first; with "a"
            // queued before "b", drainAll returns [b, a].
            this.queue.addFirst(message);
            this.notEmpty.signal();
        }
        catch (InterruptedException e) {
            // If the thread is interrupted while waiting, the message is dropped and the lock is
            // still released in finally.
            e.printStackTrace();
        } finally {
            this.lock.unlock();
        }
    }

    // Blocks until something is queued, then takes everything.
    public LinkedList<String> drainAll() {
        LinkedList<String> drained = new LinkedList<>();
        this.lock.lock();
        try {
            while (this.queue.size() == 0) {
                this.notEmpty.await();
            }
            // Copying before clearing hands the caller a batch that later enqueues do not touch.
            drained.addAll(this.queue);
            this.queue.clear();
            // One waiting producer is woken; it rechecks the size in its own loop.
            this.notFull.signal();
        } catch (InterruptedException e) {
            // If interrupted while waiting, the method returns an empty list.
            e.printStackTrace();
        } finally {
            this.lock.unlock();
        }
        return drained;
    }

    public boolean isEmpty() {
        // Reports whether the queue is empty, treating a null queue as empty.
        return (this.queue == null) || (this.queue.size() == 0);
    }
}
