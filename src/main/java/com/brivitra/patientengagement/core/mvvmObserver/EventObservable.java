/*
 * Observable for events without a payload: bind adds one EventBinding per observer, and fire
 * triggers the dispatcher of each binding whose observer is still alive.
 */
package com.brivitra.patientengagement.core.mvvmObserver;

import androidx.annotation.NonNull;

/**
 * Event Observable class
 */
public final class EventObservable extends BindingObservable {

    public <ObserverType> void bind(@NonNull ObserverType observer, @NonNull EventObserver listener) {
        this.addBinding(new EventBinding(observer, listener));
    }

    public void fire() {
        this.dispatch(new BindingObservable.Action() {
            @Override
            public void performAction(Object observer) {
                ((EventBinding)observer).dispatcher.fire();
            }
        });
    }
}
