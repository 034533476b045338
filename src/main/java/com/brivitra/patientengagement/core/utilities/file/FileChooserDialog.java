/*
 * Shows a list dialog of the file chooser types stored in its arguments and reports either the
 * chosen type or a cancellation to a listener. newInstance packs the types' numeric values into
 * the argument bundle, and onCreateDialog reads them back through getAllowedTypes, sorted by
 * value, then maps each type to its button label, so list index i always matches types.get(i).
 * Item taps and the Cancel button pass through the static selectType and cancelSelection helpers
 * into notifyTypeSelected and notifyCanceled. Those prefer a target fragment implementing
 * FileUtil.FileChooserListener and fall back to the host activity; if neither implements it,
 * nothing is notified.
 */
package com.brivitra.patientengagement.core.utilities.file;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class FileChooserDialog extends DialogFragment {
    
    /**
     * Bundle key under which newInstance stores the allowed types' integer values and
     * getAllowedTypes reads them back.
     */
    private static final String ALLOWED_TYPES_KEY = "FileChooserChooserDialogFragment.ALLOWED_TYPES_KEY";
    
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // A cancel such as the back key reaches listeners through the same notifyCanceled path as
        // the Cancel button.
        super.onCancel(dialog);
        notifyCanceled();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Final so the click listener can capture it; its sorted order fixes which index each list
        // item has.
        final List<FileChooserType> types = getAllowedTypes();
        List<String> typeNames = new ArrayList<>();

        for (FileChooserType type : types) {
            typeNames.add(getString(type.getButtonText()));
        }

        // Labels are added in the same order as types, so the index passed to the item listener
        // picks types.get(index).
        final CharSequence[] items = typeNames.toArray(new CharSequence[0]);

        // dialog appearance
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.wp_core_filechooser_attachmenttitle);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int index) {
                // An index outside the list is ignored rather than throwing.
                if (index >= 0 && index < types.size()) {
                    FileChooserType tappedItem = types.get(index);
                    selectType(FileChooserDialog.this, tappedItem);
                }
            }
        });
        builder.setNegativeButton(R.string.wp_generic_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                cancelSelection(FileChooserDialog.this);
            }
        });

        // create dialog
        Dialog d = builder.create();
        // With outside touches disabled, a stray tap cannot close the dialog without a selection
        // or cancellation being reported.
        d.setCanceledOnTouchOutside(false);
        return d;
    }

    /**
     * Entry point used by the Cancel button; it forwards to notifyCanceled on the given dialog.
     */
    public static void cancelSelection(FileChooserDialog dialog) {
        dialog.notifyCanceled();
    }

    public static void selectType(FileChooserDialog dialog, FileChooserType type){
        dialog.notifyTypeSelected(type);
    }

    /**
     * Creates a new FileChooserDialog instance.
     *
     * @param types Which types should be allowed in this dialog.
     * @return new instance of dialog with provided allowed types.
     */
    public static FileChooserDialog newInstance(Set<FileChooserType> types) {
        Bundle args = new Bundle();
        // Only the integer values are stored, in whatever order the set iterates; for example
        // {FileChooser, ImageTaker} may be stored as [14, 10] and is sorted when read back.
        ArrayList<Integer> values = new ArrayList<>();
        for(FileChooserType type : types) {
            values.add(type.getValue());
        }
        args.putIntegerArrayList(ALLOWED_TYPES_KEY, values);

        FileChooserDialog dialog = new FileChooserDialog();
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * Creates a new FileChooserDialog instance with a target fragment.
     *
     * @param types Which types should be allowed in this dialog.
     * @param fragment Fragment that should be notified of a selected value.
     * @return new instance of dialog with provided allowed types.
     */
    public static <T extends Fragment & FileUtil.FileChooserListener>FileChooserDialog newInstance(Set<FileChooserType> types,
                                                                                                         T fragment) {
        FileChooserDialog dialog = newInstance(types);
        // Request code 0; getTargetListener later uses this fragment only if it implements the
        // listener interface.
        dialog.setTargetFragment(fragment, 0);

        return dialog;
    }

    public final FragmentActivity getHostActivity() {
        // Returns null when the activity does not implement the listener, so callers can test for
        // null before casting.
        return (getActivity() instanceof FileUtil.FileChooserListener) ? getActivity() : null;
    }

    public final List<FileChooserType> getAllowedTypes() {
        List<FileChooserType> allowedTypes = new ArrayList<>();
        // Missing arguments, a missing list or values that fromValue does not recognise all yield
        // fewer entries, possibly an empty dialog; sorting [14, 10] gives [10, 14], that is
        // ImageTaker then FileChooser.
        if (getArguments() != null) {
            List<Integer> values = getArguments().getIntegerArrayList(ALLOWED_TYPES_KEY);
            if(values != null) {
                // Sort so the options appear in value order
                Collections.sort(values);

                for (Integer value : values) {
                    FileChooserType type = FileChooserType.fromValue(value);
                    if (type != null) {
                        allowedTypes.add(type);
                    }
                }
            }
        }

        return allowedTypes;
    }

    public final Fragment getTargetListener() {
        Fragment target = getTargetFragment();
        // instanceof is false for null, so this also returns null when no target fragment was set.
        if (target instanceof FileUtil.FileChooserListener) {
            return target;
        }

        return null;
    }

    public final void notifyCanceled() {
        // The target fragment takes precedence over the activity; when neither is a listener the
        // cancellation is dropped.
        if (getTargetListener() != null) {
            ((FileUtil.FileChooserListener)getTargetListener()).onUserCanceledTypeSelection();
        } else if (getHostActivity() != null) {
            ((FileUtil.FileChooserListener)getHostActivity()).onUserCanceledTypeSelection();
        }
    }

    public final void notifyTypeSelected(FileChooserType type) {
        if (getTargetListener() != null) {
            // The chosen type is handed to FileUtil together with the listener fragment, or with
            // the activity below.
            FileUtil.handleTypeSelectedInFragment(getTargetListener(), type);
        } else if (getHostActivity() != null) {
            FileUtil.handleTypeSelectedInActivity(getHostActivity(), type);
        }
    }
}
