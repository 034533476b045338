/*
 * Turns a swipe-to-refresh gesture into a call on a shared handler, passing the fixed index from
 * construction so one handler can serve several refresh sources.
 */
package org.kp.m.messages.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dynatrace.android.callback.Callback;

public final class OnRefreshCallback implements SwipeRefreshLayout.OnRefreshListener {
    // handler field
    public final RefreshHandler handler;
    // index field
    public final int index;

    public OnRefreshCallback(RefreshHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onRefresh() {
        Callback.onRefresh_enter();
        // The exit hook sits in finally so it still runs when the handler throws, keeping each
        // enter hook call paired with an exit.
        try {
        this.handler._internalCallbackOnRefresh(this.index);
        } finally {
        Callback.onRefresh_exit();
    }
    }

    public interface RefreshHandler {
        void _internalCallbackOnRefresh(int sourceId);
    }
}
