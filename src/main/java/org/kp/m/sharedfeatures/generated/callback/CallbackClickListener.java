/*
 * Click listener that forwards each click, tagged with a fixed id, to a single receiver. One
 * receiver can then tell several views apart by id. Each forwarded call is wrapped in the Callback
 * enter and exit hooks.
 */
package org.kp.m.sharedfeatures.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class CallbackClickListener implements View.OnClickListener {
    public final ClickCallbackReceiver listener;
    public final int callbackId;

    public interface ClickCallbackReceiver {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    public CallbackClickListener(ClickCallbackReceiver listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_enter(view);
        try {
            this.listener._internalCallbackOnClick(this.callbackId, view);
        } finally {
            Callback.onClick_exit();
        }
    }
}
