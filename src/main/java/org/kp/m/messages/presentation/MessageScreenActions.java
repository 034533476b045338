package org.kp.m.messages.presentation;

import android.view.View;

/**
 * Callbacks a message screen uses to hide the keyboard for a view and to show or hide its action
 * bar.
 */
public interface MessageScreenActions {
    void closeKeyboard(View view);

    void updateActionBar(boolean isVisible);
}
