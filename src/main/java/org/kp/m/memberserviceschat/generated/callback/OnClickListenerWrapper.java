/*
 * Lets one target handle clicks from many views through one method, and each wrapper passes along
 * the viewId it was built with. The finally block makes sure onClick_exit runs even when the
 * target throws, so every onClick_enter is paired with an exit.
 */
package org.kp.m.memberserviceschat.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

// Forwards clicks to the target, wrapped in Dynatrace click instrumentation.
public final class OnClickListenerWrapper implements View.OnClickListener {

    public final OnClickCallbackTarget callbackTarget;
    public final int viewId;

    public OnClickListenerWrapper(OnClickCallbackTarget callbackTarget, int viewId) {
        this.callbackTarget = callbackTarget;
        this.viewId = viewId;
    }
    @Override
    public void onClick(android.view.View param0) {
        Callback.onClick_enter(param0);
        try {
            callbackTarget._internalCallbackOnClick(
                    this.viewId,
                    param0);
        }
        finally {
            Callback.onClick_exit();
        }
    }

    public interface OnClickCallbackTarget {
        public void _internalCallbackOnClick(int viewId, android.view.View view);
    }

}
