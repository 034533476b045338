/*
 * Turns a data binding AfterTextChanged callback into a call on a shared handler. Each listener
 * keeps a fixed callbackId, and afterTextChanged passes that id along with the Editable, so one
 * handler can serve many bindings and tell them apart by id.
 */
package org.kp.m.finddoctor.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChangedListener implements TextViewBindingAdapter.AfterTextChanged {
    public final AfterTextChangedHandler handler;
    public final int callbackId;
    public AfterTextChangedListener(AfterTextChangedHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }
    @Override
    public void afterTextChanged(android.text.Editable arg0) {
            this.handler._internalCallbackAfterTextChanged(this.callbackId, arg0);
    }
    public  interface AfterTextChangedHandler {

        void _internalCallbackAfterTextChanged(int callbackId, android.text.Editable arg0);
    }
}
