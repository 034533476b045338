/*
 * Binding that unpacks a ValueChangeData payload into the ChangeObserver's old and new arguments,
 * with the weakly held observer as sender.
 */
package com.brivitra.patientengagement.core.mvvmObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding that forwards value changes to a ChangeObserver
 */
public final class ValueBinding extends WeakOwnerBinding {

    /**
     * Dispatches value changes to the observer
     */
    public CallbackDispatcher dispatcher;

    public ValueBinding(Object observer, final ChangeObserver observerCallback) {
        super(observer);

        dispatcher = new CallbackDispatcher();
        dispatcher.setCallback(observer, new CallbackDispatcher.ValueCallback() {
            @Override
            public void onCallback(@NonNull Object owner, @Nullable Object value) {
                // Payloads must be ValueChangeData or the cast throws; a null payload is reported
                // as a change from null to null.
                ValueChangeData change = (ValueChangeData)value;
                if (change == null) {
                    observerCallback.onChange(owner, null, null);
                } else {
                    observerCallback.onChange(owner, change.v1, change.v2);
                }
            }
        });
    }

    /**
     * Old and new value of a change
     */
    public static class ValueChangeData {
        /**
         * v1 is the old value and v2 the new one, as ObservableValue fills them.
         */
        public Object v1;
        public Object v2;

        public ValueChangeData(Object v1, Object v2) {
            this.v1 = v1;
            this.v2 = v2;
        }
    }
}
