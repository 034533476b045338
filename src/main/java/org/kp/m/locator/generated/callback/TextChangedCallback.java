/*
 * Bridges the data binding AfterTextChanged hook to a handler. Each time text changes, the handler
 * receives the edited Editable along with the callbackId chosen when this object was built, so one
 * handler can serve several fields.
 */
package org.kp.m.locator.generated.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangedCallback implements TextViewBindingAdapter.AfterTextChanged {
    public final TextChangedHandler handler;
    public final int callbackId;

    public TextChangedCallback(TextChangedHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.handler._internalCallbackAfterTextChanged(this.callbackId, editable);
    }

    public interface TextChangedHandler {
        void _internalCallbackAfterTextChanged(int i, Editable editable);
    }
}
