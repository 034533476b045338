/*
 * Counterpart of CallbackDispatcher without a payload: setCallback stores a trigger that looks up
 * the weakly held subscriber and, if it still exists, calls the callback with it as sender.
 */
package com.brivitra.patientengagement.core.mvvmObserver;

import java.lang.ref.WeakReference;

/**
 * Event Dispatcher
 */
public final class EventDispatcher {

    /**
     * Requires setCallback to have run first; firer is null until then.
     */
    public void fire() {
        firer.fire();
    }

    public Trigger firer;

    public void setCallback(Object subscriber, final EventCallback cb) {
        final WeakReference<Object> ownerRef = new WeakReference<>(subscriber);

        firer = new Trigger() {
            @Override
            public void fire() {
                Object owner = ownerRef.get();
                if(owner == null) {
                    return;
                }

                cb.onCallback(owner);
            }
        };
    }

    public interface Trigger {
        void fire();
    }

    public interface EventCallback {
        void onCallback(Object sender);
    }
}
