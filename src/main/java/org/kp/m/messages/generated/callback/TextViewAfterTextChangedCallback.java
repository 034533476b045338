/*
 * Forwards an after-text-changed event to a shared handler, adding the fixed index from
 * construction so one handler can tell which bound text field changed.
 */
package org.kp.m.messages.generated.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextViewAfterTextChangedCallback implements TextViewBindingAdapter.AfterTextChanged {
    // listener field
    public final TextChangedHandler listener;
    // index field
    public final int index;

    public TextViewAfterTextChangedCallback(TextChangedHandler listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Unlike the click and refresh callbacks, no enter or exit hooks wrap this call.
        this.listener._internalCallbackAfterTextChanged(this.index, s);
    }

    public interface TextChangedHandler {
        void _internalCallbackAfterTextChanged(int sourceId, Editable s);
    }
}
