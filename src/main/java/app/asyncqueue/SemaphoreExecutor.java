/*
 * Runs tasks on the shared background GuardedExecutor and lets a caller wait for them. Each
 * execute call adds one to pendingCount and hands the command on, wrapped in a SwitchRunnable.
 * awaitPending acquires pendingCount permits from a semaphore that starts with none, so it blocks
 * until that many are released; it then resets the count. For example, three execute calls
 * followed by awaitPending waits for three permits.
 */
package app.asyncqueue;

import camera.SwitchRunnable;

import util.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

public final class SemaphoreExecutor implements Executor {

    public final Semaphore semaphore = new Semaphore(0);
    public int pendingCount = 0;

    /**
     * Waits for as many permits as tasks were handed to this executor since the last wait.
     */
    public final void awaitPending() {
        try {
            semaphore.acquire(pendingCount);
            pendingCount = 0;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Preconditions.fail("Interrupted while waiting for background task", e);
            throw null;
        }
    }

    @Override
    public final void execute(Runnable command) {

        pendingCount++;
        AppExecutors.backgroundExecutor.execute(new SwitchRunnable(this, 28, command));
    }
}
