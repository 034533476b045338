/*
 * Forwards view clicks, tagged with a fixed callbackId, to a shared handler, and wraps each call
 * in the Callback class's enter and exit hooks.
 */
package org.kp.m.locator.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class ClickCallback implements View.OnClickListener {
    public final ClickHandler handler;
    public final int callbackId;

    public ClickCallback(ClickHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_enter(view);
        // onClick_exit runs on both the normal and the throwing path, so every enter is paired
        // with an exit before the exception is rethrown unchanged.
        try {
            this.handler._internalCallbackOnClick(this.callbackId, view);
            Callback.onClick_exit();
            return;
        } catch (Throwable e) {
            Callback.onClick_exit();
            throw e;
        }
    }

    public interface ClickHandler {
        void _internalCallbackOnClick(int i, View view);
    }
}
