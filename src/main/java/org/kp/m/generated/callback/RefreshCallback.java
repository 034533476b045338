/*
 * Adapts a swipe-to-refresh event into a handler call carrying this listener's fixed id, wrapped
 * in Dynatrace refresh tracking so the gesture is recorded around the handler's work.
 */
package org.kp.m.generated.callback;

import com.dynatrace.android.callback.Callback;

/**
 * Refresh listener that forwards to a RefreshHandler with its callback id.
 */
public final class RefreshCallback implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    public final RefreshHandler handler;
    public final int callbackId;

    // -----------------------------------------------
    //  Handler Interface
    // -----------------------------------------------

    @SuppressWarnings({"unused"})
    public interface RefreshHandler {
        void _internalCallbackOnRefresh(int id);
    }

    // -----------------------------------------------
    //  Callback Implementation
    // -----------------------------------------------

    public RefreshCallback(RefreshHandler _handler, int _id) {
        handler = _handler;
        callbackId = _id;
    }

    public void onRefresh() {
            Callback.onRefresh_enter();
            // The finally block guarantees the exit call matches the enter call even when the
            // handler throws.
            try {
                handler._internalCallbackOnRefresh(callbackId);
            } finally {
                Callback.onRefresh_exit();
            }
    }
}
