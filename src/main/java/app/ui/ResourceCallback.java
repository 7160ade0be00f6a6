package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * type 0: a single live event (each value set is delivered once, to the observers active then);
 * type 1: a plain mediator (sources added with addSource).
 */
public final class ResourceCallback extends MediatorLiveData {
    public final int type;
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public ResourceCallback(int type) {
        this.type = type;
    }

    @Override
    public void observe(LifecycleOwner owner, Observer observer) {
        if (type != 0) {
            super.observe(owner, observer);
            return;
        }
        super.observe(owner, value -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(Object value) {
        pending.set(true);
        super.setValue(value);
    }
}
