/*
 * Executor that runs each command by posting it to a Handler, so commands run in order on that
 * handler's looper after the current message. The int constructor always binds the main looper,
 * whatever the mode. The Handler constructor uses the given handler and sets mode 2.
 */
package app.login;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler handler;
    /**
     * Only decides whether execute checks the command for null first: modes 1 and 2 skip the
     * check, while 0 and all other values make it. Every mode then posts.
     */
    public final int switching_field;

    /**
     * Modes 1, 3 and the default build identical handlers; the mode only matters later in execute.
     */
    public MainThreadExecutor(int mode) {
        this.switching_field = mode;
        switch (mode) {
            case 1:
                this.handler = new Handler(Looper.getMainLooper());
                return;
            case 3:
                this.handler = new Handler(Looper.getMainLooper());
                return;
            default:
                this.handler = new Handler(Looper.getMainLooper());
                return;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.switching_field) {
            case 0:
                Intrinsics.checkNotNullParameter(runnable, "command");
                // The Kotlin check above throws NullPointerException with the name command before
                // anything is posted.
                this.handler.post(runnable);
                return;
            case 1:
                this.handler.post(runnable);
                return;
            case 2:
                this.handler.post(runnable);
                return;
            default:
                Intrinsics.checkNotNullParameter(runnable, "command");
                this.handler.post(runnable);
                return;
        }
    }

    public MainThreadExecutor(Handler handler) {
        this.switching_field = 2;
        this.handler = handler;
    }
}
