/*
 * Shows a one-button message dialog and tells its hosts when the button is pressed or the dialog
 * is dismissed. The newInstance overloads layer optional arguments onto one Bundle: the message,
 * the label and the request code always; the title and the outside-touch flag for the titled
 * overloads; and a theme only for the last overload. onCreateDialog reads back only the keys that
 * are present. Callbacks go to whichever of the host activity and the target fragment implement
 * PositiveActionListener or DismissListener.
 */
package org.kp.m.commons.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.kp.m.commons.R;

public class MessageDialogFragment extends DialogFragment
{
    public interface PositiveActionListener
    {
        void onPositiveAction();
    }

    public interface DismissListener
    {
        void alertDismissed(int request);
    }

    public static MessageDialogFragment newInstance(String msg, int request)
    {
        // Uses the platform's android.R.string.ok as the label. The titled overloads use the
        // module's own R.string.ok instead.
        return newInstance(msg, android.R.string.ok, request);
    }

    public static MessageDialogFragment newInstance(String msg, int label, int request)
    {
        Bundle bundle = new Bundle();
        bundle.putString("MESSAGE", msg);
        bundle.putInt("LABEL", label);
        bundle.putInt("REQUEST", request);
        MessageDialogFragment fragment = new MessageDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static MessageDialogFragment newInstance(int titleId, String message, int request)
    {
        // By default a tap outside the dialog cancels it.
        return newInstance(titleId, message, request, true);
    }

    public static MessageDialogFragment newInstance(int titleId, String message, int request, boolean canceledIfTouchedOutside)
    {
        MessageDialogFragment fragment = newInstance(message, R.string.ok, request);
        fragment.getArguments().putInt("TITLE_ID", titleId);
        fragment.getArguments().putBoolean("CANCELED_IF_TOUCHED_OUTSIDE", canceledIfTouchedOutside);
        return fragment;
    }

    public static MessageDialogFragment newInstance(int titleId, String message, int request, boolean canceledIfTouchedOutside, @StyleRes int themeId)
    {
        MessageDialogFragment fragment = MessageDialogFragment.newInstance(titleId, message, request, canceledIfTouchedOutside);
        fragment.getArguments().putInt("THEME_ID", themeId);
        return fragment;
    }

    private void onPositiveButtonClicked(DialogInterface dialog, int which)
    {
        // Only the host activity is asked about the positive action; the target fragment is never
        // checked for PositiveActionListener.
        if (getActivity() instanceof PositiveActionListener)
            ((PositiveActionListener) getActivity()).onPositiveAction();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder;

        // With THEME_ID the builder gets a ContextThemeWrapper around the activity, so the dialog
        // takes that style instead of the activity's theme.
        if (getArguments().containsKey("THEME_ID"))
        {
            int theme_id = getArguments().getInt("THEME_ID");
            builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), theme_id));
        }
        else
            builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(getArguments().getString("MESSAGE"));
        builder.setPositiveButton(getArguments().getInt("LABEL"),
                (dialog, which) -> MessageDialogFragment.this.onPositiveButtonClicked(dialog, which));

        if (getArguments().containsKey("TITLE_ID"))
        {
            builder.setTitle(getArguments().getInt("TITLE_ID"));
        }

        AlertDialog dialog = builder.create();

        //set whether the dialog is canceled when touched outside of it
        if (getArguments().containsKey("CANCELED_IF_TOUCHED_OUTSIDE"))
            dialog.setCanceledOnTouchOutside(getArguments().getBoolean("CANCELED_IF_TOUCHED_OUTSIDE"));

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // Both checks run independently. If the activity and the target fragment both implement
        // DismissListener, each of them receives alertDismissed with the same request code.
        super.onDismiss(dialog);
        if (getActivity() instanceof DismissListener)
        {
            // REQUEST is always stored by the newInstance overloads, so the getInt fallback of 0
            // is not reached for fragments created through them.
            int request = getArguments().getInt("REQUEST");
            ((DismissListener) getActivity()).alertDismissed(request);
        }

        if (getTargetFragment() instanceof DismissListener)
        {
            int request = getArguments().getInt("REQUEST");
            ((DismissListener) getTargetFragment()).alertDismissed(request);
        }
    }
}
