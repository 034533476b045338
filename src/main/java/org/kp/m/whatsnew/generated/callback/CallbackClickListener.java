/*
 * Forwards a view click to an InternalCallback along with the viewId fixed at construction, and
 * brackets each click with the imported Callback's onClick_enter and onClick_exit calls.
 */
package org.kp.m.whatsnew.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class CallbackClickListener implements View.OnClickListener {
    public final InternalCallback callback;
    public final int viewId;

    public interface InternalCallback {
        void _internalCallbackOnClick(int viewId, View view);
    }

    public CallbackClickListener(InternalCallback callback, int viewId) {
        this.callback = callback;
        this.viewId = viewId;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_enter(view);
        try {
            this.callback._internalCallbackOnClick(this.viewId, view);
            Callback.onClick_exit();
        } catch (Throwable th) {
            Callback.onClick_exit();
            throw th;
        }
    }
}
