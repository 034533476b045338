/*
 * Adapts view clicks to one handler that takes a callback id first; the id fixed at construction
 * lets a shared handler tell listeners apart.
 */
package org.kp.m.coverageandcosts.generated.callback;

import com.dynatrace.android.callback.Callback;

/**
 * Forwards clicks to the handler together with this listener's callback id.
 */
public final class ViewClickListener implements android.view.View.OnClickListener {
    public final ClickCallback handler;
    public final int callbackId;

    public ViewClickListener(ClickCallback handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int callbackId,android.view.View callbackArg_0);
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // Enter and exit calls bracket the handler call; the finally block makes the exit call run
        // even when the handler throws.
        Callback.onClick_enter(callbackArg_0);
        try {
            handler._internalCallbackOnClick(callbackId, callbackArg_0);
        } finally {
            Callback.onClick_exit();
        }
    }
}
