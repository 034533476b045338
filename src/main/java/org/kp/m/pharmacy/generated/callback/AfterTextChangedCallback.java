/*
 * Bridges the data-binding after-text-changed hook to one handler method. Each instance pairs a
 * handler with a fixed callback id, so a single handler can serve many bindings and tell them
 * apart by that id.
 */
package org.kp.m.pharmacy.generated.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChangedCallback implements TextViewBindingAdapter.AfterTextChanged {
    public final AfterTextChangedCallback.AfterTextChangedHandler listener;
    public final int callbackId;

    @Override
    public void afterTextChanged(Editable s) {
        // Passes on the same Editable it received, so the handler works on the live text rather
        // than a snapshot.
        listener._internalCallbackAfterTextChanged(callbackId, s);
    }

    public static interface AfterTextChangedHandler {
        void _internalCallbackAfterTextChanged(int callbackId, Editable sCallbackArg_0);
    }

    public AfterTextChangedCallback(AfterTextChangedCallback.AfterTextChangedHandler listener,
            int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }
}
