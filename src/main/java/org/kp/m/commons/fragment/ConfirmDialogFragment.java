/*
 * Shows a two-button confirmation dialog and reports the choice to an attached
 * ConfirmActionHandler. The newInstance overloads store the message, the button label resource
 * ids, the request code and an optional title id in the fragment's arguments Bundle.
 * onCreateDialog rebuilds the AlertDialog from that Bundle. The handler is held in a plain field,
 * so it must be set on the instance that is shown; it is not part of the arguments.
 */
package org.kp.m.commons.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.kp.m.commons.R;

public class ConfirmDialogFragment extends DialogFragment
{
    public interface ConfirmActionHandler
    {
        void alertConfirmed(int requestCode);

        void alertDenied();
    }

    /**
     * The label arguments are string resource ids and are passed to the builder's
     * setPositiveButton and setNegativeButton as ids. No TITLE_ID is stored here, so a dialog made
     * by this overload has no title.
     */
    public static ConfirmDialogFragment newInstance(String msg, int label_confirm, int label_cancel, int request)
    {
        Bundle bundle = new Bundle();
        bundle.putString("MESSAGE", msg);
        bundle.putInt("LABEL_CONFIRM", label_confirm);
        bundle.putInt("LABEL_CANCEL", label_cancel);
        bundle.putInt("REQUEST", request);
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ConfirmDialogFragment newInstance(int titleId, String message, int request)
    {
        // Uses R.string.confirm and R.string.close as the default button labels.
        return newInstance(titleId, message, R.string.confirm, R.string.close, request);
    }

    public static ConfirmDialogFragment newInstance(int titleId, String message, int label_confirm, int label_cancel, int request)
    {
        ConfirmDialogFragment fragment = newInstance(message, label_confirm, label_cancel, request);
        // The title is added only after the base overload has created the Bundle. onCreateDialog
        // checks for the key with containsKey, so dialogs without a title skip setTitle.
        fragment.getArguments().putInt("TITLE_ID", titleId);
        return fragment;
    }

    /**
     * When this field is null, both button listeners do nothing and the dialog simply closes.
     */
    public ConfirmActionHandler confirmActionHandler;

    public void setConfirmActionHandler(ConfirmActionHandler confirmActionHandler)
    {
        this.confirmActionHandler = confirmActionHandler;
    }

    public static ConfirmActionHandler getConfirmActionHandler(ConfirmDialogFragment fragment)
    {
        return fragment.confirmActionHandler;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getArguments().getString("MESSAGE"));
        builder.setPositiveButton(getArguments().getInt("LABEL_CONFIRM"), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {
                // The handler is looked up at click time, so a handler set after the dialog was
                // created is still used. The -1 default applies only if REQUEST is missing, and
                // every newInstance overload stores it.
                if (getConfirmActionHandler(ConfirmDialogFragment.this) != null)
                    getConfirmActionHandler(ConfirmDialogFragment.this).alertConfirmed(getArguments().getInt("REQUEST", -1));
            }
        });

        builder.setNegativeButton(getArguments().getInt("LABEL_CANCEL"), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {
                // A negative click passes no request code, so a handler shared by several dialogs
                // cannot tell which of them was denied.
                if (getConfirmActionHandler(ConfirmDialogFragment.this) != null)
                    getConfirmActionHandler(ConfirmDialogFragment.this).alertDenied();
            }
        });

        if (getArguments().containsKey("TITLE_ID"))
        {
            builder.setTitle(getArguments().getInt("TITLE_ID"));
        }

        return builder.create();
    }
}
