/*
 * Bridges the data-binding on-text-changed hook to one handler method, forwarding the character
 * sequence and its start, before and count figures with a fixed callback id.
 */
package org.kp.m.pharmacy.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangedCallback implements TextViewBindingAdapter.OnTextChanged {
    public final TextChangedCallback.TextChangedHandler listener;
    public final int callbackId;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Count characters starting at start have just replaced text of length before; typing one
        // letter at index 3, for example, gives start 3, before 0 and count 1.
        listener._internalCallbackOnTextChanged(callbackId, s, start, before, count);
    }

    public static interface TextChangedHandler {
        void _internalCallbackOnTextChanged(int callbackId, CharSequence sCallbackArg_0,
                int startCallbackArg_0, int beforeCallbackArg_0, int countCallbackArg_0);
    }

    public TextChangedCallback(TextChangedCallback.TextChangedHandler listener,
            int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }
}
