/*
 * Holds one callback bound weakly to an observer; fire passes a value to it with the observer as
 * sender, or does nothing once the observer is collected. setCallback must run before fire,
 * because firer is null until then.
 */
package com.brivitra.patientengagement.core.mvvmObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public final class CallbackDispatcher {

    public void fire(Object val) {
        firer.fire(val);
    }

    public Firer firer;

    /**
     * Calling it again replaces the earlier callback.
     */
    public void setCallback(Object observer, final ValueCallback cb) {
        final WeakReference<Object> ownerRef = new WeakReference<>(observer);

        firer = new Firer() {
            @Override
            public void fire(@Nullable Object val) {
                Object owner = ownerRef.get();
                if(owner == null) {
                    return;
                }

                cb.onCallback(owner, val);
            }
        };
    }

    public interface Firer {
        void fire(@Nullable Object val);
    }

    public interface ValueCallback {
        void onCallback(@NonNull Object sender, @Nullable Object val);
    }
}
