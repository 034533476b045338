/*
 * Adapts a StringClickListener to one handler method, sending the clicked string along with a
 * fixed callback id so one handler can serve several bindings.
 */
package org.kp.m.pharmacy.generated.callback;

import org.kp.m.commons.util.StringClickListener;

public final class ClickStringCallback implements StringClickListener {
    public final ClickStringCallback.ClickStringHandler listener;
    public final int callbackId;

    @Override
    public void onClick(String value) {
        // Passes the string exactly as received; nothing here trims it or filters out null.
        listener._internalCallbackOnClick1(callbackId, value);
    }

    public static interface ClickStringHandler {
        void _internalCallbackOnClick1(int callbackId, String valueCallbackArg_0);
    }

    public ClickStringCallback(ClickStringCallback.ClickStringHandler listener,
            int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }
}
