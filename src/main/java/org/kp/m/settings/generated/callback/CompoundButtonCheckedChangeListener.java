/*
 * Adapts Android's checked-change callback into a call on one shared CheckedChangeHandler that
 * also carries a fixed int position, so a single handler can serve many buttons and tell them
 * apart by that number.
 */
package org.kp.m.settings.generated.callback;

import android.widget.CompoundButton;

public final class CompoundButtonCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckedChangeHandler listener;
    public final int position;

    public interface CheckedChangeHandler {
        void _internalCallbackOnCheckedChanged(int position, CompoundButton view, boolean isChecked);
    }

    public CompoundButtonCheckedChangeListener(CheckedChangeHandler listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // A listener built with position 3 passes 3, the button and its new checked state.
        this.listener._internalCallbackOnCheckedChanged(this.position, button, isChecked);
    }
}
