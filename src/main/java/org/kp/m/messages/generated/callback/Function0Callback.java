/*
 * Adapts a no-argument Kotlin function to a shared handler. Invoking it forwards the fixed index
 * from construction, so one handler can serve many callbacks and tell them apart.
 */
package org.kp.m.messages.generated.callback;

public final class Function0Callback implements kotlin.jvm.functions.Function0 {
    // handler field
    public final InvokeHandler handler;
    // index field
    public final int index;

    @Override
    public kotlin.Unit invoke() {
        return this.handler._internalCallbackInvoke(this.index);
    }

    public Function0Callback(InvokeHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    public interface InvokeHandler {
        kotlin.Unit _internalCallbackInvoke(int sourceId);
    }
}
