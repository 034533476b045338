/*
 * Turns a View click into a call on an InternalClickCallback with a fixed integer id, so one
 * callback can serve several listeners, and wraps each call in the Dynatrace click enter and exit
 * hooks.
 */
package org.kp.m.linkaccount.generated.callback;

import com.dynatrace.android.callback.Callback;

public final class CallbackClickListener implements android.view.View.OnClickListener {
    public final CallbackClickListener.InternalClickCallback callback;
    public final int clickId;

    public CallbackClickListener(CallbackClickListener.InternalClickCallback callback, int clickId) {
        this.callback = callback;
        this.clickId = clickId;
    }

    @Override
    public void onClick(android.view.View view) {
        Callback.onClick_enter(view);
        try {
            callback._internalCallbackOnClick(clickId, view);
        } finally {
            Callback.onClick_exit();
        }
    }

    public interface InternalClickCallback {
        public void _internalCallbackOnClick(int viewId, android.view.View view);
    }
}
