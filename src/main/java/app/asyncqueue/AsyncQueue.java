package app.asyncqueue;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Executor that runs its tasks on one daemon worker thread named "FirestoreWorker".
 * <p>
 * The thread is created once, up front, and handed to the underlying executor through its thread factory.
 */
public final class AsyncQueue implements Executor {
  public final ErrorReportingExecutor executor;
  public final Dispatcher dispatcher;
  public final Thread thread;

  /**
   * Locks on this queue, the same lock Dispatcher.schedule takes, so immediate and delayed
   * submissions never overlap.
   */
  public final void execute(Runnable runnable) {
    synchronized (this) {
      this.executor.execute(runnable);
    }
  }

  public AsyncQueue(Dispatcher dispatcher) {
    this.dispatcher = dispatcher;
    WorkerThreadFactory workerThreadFactory = new WorkerThreadFactory(this);
    // The thread's body is the factory, which later runs the executor's worker; the executor
    // starts it when the first task arrives.
    this.thread = Executors.defaultThreadFactory().newThread(workerThreadFactory);
    this.thread.setName("FirestoreWorker");
    this.thread.setDaemon(true);
    // Installed before the thread starts, so no failure on the worker escapes it.
    this.thread.setUncaughtExceptionHandler(new WorkerExceptionHandler(this));
    this.executor = new ErrorReportingExecutor(this, workerThreadFactory, 0);
    this.executor.setKeepAliveTime(3, TimeUnit.SECONDS);
  }
}
