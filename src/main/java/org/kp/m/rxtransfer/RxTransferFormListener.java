/*
 * Callbacks a transfer form uses to report keyboard dismissal, typed characters, allergy input and
 * whether the continue button should be enabled.
 */
package org.kp.m.rxtransfer;

import android.widget.EditText;

import org.kp.m.widget.KPEditText;

public interface RxTransferFormListener {
    void hideKeyBoard();

    void onCharacterAllowedCallBack(KPEditText editText);

    void onNoKnownAllergiesCheckboxCallBack(boolean isChecked);

    void onOtherAllergiesCallback(EditText editText, int start, int count);

    void updateContinueButton(boolean isEnabled);
}
