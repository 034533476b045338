package org.kp.m.billpay.generated.callback;

import com.dynatrace.android.callback.Callback;

/**
 * A callback class that dispatches to a method on the {@link ClickHandler}.
 */
public final class ClickCallback implements android.view.View.OnClickListener{
    /**
     * One handler can serve several views; viewId tells it which view was clicked.
     */
    public final ClickHandler handler;
    public final int viewId;

    public ClickCallback(ClickHandler handler, int viewId) {
        this.handler = handler;
        this.viewId = viewId;
    }

    @Override
    public void onClick(android.view.View view0) {
        // Dynatrace instrumentation brackets the click handling
        Callback.onClick_enter(view0);
        // The exit call sits in finally so Dynatrace records the end of the click even when the
        // handler throws; the exception still propagates.
        try {
            handler._internalCallbackOnClick(viewId, view0);
        } finally {
            Callback.onClick_exit();
        }
    }
    public interface ClickHandler {
        public void _internalCallbackOnClick(int viewId,android.view.View view0);
    }
}
