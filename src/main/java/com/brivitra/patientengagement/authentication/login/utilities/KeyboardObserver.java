package com.brivitra.patientengagement.authentication.login.utilities;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a view's window for the soft keyboard: after each layout pass, the keyboard counts as
 * shown when the visible part of the window is shorter than the root view by more than a quarter
 * of the root's height. The listener hears only changes.
 */
public class KeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface IKeyboardListener {
        void onKeyboardVisibilityChanged(boolean newValue);
    }

    private final View _rootView;
    private final IKeyboardListener _listener;
    private boolean _keyboardVisible;

    public KeyboardObserver(View rootView, IKeyboardListener listener) {
        _rootView = rootView;
        _listener = listener;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        _rootView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = _rootView.getRootView().getHeight();
        boolean keyboardVisible = rootHeight > 0 && (rootHeight - visible.height()) > rootHeight / 4;
        if (keyboardVisible != _keyboardVisible) {
            _keyboardVisible = keyboardVisible;
            if (_listener != null) {
                _listener.onKeyboardVisibilityChanged(keyboardVisible);
            }
        }
    }

    /**
     * Stops watching.
     */
    public void release() {
        _rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
