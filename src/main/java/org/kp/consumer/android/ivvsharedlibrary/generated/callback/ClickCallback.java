/*
 * Turns a View click into a call on a handler and passes a fixed integer id, so one handler can
 * serve many views. Each click is wrapped in Dynatrace enter and exit calls.
 */
package org.kp.consumer.android.ivvsharedlibrary.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class ClickCallback implements android.view.View.OnClickListener {
    public final ClickCallbackHandler handler;
    public final int viewId;

    public ClickCallback(ClickCallbackHandler theHandler, int value) {
        handler = theHandler;
        viewId = value;
    }

    public interface ClickCallbackHandler {
        void _internalCallbackOnClick(int viewId, View callbackArg_0);
    }

    @Override
    public void onClick(View callbackArg_0) {
        Callback.onClick_enter(callbackArg_0);
        try {
            // The finally block makes onClick_exit run even if the handler throws, so the enter
            // and exit calls stay paired.
            handler._internalCallbackOnClick(viewId, callbackArg_0);
        } finally {
            Callback.onClick_exit();
        }
    }
}
