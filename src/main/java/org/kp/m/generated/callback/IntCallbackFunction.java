/*
 * Exposes a handler call as a Kotlin no-argument function: invoking it calls the handler with the
 * id fixed at construction and returns the handler's Unit result, so one handler can back many
 * function-typed bindings.
 */
package org.kp.m.generated.callback;

/**
 * Function0 that forwards to an InternalCallbackHandler with its callback id.
 */
public final class IntCallbackFunction implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final InternalCallbackHandler handler;
    public final int callbackId;

    // -----------------------------------------------
    //  Handler Interface
    // -----------------------------------------------

    @SuppressWarnings({"unused"})
    public interface InternalCallbackHandler {
        kotlin.Unit _internalCallbackInvoke(int id);
    }

    // -----------------------------------------------
    //  Callback Implementation
    // -----------------------------------------------

    public IntCallbackFunction(InternalCallbackHandler _handler, int _id) {
        handler = _handler;
        callbackId = _id;
    }

    public kotlin.Unit invoke() {
        // The id is the only data passed; any other context must live in the handler.
        return handler._internalCallbackInvoke(callbackId);
    }
}
