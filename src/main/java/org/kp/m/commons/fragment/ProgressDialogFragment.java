/*
 * Shows a progress dialog with a message that is either literal text or a string resource, and
 * forwards user cancellation to a listener. createWithMessage records the message form in the
 * arguments through the MESSAGE_TYPE flag. onCreateDialog uses that flag to decide how to resolve
 * the text. The dialog itself is built by AlertDialogWithProgressBarKt.createCustomProgressBar and
 * kept in progressDialog.
 */
package org.kp.m.commons.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.kp.m.widget.view.progressbar.AlertDialogWithProgressBarKt;

public class ProgressDialogFragment extends DialogFragment
{
    public interface CancelListener
    {
        void onCancel();
    }

    public static ProgressDialogFragment createWithMessage(int messageId, String messageString, boolean cancelable, boolean useThemeWrapper)
    {
        final Bundle bundle = new Bundle();
        // MESSAGE_ID is always stored. If messageString is null and messageId is -1, MESSAGE_TYPE
        // is left out, getBoolean reads it as false, and onCreateDialog takes the resource path
        // with the stored id.
        bundle.putInt("MESSAGE_ID", messageId);

        if (messageString != null)
        {
            bundle.putString("MESSAGE_ID_STRING", messageString);
            bundle.putBoolean("MESSAGE_TYPE", true); //true indicates string
        }
        else if (messageId != -1)
        {
            bundle.putInt("MESSAGE_ID", messageId);
            bundle.putBoolean("MESSAGE_TYPE", false); //false indicates resource id
        }

        bundle.putBoolean("CANCELABLE", cancelable);
        bundle.putBoolean("USE_THEME_WRAPPPER", useThemeWrapper);
        final ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setArguments(bundle);
        // Cancelability is set both on the fragment and, through the CANCELABLE argument, on the
        // dialog that onCreateDialog builds.
        fragment.setCancelable(cancelable);

        return fragment;
    }


    public static ProgressDialogFragment newInstance(int messageId, boolean cancelable)
    {
        return createWithMessage(messageId, null, cancelable, false);
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        CancelListener cancelListener = null;
        Fragment targetFragment = getTargetFragment();

        // The target fragment takes priority: when it implements CancelListener, the activity is
        // not notified, even if it also implements the interface.
        if (targetFragment instanceof CancelListener)
            cancelListener = (CancelListener) targetFragment;
        else if (getActivity() instanceof CancelListener)
            cancelListener = (CancelListener) getActivity();

        if (cancelListener != null)
            cancelListener.onCancel();

        // The listener runs before the superclass's onCancel.
        super.onCancel(dialog);
    }

    public AlertDialog progressDialog = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        String message;
        if (getArguments().getBoolean("MESSAGE_TYPE"))
        {
            //if type is string
            message = getArguments().getString("MESSAGE_ID_STRING");
        }
        else
        {
            //else type is integer
            message = getResources().getString(getArguments().getInt("MESSAGE_ID"));
        }

        // The same resolved message string is passed as both text arguments of
        // createCustomProgressBar.
        progressDialog = AlertDialogWithProgressBarKt.createCustomProgressBar(requireActivity(), message, message, null, null, getArguments().getBoolean("CANCELABLE"));
        return progressDialog;
    }
}
