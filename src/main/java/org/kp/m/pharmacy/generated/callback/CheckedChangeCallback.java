/*
 * Bridges a CompoundButton checked-state listener to one handler method, passing a fixed callback
 * id so one handler can serve several bound switches or checkboxes.
 */
package org.kp.m.pharmacy.generated.callback;

import android.widget.CompoundButton;

public final class CheckedChangeCallback implements CompoundButton.OnCheckedChangeListener {
    public final CheckedChangeCallback.CheckedChangeHandler listener;
    public final int callbackId;

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // Forwards the button and its new checked state unchanged; only the id tells the handler
        // which binding fired.
        listener._internalCallbackOnCheckedChanged(callbackId, view, isChecked);
    }

    public static interface CheckedChangeHandler {
        void _internalCallbackOnCheckedChanged(int callbackId, CompoundButton view, boolean isCheckedCallbackArg_0);
    }

    public CheckedChangeCallback(CheckedChangeCallback.CheckedChangeHandler listener,
            int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }
}
