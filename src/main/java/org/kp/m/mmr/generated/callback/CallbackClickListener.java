/*
 * Forwards each View click to a CallbackClickHandler along with a fixed int tag, so one handler
 * can serve several listeners, and wraps the call in the Callback library's enter and exit hooks.
 */
package org.kp.m.mmr.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class CallbackClickListener implements View.OnClickListener {
    public final int tag;

    public final CallbackClickListener.CallbackClickHandler  callback;

    public interface CallbackClickHandler {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }

    public CallbackClickListener(CallbackClickHandler callback, int tag) {
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onClick(android.view.View view) {
        Callback.onClick_enter(view);
        try {
            this.callback._internalCallbackOnClick(tag, view);
        } finally {
            // This runs in finally, so the exit hook still pairs with the enter call when the
            // handler throws.
            com.dynatrace.android.callback.Callback.onClick_exit();
        }
    }
}
