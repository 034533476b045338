/*
 * Shows a modal progress spinner as a DialogFragment, optionally with a message and positive and
 * negative buttons. getInstance stores the options in the arguments bundle. The static show
 * helpers first dismiss any dialog found under tagKey and then show a new one under that tag.
 * onCreateDialog builds the AlertDialog from the stored arguments. Events go to a single
 * LoadingDialogListener, set through setListener or taken from the hosting activity in onAttach,
 * and onActivityCreated wires the dialog's cancel and dismiss events to it.
 */
package com.brivitra.patientengagement.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

public class LoadingDialog extends DialogFragment {
    /**
     * Bundle keys for the arguments read in onCreateDialog and onActivityCreated; tagKey is
     * instead the fragment tag that the show and dismiss helpers search for.
     */
    public static String messageKey = "LoadingDialog$Message";
    public static String positiveKey = "LoadingDialog$Positive";
    public static String negativeKey = "LoadingDialog$Negative";
    public static String cancelableKey = "LoadingDialog$Cancel";
    public static String tagKey = "LoadingDialog$Tag";
    /**
     * Receives button, cancel and dismiss events, and every use checks it for null, so a dialog
     * with no listener still works. As a plain field it is not stored in the arguments bundle.
     */
    public LoadingDialogListener listener;

    /**
     * Queries the FragmentManager based on the tagKey, and if a LoadingDialog was successfully found,
     * dismisses it, and calls the onDialogDismiss method of the LoadingDialogListener.
     */
    public static void dismissLoadingIndicator(Fragment fragment) {
        // Finding nothing under tagKey does nothing. The listener hears of the dismissal only
        // through the dismiss listener installed in setDialogListeners.
        LoadingDialog loadingDialog = (LoadingDialog) fragment.getFragmentManager().findFragmentByTag(tagKey);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Creates a LoadingDialog, dismisses any existing dialog, and shows the dialog.
     */
    public static void showLoadingIndicator(Fragment fragment) {
        // Dismissing first keeps a second spinner from stacking on one already shown under the
        // same tag. No listener is set here, so events reach only an activity that implements the
        // interface.
        dismissLoadingIndicator(fragment);
        LoadingDialog dialog = getDefaultLoadingInstance();
        dialog.show(fragment.getFragmentManager(), tagKey);
    }

    /**
     * Queries the FragmentManager based on the tagKey, and if a LoadingDialog was successfully found,
     * dismisses it, and calls the onDialogDismiss method of the LoadingDialogListener.
     */
    public static void dismissLoadingIndicator(FragmentManager manager) {
        LoadingDialog loadingDialog = (LoadingDialog) manager.findFragmentByTag(tagKey);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Creates a LoadingDialog, dismisses any existing dialog, and shows the dialog.
     * @param listener LoadingDialogListener callbacks
     */
    public static void showLoadingIndicator(FragmentManager manager, LoadingDialogListener listener) {
        dismissLoadingIndicator(manager);
        LoadingDialog dialog = getDefaultLoadingInstance();
        // Set before show, but onAttach later replaces it when the hosting activity itself
        // implements LoadingDialogListener.
        dialog.setListener(listener);
        dialog.show(manager, tagKey);
    }

    /**
     * @return A LoadingDialog set to not cancelable and with no message. The activity that creates the
     * LoadingDialog will need to call {@link #dismissLoadingIndicator(Fragment)}.
     *
     */
    public static LoadingDialog getDefaultLoadingInstance() {
        // Not cancelable and with no message or buttons, so the dialog shows only the spinner and
        // the back key does not close it.
        return getInstance(false, null, null, null);
    }

    public static LoadingDialog getInstance(boolean isCancelable, @Nullable String message, @Nullable String positiveText, @Nullable String negativeText) {
        LoadingDialog loadingDialog = new LoadingDialog();
        Bundle args = new Bundle();
        // The cancel flag is always stored, while null or blank texts are left out and later read
        // as no message or no button. For example, getInstance(true, "  ", "OK", null) gives a
        // cancelable dialog with an OK button and a hidden message view.
        args.putBoolean(cancelableKey, isCancelable);
        if (!StringUtils2.isNullOrWhiteSpace(message)) {
            args.putString(messageKey, message);
        }
        if (!StringUtils2.isNullOrWhiteSpace(positiveText)) {
            args.putString(positiveKey, positiveText);
        }

        if (!StringUtils2.isNullOrWhiteSpace(negativeText)) {
            args.putString(negativeKey, negativeText);
        }
        loadingDialog.setArguments(args);
        return loadingDialog;
    }

    public final void setListener(LoadingDialogListener listener) {
        this.listener = listener;
    }

    public final void setDialogListeners(Dialog dialog, final LoadingDialogListener listener) {
        // These replace the DialogFragment's own dialog listeners, so each first passes the event
        // to the fragment, which removes itself on dismiss. Cancelling a dialog also dismisses it,
        // so a cancel reports onDialogCanceled and then onDialogDismiss.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                LoadingDialog.this.onCancel(dialog);
                if (listener != null) {
                    listener.onDialogCanceled();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LoadingDialog.this.onDismiss(dialog);
                if (listener != null) {
                    listener.onDialogDismiss();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Dialog dialog = getDialog();
        // Runs after onCreateDialog, so getDialog returns the AlertDialog built there, and the
        // listener passed is whichever one is current at this point.
        setDialogListeners(dialog, listener);

        // Only an explicit true value makes the dialog cancelable; null arguments or a missing key
        // fall to the non-cancelable branch.
        if (getArguments() != null && getArguments().containsKey(cancelableKey) && getArguments().getBoolean(cancelableKey)) {
            setCancelable(true);

        }
        else {
            setCancelable(false);


        }
        // Applied in both branches, so even a cancelable dialog is not closed by a tap outside it.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // An activity host that implements the interface overrides any listener set earlier,
        // because onAttach runs when the show transaction executes.
        if (context instanceof LoadingDialogListener) {
            this.listener = (LoadingDialogListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.wp_loading_dialog, null);

        TextView messageView = (TextView) view.findViewById(R.id.wp_loading_message);
        // Reads the arguments without a null check, so the fragment is expected to come from
        // getInstance, which always sets a bundle.
        if (getArguments().containsKey(messageKey) && !StringUtils2.isNullOrWhiteSpace(getArguments().getString(messageKey))) {
            messageView.setText(getArguments().getString(messageKey));
        }
        else {
            messageView.setVisibility(View.GONE);
        }

        ProgressBar progressbar = (ProgressBar) view.findViewById(R.id.Loading_Progress);
        progressbar.setIndeterminate(true);

        builder.setView(view);
        if (getArguments().containsKey(positiveKey) && !StringUtils2.isNullOrWhiteSpace(getArguments().getString(positiveKey))) {
            // AlertDialog buttons also dismiss the dialog after the click, so
            // onPositiveDialogClicked is followed by onDialogDismiss. The listener field is read
            // at click time.
            builder.setPositiveButton(getArguments().getString(positiveKey), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (listener != null) {
                        listener.onPositiveDialogClicked();
                    }
                }
            });
        }

        if (getArguments().containsKey(negativeKey) && !StringUtils2.isNullOrWhiteSpace(getArguments().getString(negativeKey))) {
            builder.setNegativeButton(getArguments().getString(negativeKey), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (listener != null) {
                        listener.onNegativeDialogClicked();
                    }
                }
            });

        }
        return builder.create();
    }

    public interface LoadingDialogListener {
        /**
         * Called for every dismissal, including those that follow a cancel, a button click or a
         * dismissLoadingIndicator call.
         */
        void onDialogDismiss();

        void onDialogCanceled();

        void onPositiveDialogClicked();

        void onNegativeDialogClicked();
    }
}
