// Stand-in for android-maps-utils (not served): com.google.maps.android.clustering.algo.AbstractAlgorithm, the lock
// that guards an algorithm's items.
package com.google.maps.android.clustering.algo;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractAlgorithm {
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public void lock() {
        lock.writeLock().lock();
    }

    public void unlock() {
        lock.writeLock().unlock();
    }
}
