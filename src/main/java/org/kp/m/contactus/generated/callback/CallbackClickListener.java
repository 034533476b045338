/*
 * Forwards a view click to a shared InternalClickHandler together with the integer id fixed at
 * construction, so one handler can serve many views and tell them apart by that id. Each click is
 * wrapped in Dynatrace's Callback.onClick_enter and onClick_exit.
 */
package org.kp.m.contactus.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class CallbackClickListener implements View.OnClickListener {
    public final InternalClickHandler callback;
    public final int callbackId;

    public interface InternalClickHandler {
        void _internalCallbackOnClick(int i, View view);
    }

    public CallbackClickListener(InternalClickHandler internalClickHandler, int i) {
        this.callback = internalClickHandler;
        this.callbackId = i;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_enter(view);
        try {
            this.callback._internalCallbackOnClick(this.callbackId, view);
        } finally {
            Callback.onClick_exit();
        }
    }
}
