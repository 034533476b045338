/*
 * Adapts the data-binding text-change callback to one handler that takes a callback id first. The
 * id is fixed at construction, so one shared handler can serve several listeners and tell them
 * apart.
 */
package org.kp.m.coverageandcosts.generated.callback;

/**
 * Forwards text changes to the handler together with this listener's callback id.
 */
public final class TextChangedListener implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
    public final TextChangedCallback handler;
    public final int callbackId;

    public TextChangedListener(TextChangedCallback handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    public interface TextChangedCallback {
        void _internalCallbackOnTextChanged(int callbackId,java.lang.CharSequence callbackArg_0,int callbackArg_1,int callbackArg_2,int callbackArg_3);
    }

    @Override
    public void onTextChanged(java.lang.CharSequence callbackArg_0,int callbackArg_1,int callbackArg_2,int callbackArg_3) {
        // The four text-change arguments pass through unchanged and in the same order, after the
        // id.
        handler._internalCallbackOnTextChanged(callbackId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }
}
