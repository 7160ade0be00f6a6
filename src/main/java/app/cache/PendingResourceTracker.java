package app.cache;

import M2.a_2;
import M2.b_2;
import M2.c_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import p4.g_2;

public final class PendingResourceTracker {

    public a_2 callback;

    public b_2 listener;

    public c_2 clickListener;

    public final g_2 owner;

    public final g_2 cache;

    public final HashSet pendingKeys;

    /**
     * owner and cache both refer to the same registry, so keys are removed through the registry's
     * own map.
     */
    public PendingResourceTracker(g_2 registry) {
        this.owner = registry;
        this.cache = registry;
        this.pendingKeys = new HashSet();
    }

    /**
     * Removes every pending key from the registry map, then empties the set, so a second call does
     * nothing.
     */
    public final void clearPending() {
        HashSet hashSet = this.pendingKeys;
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            Object key = it.next();
            p4.g_2.K(key);
            ((HashMap) this.cache.Z).remove(key);
        }
        hashSet.clear();
    }
}
