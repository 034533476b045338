/*
 * Wraps an observer and a BiEventObserver in a binding whose dispatcher passes each fired payload
 * to the listener, with the observer as sender and held only weakly.
 */
package com.brivitra.patientengagement.core.mvvmObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Bi-event binding class
 */
public class BiEventBinding extends WeakOwnerBinding {
    public BiEventBinding(Object observer, final BiEventObserver listener) {
        super(observer);

        dispatcher = new CallbackDispatcher();
        dispatcher.setCallback(observer, new CallbackDispatcher.ValueCallback() {
            @Override
            public void onCallback(@NonNull Object sender, @Nullable Object data) {
                listener.onEvent(sender, data);
            }
        });
    }

    public final CallbackDispatcher dispatcher;
}
