/*
 * Builds alert dialogs as DialogFragments whose content lives in the fragment's arguments bundle.
 * The factory methods resolve an optional theme, and newInstance stores the title, the message,
 * the layout flag and the button colors in the bundle. The add*Button methods then write button
 * titles into that same bundle and keep their listeners in fields, so they must be called after
 * newInstance and before the dialog is created. onCreateDialog reads the bundle to build the
 * AlertDialog. Once the dialog is shown, an on-show callback colors the buttons and sets the
 * message direction.
 */
package com.brivitra.patientengagement.core.utilities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;

abstract public class AlertFragments {
    /**
     * Either a null context or a context with no organization gives a null theme, so no button
     * color keys are stored and the dialog keeps its default button colors.
     */
    public static AlertFragment makeAlertFragment(@NonNull Context context, @Nullable OrganizationContext organizationContext, @Nullable CharSequence title, @NonNull CharSequence message, @NonNull Boolean cancelable) {
        IPETheme theme = organizationContext == null || organizationContext.getOrganization() == null ? null : organizationContext.getOrganization().getTheme();
        return makeAlertFragment(context, theme, title, message, cancelable);
    }

    public static AlertFragment makeAlertFragment(@NonNull Context context, @Nullable IPETheme theme, @Nullable CharSequence title, @NonNull CharSequence message, @NonNull Boolean cancelable) {
        // alwaysInLTR defaults to false, so the message may be switched to right-to-left when the
        // app resources mark the layout as RTL.
        return makeAlertFragment(context, theme, title, message, cancelable, false);
    }

    public static AlertFragment makeAlertFragment(@NonNull Context context, @Nullable IPETheme theme, @Nullable CharSequence title, @NonNull CharSequence message, @NonNull Boolean cancelable, @NonNull Boolean alwaysInLTR) {
        return AlertFragment.newInstance(context, theme, title, message, cancelable, alwaysInLTR);
    }

    public static class AlertFragment extends DialogFragment {

        /**
         * Unlike the titles, these listeners are held only in fields, not in the arguments bundle;
         * a null listener just means the button dismisses without a callback.
         */
        public DialogInterface.OnClickListener buttonListener;
        public DialogInterface.OnClickListener positiveButtonListener;
        public DialogInterface.OnClickListener neutralButtonListener;
        public DialogInterface.OnClickListener negativeButtonListener;
        public DialogInterface.OnCancelListener cancelListener;

        /**
         * Runs from the on-show listener because the buttons and the message TextView can only be
         * looked up once the dialog has been shown; button colors are applied first, then the
         * direction.
         */
        private void applyMessageDirection(AlertDialog dialog, boolean alwaysInLTR, DialogInterface dialogInterface) {
            applyButtonColors(dialog);
            // RTL is forced only when a context exists, the caller did not ask for left-to-right,
            // and the wp_is_right_to_left resource is true; in every other case the message keeps
            // its default direction.
            if (getContext() != null && !alwaysInLTR && getContext().getResources().getBoolean(R.bool.wp_is_right_to_left)) {
                TextView msgTv = dialog.findViewById(android.R.id.message);
                if (msgTv != null) {
                    msgTv.setTextDirection(View.TEXT_DIRECTION_RTL);
                }
            }
        }

        public static AlertFragment newInstance(Context context, IPETheme theme, CharSequence title, CharSequence message, Boolean cancelable, Boolean alwaysInLTR) {
            AlertFragment alertFragment = new AlertFragment();

            // Supply title and message as arguments
            Bundle bundle = new Bundle();
            bundle.putCharSequence("title", title);
            bundle.putCharSequence("message", message);
            bundle.putBoolean("alwaysInLTR", alwaysInLTR);

            // With a null theme the color keys are left out, so getInt later returns 0, which
            // applyButtonColors treats as "leave unchanged". Positive and neutral buttons share
            // the tint color, while negative uses its own branded color.
            if (theme != null) {
                int buttonColor = theme.getBrandedColor(context, IPETheme.BrandedColor.TINT_COLOR);
                bundle.putInt("buttonColor", buttonColor);
                bundle.putInt("positiveButtonColor", buttonColor);
                bundle.putInt("neutralButtonColor", buttonColor);
                int negativeButtonColor = theme.getBrandedColor(context, IPETheme.BrandedColor.NEGATIVE_TEXT_COLOR);
                bundle.putInt("negativeButtonColor", negativeButtonColor);
            }

            alertFragment.setArguments(bundle);
            // Controls whether back or an outside touch can dismiss the dialog, which is also what
            // makes onCancel reachable.
            alertFragment.setCancelable(cancelable);
            return alertFragment;
        }

        /**
         * The generic button is placed in the positive slot by onCreateDialog. If a positive
         * button is also added, its title and listener replace this one. When arguments are
         * missing the title is dropped and only the listener is kept, so no button appears.
         */
        public void addButton(String title, DialogInterface.OnClickListener listener) {
            if (getArguments() != null) {
                getArguments().putString("buttonTitle", title);
            }
            buttonListener = listener;
        }

        public void addCancelListener(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
        }

        public void addNegativeButton(String title, DialogInterface.OnClickListener listener) {
            if (getArguments() != null) {
                getArguments().putString("negativeButtonTitle", title);
            }
            negativeButtonListener = listener;
        }

        public void addNeutralButton(String title, DialogInterface.OnClickListener listener) {
            if (getArguments() != null) {
                getArguments().putString("neutralButtonTitle", title);
            }
            neutralButtonListener = listener;
        }

        /**
         * Goes through addButton, so the localized OK button takes the positive slot.
         */
        public void addOKButton(@NonNull Context c, DialogInterface.OnClickListener listener) {
            addButton(c.getString(R.string.wp_generic_ok), listener);
        }

        public void addPositiveButton(String title, DialogInterface.OnClickListener listener) {
            if (getArguments() != null) {
                getArguments().putString("positiveButtonTitle", title);
            }
            positiveButtonListener = listener;
        }


        /**
         * A stored value of 0 counts as unset. The positive button is painted with buttonColor and
         * then with positiveButtonColor, so the latter wins whenever it is non-zero; newInstance
         * stores the same value in both.
         */
        public final void applyButtonColors(AlertDialog dialog) {
            if (getArguments() == null) {
                return;
            }
            int buttonColor = getArguments().getInt("buttonColor");
            int positiveButtonColor = getArguments().getInt("positiveButtonColor");
            int negativeButtonColor = getArguments().getInt("negativeButtonColor");
            int neutralButtonColor = getArguments().getInt("neutralButtonColor");

            TextView buttonView = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (buttonView != null && buttonColor != 0) {
                buttonView.setTextColor(buttonColor);
            }

            buttonView = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (buttonView != null && positiveButtonColor != 0) {
                buttonView.setTextColor(positiveButtonColor);
            }

            buttonView = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            if (buttonView != null && negativeButtonColor != 0) {
                buttonView.setTextColor(negativeButtonColor);
            }

            buttonView = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            if (buttonView != null && neutralButtonColor != 0) {
                buttonView.setTextColor(neutralButtonColor);
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            if (cancelListener != null) {
                cancelListener.onCancel(dialog);
            }
        }

        @Override
        @NonNull
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Build a dialog with a title, message and supplied buttons
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            // A fragment created without arguments still returns a dialog, just an empty one with
            // no title, message or buttons.
            if (getArguments() == null) {
                return alertDialogBuilder.create();
            }

            // Get the args from the arguments bundle
            CharSequence title = getArguments().getCharSequence("title");
            CharSequence message = getArguments().getCharSequence("message");
            String buttonTitle = getArguments().getString("buttonTitle");
            String positiveButtonTitle = getArguments().getString("positiveButtonTitle");
            String negativeButtonTitle = getArguments().getString("negativeButtonTitle");
            String neutralButtonTitle = getArguments().getString("neutralButtonTitle");
            boolean alwaysInLTR = getArguments().getBoolean("alwaysInLTR");

            // Add a title and message
            alertDialogBuilder.setTitle(title);
            alertDialogBuilder.setMessage(message);

            // Add supplied buttons
            if (!StringUtils2.isNullOrWhiteSpace(buttonTitle)) {
                alertDialogBuilder.setPositiveButton(buttonTitle, buttonListener);
            }

            if (!StringUtils2.isNullOrWhiteSpace(positiveButtonTitle)) {
                alertDialogBuilder.setPositiveButton(positiveButtonTitle, positiveButtonListener);
            }

            if (!StringUtils2.isNullOrWhiteSpace(negativeButtonTitle)) {
                alertDialogBuilder.setNegativeButton(negativeButtonTitle, negativeButtonListener);
            }

            if (!StringUtils2.isNullOrWhiteSpace(neutralButtonTitle)) {
                alertDialogBuilder.setNeutralButton(neutralButtonTitle, neutralButtonListener);
            }
            // Create an AlertDialog with the AlertDialogBuilder
            final AlertDialog dialog = alertDialogBuilder.create();

            //once inflated, will provide view access to text fields
            dialog.setOnShowListener(dialogInterface -> applyMessageDirection(dialog, alwaysInLTR,
                    dialogInterface));

            return dialog;
        }

    }
}
