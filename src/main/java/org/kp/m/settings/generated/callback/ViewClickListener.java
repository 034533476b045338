/*
 * Turns Android clicks into ClickHandler calls tagged with the fixed position given at
 * construction, so one handler can serve several views.
 */
package org.kp.m.settings.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class ViewClickListener implements View.OnClickListener {
    public final ClickHandler handler;
    public final int position;

    public interface ClickHandler {
        void _internalCallbackOnClick(int position, View v);
    }

    public ViewClickListener(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_enter(view);
        // The finally block makes Callback.onClick_exit run even when the handler throws, so every
        // onClick_enter is paired with an exit.
        try {
            this.handler._internalCallbackOnClick(this.position, view);
        } finally {
            Callback.onClick_exit();
        }

    }
}
