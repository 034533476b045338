/*
 * Adapts a view click into a handler call carrying this listener's fixed id, so one handler can
 * serve many clickable views, and brackets that call with Dynatrace click tracking.
 */
package org.kp.m.generated.callback;

import com.dynatrace.android.callback.Callback;

/**
 * Click listener that forwards to a ClickHandler with its callback id.
 */
public final class ClickCallback implements android.view.View.OnClickListener {

    public final ClickHandler handler;
    public final int callbackId;

    // -----------------------------------------------
    //  Handler Interface
    // -----------------------------------------------

    @SuppressWarnings({"unused"})
    public interface ClickHandler {
        void _internalCallbackOnClick(int id,  android.view.View view);
    }

    // -----------------------------------------------
    //  Callback Implementation
    // -----------------------------------------------

    public ClickCallback(ClickHandler _handler, int _id) {
        handler = _handler;
        callbackId = _id;
    }

    public void onClick(final android.view.View view) {
            Callback.onClick_enter(view);
            // The finally block closes the tracking for this click even if the handler throws,
            // keeping each enter paired with an exit.
            try {
                handler._internalCallbackOnClick(callbackId, view);
            } finally {
                Callback.onClick_exit();
            }
    }
}
