/*
 * Turns a SwipeRefreshLayout refresh into a call on a shared RefreshHandler, passing the
 * listener's fixed callbackId so one handler can tell several refresh sources apart.
 */
package org.kp.m.finddoctor.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dynatrace.android.callback.Callback;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RefreshHandler handler;
    public final int callbackId;
    public RefreshListener(RefreshHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }
    @Override
    public void onRefresh() {
        // Dynatrace user-action tracking wraps the refresh
        Callback.onRefresh_enter();
        // The exit call runs on both the normal path and the failure path, so every enter is
        // matched by exactly one exit, and the caught Throwable is then rethrown unchanged.
        try {
            this.handler._internalCallbackOnRefresh(this.callbackId);
            Callback.onRefresh_exit();
        } catch (Throwable e) {
            Callback.onRefresh_exit();
            throw e;
        }
    }
    public  interface RefreshHandler {

        void _internalCallbackOnRefresh(int callbackId);
    }
}
