// Stand-in for Guava's ListenableFuture (CameraX's provider future; not served): an already completed value.
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;

public interface ListenableFuture<V> {
    void addListener(Runnable listener, Executor executor);

    V get();
}
