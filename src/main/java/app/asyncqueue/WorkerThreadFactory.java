/*
 * Acts as the executor's thread factory and also as the Runnable that runs on AsyncQueue's
 * pre-built thread. newThread stores the executor's worker runnable, opens the latch and returns
 * that pre-built thread. run waits on the latch, then runs the stored worker. A second call to
 * newThread fails checkState, so the executor gets exactly one thread.
 */
package app.asyncqueue;

import util.Preconditions;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadFactory;

/**
 * The WorkerThreadFactory is a conduit to set our custom thread on a single thread executor.
 */
public final class WorkerThreadFactory implements ThreadFactory, Runnable {
  public final AsyncQueue queue;
  public Runnable task;
  public final CountDownLatch ready;

  @Override
  public final Thread newThread(Runnable runnable) {
    Preconditions.checkState(this.task == null, "Only one thread may be created in an AsyncQueue.");
    this.task = runnable;
    this.ready.countDown();
    return this.queue.thread;
  }

  @Override
  public final void run() {
    try {
      this.ready.await();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    this.task.run();
  }

  public WorkerThreadFactory(AsyncQueue asyncQueue) {
    this.ready = new CountDownLatch(1);
    this.queue = asyncQueue;
  }
}
