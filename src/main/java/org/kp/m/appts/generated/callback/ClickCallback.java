/*
 * Adapts view clicks to one shared handler keyed by an integer callbackId, so a single handler can
 * serve many views.
 */
package org.kp.m.appts.generated.callback;

import android.view.View;

public final class ClickCallback implements View.OnClickListener {

    // Callback handler
    public interface ClickHandler {
        void _internalCallbackOnClick(int sourceId , View callbackArg_0);
    }

    public final ClickHandler handler;
    public final int callbackId;

    public ClickCallback(ClickHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // The Dynatrace enter and exit calls bracket the handler in try/finally, so the exit is
        // recorded even when the handler throws.
        com.dynatrace.android.callback.Callback.onClick_enter(callbackArg_0);
        try {
            handler._internalCallbackOnClick(callbackId, callbackArg_0);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_exit();
        }
    }
}
