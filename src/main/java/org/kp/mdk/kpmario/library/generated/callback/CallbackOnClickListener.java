/*
 * Forwards a view click to its target along with a fixed callbackId, so one target can serve many
 * views and tell them apart by id. Callback.onClick_enter and onClick_exit bracket the forwarded
 * call. The finally block keeps them paired even when the target throws.
 */
package org.kp.mdk.kpmario.library.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class CallbackOnClickListener implements View.OnClickListener {

    public interface OnClickCallbackTarget {
        void _internalCallbackOnClick(int callbackId, View view);
    }

    public final OnClickCallbackTarget callbackTarget;

    public final int callbackId;

    public CallbackOnClickListener(OnClickCallbackTarget callbackTarget, int callbackId) {
        this.callbackTarget = callbackTarget;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_enter(view);
        try {
            callbackTarget._internalCallbackOnClick(callbackId, view);
        } finally {
            Callback.onClick_exit();
        }
    }
}
