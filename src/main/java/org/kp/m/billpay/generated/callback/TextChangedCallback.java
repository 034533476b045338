/*
 * Adapts the data-binding OnTextChanged listener to a TextChangedHandler, adding the viewId set at
 * construction in front of each call.
 */
package org.kp.m.billpay.generated.callback;

/**
 * A callback class that dispatches to a method on the {@link TextChangedHandler}.
 */
public final class TextChangedCallback implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
    public final TextChangedHandler handler;
    public final int viewId;

    public TextChangedCallback(TextChangedHandler handler, int viewId) {
        this.handler = handler;
        this.viewId = viewId;
    }

    @Override
    public void onTextChanged(java.lang.CharSequence s,int start,int before, int count) {
        // The values keep Android's onTextChanged meaning: within s, count characters starting at
        // start replaced before old ones. For example, typing one letter after "ab" gives start 2,
        // before 0, count 1.
        handler._internalCallbackOnTextChanged(viewId, s,start,before, count);

    }
    public interface TextChangedHandler {
        public void _internalCallbackOnTextChanged(int viewId,java.lang.CharSequence s,int start,int before, int count);
    }
}
