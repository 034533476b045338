/*
 * Wraps a handler as a Kotlin no-argument function. invoke passes the callbackId given at
 * construction and returns the handler's Unit result, which lets one handler tell many callbacks
 * apart by id.
 */
package org.kp.m.locator.generated.callback;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
public final class InvokeCallback implements Function0<Unit> {
    public final InvokeHandler handler;
    public final int callbackId;

    public InvokeCallback(InvokeHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public Unit invoke() {
        return this.handler._internalCallbackInvoke(this.callbackId);
    }

    public interface InvokeHandler {
        Unit _internalCallbackInvoke(int i);
    }
}
