/*
 * Forwards a view click to a ClickCallback along with a fixed integer id, so one callback can
 * serve many views and tell them apart by that id. Each forwarded click is wrapped by the
 * Dynatrace enter and exit calls.
 */
package org.kp.m.login.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class ActivityClickListener implements View.OnClickListener {
    public final ClickCallback callbackTarget;
    /**
     * This value is passed back as sourceId on every click from this listener.
     */
    public final int clickId;

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    public ActivityClickListener(ClickCallback clickCallback, int clickId) {
        this.callbackTarget = clickCallback;
        this.clickId = clickId;
    }

    @Override
    public void onClick(View view) {
        // Dynatrace instrumentation wraps the forwarded click
        Callback.onClick_enter(view);
        try {
            this.callbackTarget._internalCallbackOnClick(this.clickId, view);
        } finally {
            // Placing the exit call in finally keeps the enter/exit pair balanced even when the
            // callback throws.
            Callback.onClick_exit();
        }
    }
}
