/*
 * Observable for events that carry a payload: bind stores one BiEventBinding per observer, and
 * fire hands the same payload to each binding whose observer is still alive, through that
 * binding's dispatcher.
 */
package com.brivitra.patientengagement.core.mvvmObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Bi-event observable
 */
public final class BiEventObservable<T> extends BindingObservable {
    /**
     * Adds Binding
     */
    public <ObserverType> void bind(@NonNull ObserverType observer, @NonNull BiEventObserver<ObserverType, T> listener) {
        this.addBinding(new BiEventBinding(observer, listener));
    }

    /**
     * Dispatches event
     */
    public void fire(@Nullable final T data) {
        // The cast expects every binding to be a BiEventBinding, as bind creates.
        dispatch(new Action() {
            @Override
            public void performAction(Object observer) {
                ((BiEventBinding) observer).dispatcher.fire(data);
            }
        });
    }
}
