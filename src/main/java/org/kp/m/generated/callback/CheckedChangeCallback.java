/*
 * Adapts a compound button's checked-change event into a call on a shared handler, tagged with the
 * id given at construction so one handler can tell many bound listeners apart.
 */
package org.kp.m.generated.callback;

/**
 * Checked-change listener that forwards to a CheckedChangeHandler with its callback id.
 */
public final class CheckedChangeCallback implements android.widget.CompoundButton.OnCheckedChangeListener {

    /**
     * The handler receives every event; both fields are fixed at construction.
     */
    public final CheckedChangeHandler handler;
    public final int callbackId;

    // -----------------------------------------------
    //  Handler Interface
    // -----------------------------------------------

    @SuppressWarnings({"unused"})
    public interface CheckedChangeHandler {
        void _internalCallbackOnCheckedChanged(int id,  android.widget.CompoundButton buttonView, boolean isChecked);
    }

    // -----------------------------------------------
    //  Callback Implementation
    // -----------------------------------------------

    public CheckedChangeCallback(CheckedChangeHandler _handler, int _id) {
        handler = _handler;
        callbackId = _id;
    }

    public void onCheckedChanged(final android.widget.CompoundButton buttonView, final boolean isChecked) {
            // Passes the button and its new checked state through unchanged, prefixed with
            // callbackId.
            handler._internalCallbackOnCheckedChanged(callbackId, buttonView, isChecked);
    }
}
