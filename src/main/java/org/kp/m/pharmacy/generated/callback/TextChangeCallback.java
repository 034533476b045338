/*
 * Adapts the pharmacy TextChangeListener to one handler method, sending the new text as a String
 * together with a fixed callback id.
 */
package org.kp.m.pharmacy.generated.callback;

import org.kp.m.pharmacy.utils.TextChangeListener;

public final class TextChangeCallback implements TextChangeListener {
    public final TextChangeCallback.TextChangeHandler listener;
    public final int callbackId;

    @Override
    public void onTextChange(String text) {
        // Forwards the text unchanged, with no trimming and no null check.
        listener._internalCallbackOnTextChange(callbackId, text);
    }

    public static interface TextChangeHandler {
        void _internalCallbackOnTextChange(int callbackId, String textCallbackArg_0);
    }

    public TextChangeCallback(TextChangeCallback.TextChangeHandler listener,
            int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }
}
