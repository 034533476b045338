/*
 * Adapts a Kotlin no-argument function to one handler method, so code expecting a () -> Unit can
 * trigger a binding handler keyed by a fixed callback id.
 */
package org.kp.m.pharmacy.generated.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallback implements Function0 {
    public final InvokeCallback.InvokeHandler handler;
    public final int callbackId;

    @Override
    final public Unit invoke() {
        // The handler's return value becomes the function's result directly.
        return handler._internalCallbackInvoke(callbackId);
    }

    public static interface InvokeHandler {
        Unit _internalCallbackInvoke(int callbackId);
    }

    public InvokeCallback(InvokeCallback.InvokeHandler handler,
            int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }
}
