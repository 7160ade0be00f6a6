/*
 * Scheduled executor with one core thread taken from the given factory, which reports any task
 * failure to its owner. After each task it takes the throwable it was given; if there is none and
 * the task is a finished Future, it takes the cause of that future's failure. Cancellation and
 * interruption are not treated as failures. Kind 0 expects an AsyncQueue owner and calls its
 * dispatcher's panic; every other kind expects an ErrorListener and calls onError. close chooses
 * its shutdown call by kind in the same way.
 */
package app.asyncqueue;

import errors.ErrorListener;

import com.google.android.gms.internal.measurement.J1_2;

import shutdown.ExecutorShutdown;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/**
 * Single-thread scheduled executor that passes failures of its tasks on to its owner.
 */
public final class ErrorReportingExecutor extends ScheduledThreadPoolExecutor implements AutoCloseable {
  public final int kind;
  public final Object owner;

  @Override
  public final void afterExecute(Runnable runnable, Throwable throwable) {
    switch (this.kind) {
      case 0:
      {
        super.afterExecute(runnable, throwable);
        Throwable th = throwable;
        if (th == null) {
          // ScheduledThreadPoolExecutor runs tasks inside futures that capture the exception, so
          // throwable arrives as null and the failure can only be read through get.
          if (runnable instanceof Future) {
            Future future = (Future) runnable;
            try {
              // Checking isDone keeps get from blocking; a periodic task that is not finished yet
              // is not examined.
              if (future.isDone()) {
                future.get();
              }
            } catch (CancellationException e) {
              th = null;
            } catch (ExecutionException e) {
              th = e.getCause();
            } catch (InterruptedException e) {
              th = null;
              Thread.currentThread().interrupt();
            }
          } else {
            th = null;
          }
        }
        if (th != null) {
          ((AsyncQueue) this.owner).dispatcher.panic(th);
        }
        return;
      }
      default:
      {
        super.afterExecute(runnable, throwable);
        Throwable th2 = throwable;
        if (th2 == null) {
          if (runnable instanceof Future) {
            Future future2 = (Future) runnable;
            try {
              if (future2.isDone()) {
                future2.get();
              }
            } catch (CancellationException e) {
              th2 = null;
            } catch (ExecutionException e) {
              th2 = e.getCause();
            } catch (InterruptedException e) {
              th2 = null;
              Thread.currentThread().interrupt();
            }
          } else {
            th2 = null;
          }
        }
        if (th2 != null) {
          ((ErrorListener) this.owner).onError(th2);
        }
        return;
      }
    }
  }

  @Override
  public final void close() {
    switch (this.kind) {
      case 0:
        ExecutorShutdown.shutdown(this);
        break;
      default:
        J1_2.p(this);
        break;
    }
  }

  public ErrorReportingExecutor(Object owner, ThreadFactory threadFactory, int kind) {
    super(1, threadFactory);
    // Kind fixes the owner type: an owner of the wrong type makes the cast in afterExecute or
    // close throw.
    this.kind = kind;
    this.owner = owner;
  }
}
