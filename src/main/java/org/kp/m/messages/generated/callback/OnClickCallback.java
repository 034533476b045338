/*
 * Turns a view click into a call on a shared handler, tagged with the fixed index given at
 * construction so one handler can tell its click sources apart.
 */
package org.kp.m.messages.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class OnClickCallback implements View.OnClickListener {
    // handler field
    public final ClickHandler handler;
    // index field
    public final int index;

    public OnClickCallback(ClickHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onClick(android.view.View view) {
        Callback.onClick_enter(view);
        // The finally block runs the exit hook even if the handler throws, so every enter hook
        // call is matched by an exit.
        try {
        this.handler._internalCallbackOnClick(this.index, view);
        } finally {
        Callback.onClick_exit();
    }
    }

    public interface ClickHandler {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
