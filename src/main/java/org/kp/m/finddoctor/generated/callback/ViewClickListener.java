/*
 * Turns a View click into a call on a shared ViewClickHandler, passing the listener's fixed
 * callbackId and the clicked view so one handler can serve many click bindings.
 */
package org.kp.m.finddoctor.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class ViewClickListener implements View.OnClickListener {
    public final ViewClickHandler handler;
    public final int callbackId;
    public ViewClickListener(ViewClickHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // Dynatrace user-action tracking wraps the click
        Callback.onClick_enter(arg0);
        // The exit call runs whether the handler returns or throws, so each enter is paired with
        // one exit, and any Throwable is rethrown unchanged after that.
        try {
            this.handler._internalCallbackOnClick(this.callbackId, arg0);
            Callback.onClick_exit();
        } catch (Throwable e) {
            Callback.onClick_exit();
            throw e;
        }
    }
    public  interface ViewClickHandler {

        void _internalCallbackOnClick(int callbackId, android.view.View arg0);
    }
}
