package app.scanner;

import android.os.AsyncTask;

import app.asyncqueue.DispatchTask;

import java.io.Serializable;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Mode 0 stops forwarding once the flag is set. Mode 1 forwards while permits remain and otherwise
 * runs the task on the caller's thread.
 */
public final class GuardedExecutor implements Executor {
   // mode 0 guards with an AtomicBoolean, mode 1 with a Semaphore
   public final int mode;
   public final Serializable guard;
   public final Executor executor;

   public GuardedExecutor() {
      this.mode = 1;
      // Four permits, and each hand-off to the pool takes one.
      this.guard = new Semaphore(4);
      this.executor = AsyncTask.THREAD_POOL_EXECUTOR;
   }

   public GuardedExecutor(Executor executor) {
      this.mode = 0;
      // The flag starts false, so tasks are forwarded until something sets it.
      this.guard = new AtomicBoolean();
      this.executor = executor;
   }

   public final void execute(Runnable runnable) {
      switch(this.mode) {
         case 0:
            // tasks are dropped once the flag is set
            if (!((AtomicBoolean)this.guard).get()) {
               DispatchTask job = new DispatchTask(this, 12, runnable);
               // A rejection from this executor is not caught and reaches the caller.
               this.executor.execute(job);
            }
            break;
         default:
            // runs on the caller's thread when no permit is free or the pool rejects the task
            if (((Semaphore)this.guard).tryAcquire()) {
               try {
                  Executor target = this.executor;
                  DispatchTask task = new DispatchTask(this, 0, runnable);
                  target.execute(task);
               } catch (RejectedExecutionException e) {
                  ((Semaphore)this.guard).release();
                  runnable.run();
               }
            } else {
               runnable.run();
            }
      }
   }
}
