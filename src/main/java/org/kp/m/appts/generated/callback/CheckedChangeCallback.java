/*
 * Adapts CompoundButton checked-change events to one shared handler, passing along the callbackId
 * fixed at construction so a single handler can tell which view fired.
 */
package org.kp.m.appts.generated.callback;

import android.widget.CompoundButton;

public final class CheckedChangeCallback implements CompoundButton.OnCheckedChangeListener {

    // Callback handler
    public interface CheckedChangeHandler {
        /**
         * sourceId receives the callbackId, followed by the button and its new checked state.
         */
        void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1);
    }

    public final CheckedChangeHandler handler;
    public final int callbackId;

    public CheckedChangeCallback(CheckedChangeHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        handler._internalCallbackOnCheckedChanged(callbackId, callbackArg_0, callbackArg_1);
    }
}
