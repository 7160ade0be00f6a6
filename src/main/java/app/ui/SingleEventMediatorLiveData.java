package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.ui.callbacks.FunctionWrapper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * type 0 is a single live event: each value set reaches one observer once (LambdaFunction case 0).
 * type 1 is a plain MediatorLiveData.
 */
public final class SingleEventMediatorLiveData extends MediatorLiveData<Object> {
    public final int type;
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public SingleEventMediatorLiveData(int type) {
        this.type = type;
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super Object> observer) {
        if (type == 0) {
            super.observe(owner, new FunctionWrapper(new LambdaFunction(this, 0, observer), 0));
        } else {
            super.observe(owner, observer);
        }
    }

    @Override
    public void setValue(Object value) {
        if (type == 0) {
            pending.set(true);
        }
        super.setValue(value);
    }
}
