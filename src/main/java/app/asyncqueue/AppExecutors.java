/*
 * Holds shared static objects: a logger configuration taken from TaskDefaults, a ResultCache, and
 * one GuardedExecutor built in the static initializer, to which SemaphoreExecutor hands its
 * background tasks.
 */
package app.asyncqueue;

import android.os.AsyncTask;

import cache.ResultCache;
import app.scanner.GuardedExecutor;
import logging.LoggerConfig;
import tasks.TaskDefaults;

import java.util.concurrent.Executor;

public abstract class AppExecutors {
    public static final LoggerConfig defaultConfig = TaskDefaults.CONFIG;
    public static final ResultCache serialExecutor = new ResultCache();
    public static final GuardedExecutor backgroundExecutor;

    static {
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        backgroundExecutor = new GuardedExecutor();
    }
}
