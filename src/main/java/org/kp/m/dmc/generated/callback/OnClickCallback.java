/*
 * Forwards a view click to a shared handler with the view id set at construction, wrapping the
 * call in Dynatrace enter and exit hooks.
 */
package org.kp.m.dmc.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class OnClickCallback implements View.OnClickListener {
    public final OnClickHandler handler;
    public final int viewId;

    public OnClickCallback(OnClickHandler onClickHandler, int viewId) {
        this.handler = onClickHandler;
        this.viewId = viewId;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_enter(view);
        // The finally block makes onClick_exit run even when the handler throws, so every enter is
        // paired with an exit.
        try {
            this.handler._internalCallbackOnClick(this.viewId, view);
        } finally {
            Callback.onClick_exit();
        }
    }

    public interface OnClickHandler {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
