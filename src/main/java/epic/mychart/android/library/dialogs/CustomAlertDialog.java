/*
 * Adds one option to the AppCompat alert builder: setShowProgress(true) puts a centred
 * ProgressBar, padded 16dp, into the dialog's custom view slot. Passing false leaves the builder
 * unchanged, and either way the builder is returned for chaining.
 */
package epic.mychart.android.library.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/**
 * An alert dialog builder that can show a spinning progress indicator next to its message.
 */
public class CustomAlertDialog extends AlertDialog.Builder {

    public CustomAlertDialog(Context context) {
        super(context);
    }

    public CustomAlertDialog setShowProgress(boolean showProgress) {
        if (showProgress) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setGravity(Gravity.CENTER);
            // Converts 16dp to pixels: on a density-2.0 screen, 16 * 2.0 = 32 px on each side.
            int padding = Math.round(16 * getContext().getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(getContext()));
            // Replaces any custom view set earlier on this builder.
            setView(layout);
        }
        return this;
    }
}
