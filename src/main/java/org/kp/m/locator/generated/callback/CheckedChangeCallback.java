/*
 * Adapts a checked-change listener to a shared handler. Each event is forwarded with the
 * callbackId fixed at construction, so one handler can serve several buttons and tell them apart
 * by that id.
 */
package org.kp.m.locator.generated.callback;

import android.widget.CompoundButton;

public final class CheckedChangeCallback implements CompoundButton.OnCheckedChangeListener {
    public final CheckedChangeHandler handler;
    public final int callbackId;

    public CheckedChangeCallback(CheckedChangeHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.handler._internalCallbackOnCheckedChanged(this.callbackId, button, isChecked);
    }

    public interface CheckedChangeHandler {
        void _internalCallbackOnCheckedChanged(int i, CompoundButton compoundButton, boolean z);
    }
}
