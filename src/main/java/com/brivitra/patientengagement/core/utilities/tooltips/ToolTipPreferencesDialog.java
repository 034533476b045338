package com.brivitra.patientengagement.core.utilities.tooltips;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.brivitra.patientengagement.core.R;

/**
 * Management dialog for the tool tips
 */
public class ToolTipPreferencesDialog extends DialogFragment {

    /**
     * Close button handler; selections are already applied as they are checked.
     */
    public static void onCloseClicked(DialogInterface dialog, int id) {
    }

    /**
     * Applies the checked state of a tooltip.
     */
    public static void onToolTipChecked(DialogInterface dialog, int which, boolean isChecked) {
        // The which argument indexes into ToolTipManager.getToolTips(). Only the flag changes
        // here; views are added or removed when createToolTips runs.
        ToolTipManager.setToolTipActive(which, isChecked);
    }

    /**
     * Returns a new dialog on every call.
     */
    public static ToolTipPreferencesDialog getInstance() {
        return new ToolTipPreferencesDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The checked array is the manager's live array, so the list opens with the current
        // states.
        builder.setTitle(R.string.wp_preferences_tool_tips_title)
               .setMultiChoiceItems(ToolTipManager.getToolTips(),
                                        ToolTipManager.getActiveToolTips(),
                                                        (dialog, which, isChecked) -> onToolTipChecked(dialog, which, isChecked))
               .setPositiveButton(R.string.wp_core_mychartweb_close, (dialog, which) -> onCloseClicked(dialog, which));

        // Create the AlertDialog object and return it
        return builder.create();
    }
}
