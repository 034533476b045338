/*
 * Forwards each click to a shared target together with a fixed view id, so one target can tell
 * many views apart by that id. Dynatrace's Callback brackets the call, and the finally block makes
 * onClick_exit run even when the target throws.
 */
package org.kp.m.carecompanion.generated.callback;

import com.dynatrace.android.callback.Callback;

public final class ClickCallback implements android.view.View.OnClickListener{
    public final ClickCallbackTarget callbackTarget;
    public final int viewId;

    public ClickCallback(ClickCallbackTarget callbackTarget, int viewId) {
        this.callbackTarget = callbackTarget;
        this.viewId = viewId;
    }

    @Override
    public void onClick(android.view.View view0) {
        Callback.onClick_enter(view0);
        try {
            callbackTarget._internalCallbackOnClick(viewId, view0);
        } finally {
            Callback.onClick_exit();
        }
    }

    public interface ClickCallbackTarget {
        public void _internalCallbackOnClick(int viewId, android.view.View view0);
    }
}
