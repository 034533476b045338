/*
 * Forwards SwipeRefreshLayout refresh events to a RefreshHandler together with the callbackId
 * fixed at construction, so one handler can tell several refresh layouts apart.
 */
package org.kp.m.appts.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 *  A generated callback to handle swipe refresh interactions
 */
public final class RefreshCallback implements SwipeRefreshLayout.OnRefreshListener {
    public final RefreshHandler handler;
    public final int callbackId;

    public RefreshCallback(RefreshHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onRefresh() {
        // Dynatrace refresh enter and exit wrap the forwarded call in try/finally, so the exit is
        // recorded even when the handler throws.
        com.dynatrace.android.callback.Callback.onRefresh_enter();
        try {
            handler._internalCallbackOnRefresh(callbackId);
        } finally {
            com.dynatrace.android.callback.Callback.onRefresh_exit();
        }
    }

    /**
     * Callback handler
     */
    public interface RefreshHandler {
        void _internalCallbackOnRefresh(int sourceId);
    }
}
