package epic.mychart.android.library.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Shows the dialog a builder describes (a progress message, a choice list ...) as a fragment, so that
 * it outlives rotation, and tells a listener when it is dismissed or cancelled.
 */
public class ProgressDialogFragment extends DialogFragment {

    /**
     * Told when the dialog goes away.
     */
    public interface DialogDismissListener {
        void onDismiss(DialogInterface dialog);

        default void onCancel(DialogInterface dialog) {
        }
    }

    @Nullable
    private AlertDialog.Builder dialogBuilder;
    @Nullable
    private DialogDismissListener dialogListener;

    public static ProgressDialogFragment newInstance() {
        return new ProgressDialogFragment();
    }

    public void setDialogBuilder(@Nullable AlertDialog.Builder builder) {
        this.dialogBuilder = builder;
    }

    public void setDialogListener(@Nullable DialogDismissListener listener) {
        this.dialogListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (dialogBuilder == null) {
            // Recreated without its builder (process death): nothing to show any more.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return new Dialog(requireContext());
        }
        return dialogBuilder.create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dialogListener != null) {
            dialogListener.onDismiss(dialog);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (dialogListener != null) {
            dialogListener.onCancel(dialog);
        }
    }
}
