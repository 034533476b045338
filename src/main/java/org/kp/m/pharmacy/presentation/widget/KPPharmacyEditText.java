/*
 * Pharmacy variant of KPEditText whose only change is how key events are handled before the input
 * method sees them.
 */
package org.kp.m.pharmacy.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import org.kp.m.widget.KPEditText;

public class KPPharmacyEditText extends KPEditText {


    public KPPharmacyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KPPharmacyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KPPharmacyEditText(Context context) {
        super(context);
    }
    /**
     * Returning false without calling super skips KPEditText's own handling and leaves every
     * pre-IME key event unconsumed.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        return false;
    }
}
