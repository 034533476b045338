/*
 * Adapts a Kotlin no-argument function to an invoker that dispatches by id. invoke() passes the
 * stored callbackId to the invoker, so one invoker can serve several callbacks told apart by their
 * ids.
 */
package org.kp.m.rxtransfer.generated.callback;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
public final class InternalCallbackFunction implements Function0 {

    public interface InternalCallbackInvoker {

        Unit _internalCallbackInvoke(int callbackId);

    }

    public final InternalCallbackInvoker invoker;
    public final int callbackId;

    public InternalCallbackFunction(InternalCallbackInvoker invoker, int callbackId) {
        this.invoker = invoker;
        this.callbackId = callbackId;
    }

    @Override
    public Unit invoke() {
        // The invoker's returned Unit is passed straight through as the function's result.
        return invoker._internalCallbackInvoke(callbackId);
    }

}
