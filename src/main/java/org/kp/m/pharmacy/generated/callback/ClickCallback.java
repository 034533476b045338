/*
 * Bridges a view click to one handler method tagged with a fixed callback id, bracketing every
 * handler call with Dynatrace enter and exit markers.
 */
package org.kp.m.pharmacy.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class ClickCallback implements View.OnClickListener {
    public final ClickCallback.ClickHandler listener;
    public final int callbackId;

    @Override
    public void onClick(View view) {
        // Dynatrace tracks the click as a user action
        Callback.onClick_enter(view);
        // The exit marker is sent on both paths, so an enter is never left open whether the
        // handler returns or throws.
        try {
            listener._internalCallbackOnClick(callbackId, view);
            Callback.onClick_exit();
        } catch (Throwable e) {
            Callback.onClick_exit();
            // Rethrows the same throwable, so callers see the handler's failure untouched after
            // the marker is closed.
            throw e;
        }
    }

    public static interface ClickHandler {
        void _internalCallbackOnClick(int callbackId, View viewCallbackArg_0);
    }

    public ClickCallback(ClickCallback.ClickHandler listener,
            int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }
}
