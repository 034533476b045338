/*
 * Asks the user to confirm leaving the web view, either to open a URI in another app or to
 * download a file, and reports the choice to a listener. newInstance packs the action code, URI
 * and download details into the fragment arguments. onCreate then takes them from the saved state
 * or the arguments and picks up a target fragment that implements the listener. onCreateDialog
 * builds the message and buttons for the action, and each button routes through the notify
 * methods. If there is no listener, the dialog only dismisses itself.
 */
package com.brivitra.patientengagement.core.mychartweb;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brivitra.patientengagement.core.R;

public class ExternalJumpDialogFragment extends DialogFragment {

    /**
     * Callback for the user's choice; the host decides what to do and whether to close the dialog.
     */
    public interface ExternalJumpListener {
        void onYesClicked(Action action, Uri uri, FileDownloadArgs fileDownloadArgs);

        void onNoClicked(Uri uri);
    }


    /**
     * Each action has a stable int code so it can be stored in a Bundle and restored after
     * recreation.
     */
    public enum Action {
        LAUNCH_APP(0),
        DOWNLOAD_FILE(1);

        // Int code of an action, for storing in a Bundle
        public static int toCode(Action action) {
            return action.value;
        }

        // Action for an int code, or null if the code is unknown
        public static Action fromCode(int value) {
            return fromValue(value);
        }

        private int value;

        Action(int value) {
            this.value = value;
        }

        /**
         * Maps 0 to LAUNCH_APP and 1 to DOWNLOAD_FILE; any other code, such as a missing Bundle
         * entry read as a default, gives null.
         */
        private static Action fromValue(int val) {
            switch (val) {
                case 0:
                    return LAUNCH_APP;
                case 1:
                    return DOWNLOAD_FILE;
                default:
                    return null;
            }
        }
    }

    /**
     * Set either through setListener or in onCreate from the target fragment.
     */
    public ExternalJumpListener listener;
    public Action action;
    public Uri targetUri;
    public FileDownloadArgs fileArgs;

    public static final String ACTION_KEY = "ExternalJumpDialogFragment.ACTION_KEY";
    public static final String TARGET_URI_KEY = "ExternalJumpDialogFragment.TARGET_URI_KEY";
    public static final String FILE_ARGS_KEY = "ExternalJumpDialogFragment.FILE_ARGS_KEY";


    /**
     * Null URI or file args are stored as null entries and come back as null in onCreate.
     */
    public static ExternalJumpDialogFragment newInstance(@NonNull Action action, @Nullable Uri uri, @Nullable FileDownloadArgs fileArgs) {
        Bundle arguments = new Bundle();
        arguments.putInt(ACTION_KEY, Action.toCode(action));
        arguments.putParcelable(TARGET_URI_KEY, uri);
        arguments.putParcelable(FILE_ARGS_KEY, fileArgs);

        ExternalJumpDialogFragment fragment = new ExternalJumpDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setListener(ExternalJumpListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores values kept under the same keys used for the arguments.
        if (savedInstanceState != null) {
            action = Action.fromCode(savedInstanceState.getInt(ACTION_KEY));
            targetUri = savedInstanceState.getParcelable(TARGET_URI_KEY);
            fileArgs = savedInstanceState.getParcelable(FILE_ARGS_KEY);
        }

        // If either the URI or the file details are still null, all three values, including any
        // restored action, are reread from the arguments. With a LAUNCH_APP action and no file
        // details this happens on every creation.
        if (targetUri == null || fileArgs == null) {
            if (getArguments() != null) {
                action = Action.fromCode(getArguments().getInt(ACTION_KEY));
                targetUri = getArguments().getParcelable(TARGET_URI_KEY);
                fileArgs = getArguments().getParcelable(FILE_ARGS_KEY);
            }
        }

        // A target fragment that implements the listener replaces any listener set earlier through
        // setListener, and this happens again each time the fragment is created.
        if (this.getTargetFragment() instanceof ExternalJumpListener) {
            listener = (ExternalJumpListener) this.getTargetFragment();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        int positiveStringId = 0;
        int negativeStringId = 0;
        // Back presses and outside touches don't close the dialog, so only the buttons end it.
        setCancelable(false);

        // With a null action no message is set and both button text ids stay 0.
        if (action != null) {
            switch (action) {
                case DOWNLOAD_FILE:
                    builder.setMessage(R.string.wp_core_mychartweb_download);
                    positiveStringId = R.string.wp_core_mychartweb_download_yes;
                    negativeStringId = R.string.wp_core_mychartweb_download_no;
                    break;
                // Covers LAUNCH_APP; the message names the URI only when one is present, otherwise
                // only the button texts are set.
                default:
                    if (targetUri != null) {
                        builder.setMessage(getString(R.string.wp_core_mychartweb_opennewapp, targetUri.toString()));
                    }
                    positiveStringId = R.string.wp_core_mychartweb_opennewapp_yes;
                    negativeStringId = R.string.wp_core_mychartweb_opennewapp_no;
            }
        }

        builder.setPositiveButton(positiveStringId, (dialog, which) -> onPositiveClick(dialog, which));
        builder.setNegativeButton(negativeStringId, (dialog, which) -> onNegativeClick(dialog, which));

        return builder.create();
    }

    private void onPositiveClick(DialogInterface dialog, int which) {
        notifyYesClicked();
    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        notifyNoClicked();
    }

    /**
     * With a listener, the listener decides what follows; without one, the dialog just closes.
     */
    public final void notifyNoClicked() {
        if (listener != null) {
            listener.onNoClicked(targetUri);
        } else {
            dismiss();
        }
    }

    /**
     * Passes all three stored values, so the listener can tell a launch from a download by the
     * action and use the file details for downloads.
     */
    public final void notifyYesClicked() {
        if (listener != null) {
            listener.onYesClicked(action, targetUri, fileArgs);
        } else {
            dismiss();
        }
    }
}
