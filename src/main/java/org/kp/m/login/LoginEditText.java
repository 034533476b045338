package org.kp.m.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * Custom subclass of EditText whose content can be read as a char array.
 */
public class LoginEditText extends EditText {

    public LoginEditText(final Context context) {
        super(context);
    }

    public LoginEditText(final Context context, final AttributeSet attr) {
        super(context, attr);
    }

    public LoginEditText(final Context context, final AttributeSet attr, final int defStyle) {
        super(context, attr, defStyle);
    }

    /**
     * Returns a new array holding a copy of the text, with length 0 when the field is empty. The
     * caller owns the array and can overwrite it without changing the field.
     */
    public char[] getData() {
        final char[] text = new char[getText().length()];
        getText().getChars(0, getText().length(), text, 0);
        return text;
    }

    // Pre-IME key events are dispatched straight to the view.
    @Override
    public boolean onKeyPreIme(final int keyCode, final KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    public void setKeyboardListener(final KeyboardListener listener) {
    }

    public interface KeyboardListener {
    }
}
