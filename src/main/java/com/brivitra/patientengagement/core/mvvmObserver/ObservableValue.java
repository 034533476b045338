/*
 * Holds a single value and notifies bound observers on each setValue with the old and new value;
 * bindAndFire also sends the current value at once to a new observer, as a change from null.
 */
package com.brivitra.patientengagement.core.mvvmObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View model observable
 */
public final class ObservableValue<T> extends BindingObservable {

    public ObservableValue(@Nullable T v) {
        this.value = v;
    }

    /**
     * Assigning this field directly skips notification; setValue is the path that informs
     * observers.
     */
    public T value;

    public <ObserverType> void bind(@NonNull ObserverType observer, @NonNull ChangeObserver<ObserverType, T> callback) {
        this.addBinding(new ValueBinding(observer, callback));
    }

    public <ObserverType> void bindAndFire(@NonNull ObserverType observer, @NonNull ChangeObserver<ObserverType, T> callback) {
        ValueBinding b = new ValueBinding(observer, callback);
        this.addBinding(b);
        b.dispatcher.fire(new ValueBinding.ValueChangeData(null, this.value));
    }

    @Nullable
    public T getValue() {
        return this.value;
    }

    /** Sets the value */
    public void setValue(@Nullable final T val) {
        // Notifies on every call, even when val equals the old value, since nothing compares them.
        final T oldVal = this.value;
        this.value = val;

        this.dispatch(new BindingObservable.Action() {
            @Override
            public void performAction(Object observer) {
                 ((ValueBinding)observer).dispatcher.fire(new ValueBinding.ValueChangeData(oldVal, ObservableValue.this.value));
            }
        });
    }
}
