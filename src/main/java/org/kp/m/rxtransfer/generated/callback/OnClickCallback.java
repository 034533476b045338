/*
 * Wraps a View click so it reaches a shared handler along with the numeric callbackId. The click
 * is bracketed by the enter and exit hooks of the imported Callback class.
 */
package org.kp.m.rxtransfer.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class OnClickCallback implements View.OnClickListener {
    public interface OnClickInvoker {        void _internalCallbackOnClick1(int sourceId , View view);    }

    public final OnClickInvoker handler;
    public final int callbackId;

    public OnClickCallback(OnClickInvoker handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View view) {
        // The enter hook runs before the handler sees the click.
        Callback.onClick_enter(view);
        try {
        handler._internalCallbackOnClick1(callbackId, view);
    } finally {
            // The exit hook sits in finally, so it runs even when the handler throws, and enter
            // and exit stay paired.
            Callback.onClick_exit();
    }
    }
}
