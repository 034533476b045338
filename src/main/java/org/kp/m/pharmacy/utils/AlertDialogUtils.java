/*
 * Static helpers that build and show Android alert dialogs for pharmacy screens: a call-or-cancel
 * prompt that starts a phone intent, a general dialog builder whose parts are each optional, and a
 * cart-full notice filled from content values. Each method works only from the Context it is given
 * and keeps no state between calls.
 */
package org.kp.m.pharmacy.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.commons.util.DialogUtils;
import org.kp.m.pharmacy.PharmacyIntentFactory;
import org.kp.m.widget.R;

public abstract class AlertDialogUtils {

    /**
     * Shows the number as the dialog message with Call and Cancel buttons. A single listener
     * handles both buttons: it starts the call intent only on the positive button, and either
     * button dismisses the dialog.
     */
    public static void buildPhoneCallDialog(final Context context, final String phoneNumber) {
        AlertDialog dialog = DialogUtils.createAlertDialog(context, 0, phoneNumber, org.kp.m.pharmacy.R.string.call, org.kp.m.pharmacy.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        switch (i) {
                            case DialogInterface.BUTTON_POSITIVE:
                                context.startActivity(PharmacyIntentFactory.buildIntentForCall(phoneNumber));
                                dialog.dismiss();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                        }
                    }
                });
        dialog.setCancelable(true);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();

    }

    /**
     * Returns a new {@link AlertDialog} with the given configuration.
     *
     * @param context         : Context
     * @param title           alert title
     * @param message         alert message
     * @param positiveBtnId   positive button title resId
     * @param negativeBtnId   negative button title resId
     * @param onClickListener positive and negative button click listener
     * @return alert dialog
     */
    public static AlertDialog createAlertDialog(Context context, String title, String message, int positiveBtnId, int negativeBtnId, final DialogInterface.OnClickListener onClickListener) {
        // A null listener falls back to a dismiss-only listener, so both buttons still close the
        // dialog.
        DialogInterface.OnClickListener btnListener = onClickListener != null ? onClickListener : new BaseActivity.DismissClickListener();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        // A button resource id of zero or less leaves that button out, so passing 0 gives a dialog
        // without it.
        if (positiveBtnId > 0) {
            builder.setPositiveButton(positiveBtnId, btnListener);
        }
        if (negativeBtnId > 0) {
            builder.setNegativeButton(negativeBtnId, btnListener);
        }

        return builder.create();
    }

    public static void showShoppingCartFullAlert(Context context) {

        String alertMessage;


        int maxCartsLimit = PharmacyFieldValidator.getMaxLimitForCart();


        // A missing or empty content message becomes "", so the replace below never runs on null.
        alertMessage = ContentValuesUtil.shoppingCartFullTextMessage() != null && ContentValuesUtil.shoppingCartFullTextMessage().length() > 0 ? ContentValuesUtil.shoppingCartFullTextMessage() : "";

        // Fills the "[#]" placeholder with the cart limit; for example, "Up to [#] items" with a
        // limit of 5 becomes "Up to 5 items".
        alertMessage = alertMessage.replace("[#]", "" + maxCartsLimit);

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        // The title is set only when the content supplies a non-empty one; otherwise the dialog
        // shows just the message and OK.
        if (ContentValuesUtil.shoppingCartFullTextTitle() != null && ContentValuesUtil.shoppingCartFullTextTitle().length() > 0) {
            dialog.setTitle(ContentValuesUtil.shoppingCartFullTextTitle());
        }
        dialog.setMessage(alertMessage);
        dialog.setPositiveButton(R.string.button_ok, new BaseActivity.DismissClickListener());
        dialog.create().show();
    }

}
