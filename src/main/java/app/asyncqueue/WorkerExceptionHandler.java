package app.asyncqueue;

/**
 * Uncaught exception handler for the worker thread. Hands the exception to the dispatcher's panic handling.
 */
public final class WorkerExceptionHandler implements Thread.UncaughtExceptionHandler {
  public final AsyncQueue queue;

  public WorkerExceptionHandler(AsyncQueue queue) {
    this.queue = queue;
  }

  /**
   * Any throwable that escapes the worker thread goes to panic, which shuts the queue down and
   * reports on the main thread.
   */
  @Override
  public final void uncaughtException(Thread thread, Throwable th) {
    this.queue.dispatcher.panic(th);
  }

}
