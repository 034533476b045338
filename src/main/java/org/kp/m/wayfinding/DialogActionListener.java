/*
 * Callback contract for a dialog's try-again and go-back button clicks.
 */
package org.kp.m.wayfinding;

import android.content.DialogInterface;

public interface DialogActionListener {
    void onTryAgainButtonClick(DialogInterface dialog);

    void onGoBackButtonClick(DialogInterface dialog);
}
