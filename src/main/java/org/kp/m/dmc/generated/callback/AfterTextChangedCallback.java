/*
 * Adapts a data binding after-text-changed event into a call on a shared handler. The view id
 * given at construction goes with each call, so one handler can tell sources apart.
 */
package org.kp.m.dmc.generated.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChangedCallback implements TextViewBindingAdapter.AfterTextChanged {
    public final AfterTextChangedHandler handler;
    public final int viewId;

    public AfterTextChangedCallback(AfterTextChangedHandler afterTextChangedHandler, int viewId) {
        this.handler = afterTextChangedHandler;
        this.viewId = viewId;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The Editable is passed on unchanged together with the stored id.
        this.handler._internalCallbackAfterTextChanged(this.viewId, editable);
    }

    public interface AfterTextChangedHandler {
        void _internalCallbackAfterTextChanged(int sourceId, Editable editable);
    }
}
