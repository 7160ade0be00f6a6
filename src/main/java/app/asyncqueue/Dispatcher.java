/*
 * Creates the AsyncQueue, passing itself in so the queue's worker can report failures back.
 * enqueue wraps a runnable and runs it on the queue at once. schedule runs a runnable after a
 * delay through the same single-thread executor and records the resulting ScheduledTask. panic
 * stops the executor and posts the throwable to the main thread, after which enqueue is refused.
 * verifyOnQueueThread checks that the caller is the queue's own worker thread.
 */
package app.asyncqueue;

import scheduling.ScheduledTask;

import util.Logger;
import util.Preconditions;

import android.os.Handler;
import android.os.Looper;

import camera.SwitchRunnable;
import runners.Runner;
import tasks.CompletionSource;
import wrappers.TaskWrapper;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Owns the worker queue and puts immediate and delayed tasks on it.
 */
public final class Dispatcher {
  public final ArrayList delayedTasks;
  public final AsyncQueue queue;
  public final ArrayList scheduledTasks;

  /**
   * Compares thread identity with the queue's pre-built worker, so any other thread, including the
   * main thread, fails the check.
   */
  public final void verifyOnQueueThread() {
    Thread currentThread = Thread.currentThread();
    Thread dispatcherQueueThread = this.queue.thread;
    if (dispatcherQueueThread != currentThread) {
      Preconditions.fail("We are running on the wrong thread. Expected to be on the AsyncQueue thread %s/%d but was %s/%d", dispatcherQueueThread.getName(), Long.valueOf(dispatcherQueueThread.getId()), currentThread.getName(), Long.valueOf(currentThread.getId()));
      throw null;
    }
  }

  public final ScheduledTask schedule(SchedulerTag schedulerTag, long delay, Runnable runnable) {
    // Tags listed in delayedTasks run without waiting.
    if (this.delayedTasks.contains(schedulerTag)) {
      delay = 0;
    }
    System.currentTimeMillis();
    ScheduledTask scheduledTask = new ScheduledTask(this, 25, runnable);
    AsyncQueue asyncQueue = this.queue;
    Runner runner = new Runner(22, scheduledTask);
    ScheduledFuture future;
    // Locks the same AsyncQueue monitor that AsyncQueue.execute uses, so immediate and delayed
    // submissions never interleave on the executor.
    synchronized (asyncQueue) {
      future = asyncQueue.executor.schedule(runner, delay, TimeUnit.MILLISECONDS);
    }
    // The future is attached only after schedule returns; every scheduled task is appended to
    // scheduledTasks.
    scheduledTask.future = future;
    this.scheduledTasks.add(scheduledTask);
    return scheduledTask;
  }

  public final void enqueue(Runnable runnable) {
    TaskWrapper taskWrapper = new TaskWrapper(1, runnable);
    AsyncQueue asyncQueue = this.queue;
    CompletionSource completionSource = new CompletionSource();
    try {
      asyncQueue.execute(new SwitchRunnable(completionSource, 27, taskWrapper));
    } catch (RejectedExecutionException e) {
      Logger.log(2, Dispatcher.class.getSimpleName(), "Refused to enqueue task after panic");
    }
  }

  public final void panic(final Throwable th) {
    // shutdownNow interrupts the running task and discards queued ones, so no further tasks run on
    // the worker.
    this.queue.executor.shutdownNow();
    new Handler(Looper.getMainLooper()).post(new Runner(21, th));
  }

  public Dispatcher() {
    this.delayedTasks = new ArrayList<>();
    this.queue = new AsyncQueue(this);
    this.scheduledTasks = new ArrayList<>();
  }
}
