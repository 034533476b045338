/*
 * Adapts StringClickListener to a shared handler. Each click's string value is forwarded with the
 * stored callbackId, so one handler can tell its sources apart.
 */
package org.kp.m.rxtransfer.generated.callback;

import org.kp.m.commons.util.StringClickListener;

public final class StringClickCallback implements StringClickListener {
    public interface StringClickInvoker {        void _internalCallbackOnClick(int sourceId , String value);    }

    public final StringClickInvoker handler;
    public final int callbackId;

    public StringClickCallback(StringClickInvoker handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(String value) {
        // No null check: the value is passed to the handler exactly as received.
        handler._internalCallbackOnClick(callbackId, value);
    }
}
