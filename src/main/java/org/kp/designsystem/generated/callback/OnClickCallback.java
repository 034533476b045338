/*
 * Turns a view click into a call on a CallbackHandler, passing the id given at construction so one
 * handler can tell several listeners apart. The call is wrapped in Callback.onClick_enter and
 * onClick_exit, and the finally block runs the exit call even when the handler throws.
 */
package org.kp.designsystem.generated.callback;

import com.dynatrace.android.callback.Callback;

public final class OnClickCallback implements android.view.View.OnClickListener {
    public final CallbackHandler callback;
    public final int callbackId;
    public OnClickCallback(CallbackHandler callback, int index) {
        this.callback = callback;
        callbackId = index;
    }

    @Override
    public void onClick(android.view.View view) {
        Callback.onClick_enter(view);
        try {
        callback._internalCallbackOnClick(callbackId, view);
        }
        finally {
        Callback.onClick_exit();
        }
    }

    public interface CallbackHandler {
        void _internalCallbackOnClick(int id, android.view.View view);
    }
}
