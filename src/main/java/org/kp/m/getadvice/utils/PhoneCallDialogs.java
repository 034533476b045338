/*
 * Shows a dialog for a phone number. Its positive button starts a call through an intent from
 * IntentFactory, and its negative button only closes the dialog. The abstract class holds just
 * this one static helper.
 */
package org.kp.m.getadvice.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.kp.m.commons.IntentFactory;
import org.kp.m.commons.R;
import org.kp.m.commons.util.DialogUtils;

public abstract class PhoneCallDialogs {

    public static void buildPhoneCallDialog(final Context context, final String phoneNumber) {
        AlertDialog dialog = DialogUtils.createAlertDialog(context,
                0,
                phoneNumber,
                R.string.call,
                R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            // Dismissing after startActivity closes the dialog behind the dialer.
                            // Other button values match no case and are ignored.
                            case DialogInterface.BUTTON_POSITIVE:
                                context.startActivity(IntentFactory.buildIntentForPhoneCall(phoneNumber));
                                dialog.dismiss();
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                        }
                    }
                }
        );
        // Lets the back key close the dialog without pressing either button.
        dialog.setCancelable(true);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
    }
}
