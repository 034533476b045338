/*
 * Shows a dialog with two pickers for how often a patient-created task repeats: a count picker and
 * a unit picker (no repetition, days or weeks). The starting `quantity` and `once` come from saved
 * state, or from the arguments when there is none. `initPickers` turns them into picker positions,
 * and `applyPickerValues` turns positions back into them: days are position+1, and weeks are
 * (position+1)*7. Every picker change reconfigures the count range, swaps singular and plural unit
 * labels, and re-reads the fields. The result goes to the target fragment if it implements
 * `RepetitionListener`: confirmed on OK, cancelled on Cancel or any other dismissal.
 */
package com.brivitra.patientengagement.todo.ptcreatedtasks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.todo.R;

import java.text.NumberFormat;

/**
 * Patient-created-tasks repetition dialog
 */
public class RepetitionDialog extends DialogFragment implements DialogInterface.OnClickListener {

    /**
     * Formats the counts 1 to 30 in the default locale when `onCreate` fills `dayNumbers`.
     */
    public final NumberFormat numberFormat = NumberFormat.getInstance();
    /**
     * Static, so all instances share it; entry i is the label for count i+1, which lets a picker
     * position be used directly as the index.
     */
    public final static String[] dayNumbers = new String[30];
    public NumberPicker quantityPicker;
    public NumberPicker unitPicker;
    /**
     * Repetition interval in days: position+1 for days, a multiple of 7 for weeks, and 1 when
     * `once` is set.
     */
    public int quantity;
    public boolean once;
    /**
     * Set in `onClick` and checked in `onDismiss`, so the dismissal that follows a button press
     * does not notify the listener a second time.
     */
    private boolean buttonClicked;

    /**
     * Indexed by `RepetitionMode` value; `onCreate` overwrites these texts with resource strings,
     * and because the array is static the change reaches every instance.
     */
    public final static String[] unitNames = new String[]{
            "Once",
            "Day",
            "Week"
    };

    /**
     * Shown instead of `unitNames` when the count picker is past position 0, meaning a count of 2
     * or more.
     */
    public final static String[] pluralUnitNames = new String[]{
            "Once",
            "Days",
            "Weeks"
    };

    /**
     * The single label for the disabled count picker in ONCE mode, whose range is 0..0.
     */
    public final static String[] blankValues = new String[]{" "};

    private final static String QUANTITY_BUNDLE_KEY = "RepetitionDialog.Quantity";
    private final static String ONCE_BUNDLE_KEY = "RepetitionDialog.Once";

    /**
     * Interface for RepetitionDialog listener
     */
    public interface RepetitionListener {
        /**
         * Both callbacks receive the fields as last read from the pickers.
         */
        void onRepetitionConfirmed(int quantity, boolean once);
        void onRepetitionCancelled(int quantity, boolean once);
    }

    /**
     * Enum identifying one of the three possible modes for repetition
     */
    public enum RepetitionMode {
        /**
         * These values are the unit picker positions and the indexes into `unitNames` and
         * `pluralUnitNames`.
         */
        ONCE(0),
        DAY(1),
        WEEK(2);

        private int _value;

        RepetitionMode(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * Any value other than 0 or 1, including one out of range, yields WEEK.
         */
        public static RepetitionMode getMode(int value) {
            switch (value) {
                case 0:
                    return RepetitionMode.ONCE;
                case 1:
                    return RepetitionMode.DAY;
                default:
                case 2:
                    return RepetitionMode.WEEK;
            }
        }
    }

    /**
     * @return A new RepetitionDialog.
     */
    public static RepetitionDialog newInstance(int quantity, boolean once) {
        RepetitionDialog dialog = new RepetitionDialog();
        Bundle arguments = new Bundle();
        arguments.putInt(QUANTITY_BUNDLE_KEY, quantity);
        arguments.putBoolean(ONCE_BUNDLE_KEY, once);
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * Called when the fragment is first created.
     *
     * @param savedInstanceState bundle
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before `onCreateDialog`, because `initPickers` there reads `quantity` and
        // `once`.
        restoreState(savedInstanceState);

        // create array of new strings
        for (int i = 1; i <= dayNumbers.length; i++) {
            dayNumbers[i - 1] = (numberFormat.format(i));
        }

        // Singular labels come from plural resources with quantity 1 and plural labels with
        // quantity 2; ONCE uses the same text in both arrays.
        if (getContext().getResources() != null) {
            unitNames[RepetitionMode.ONCE.getValue()] = getContext().getResources().getString(R.string.wp_todo_patientcreatedtask_create_no_recurrence);
            pluralUnitNames[RepetitionMode.ONCE.getValue()] = getContext().getResources().getString(R.string.wp_todo_patientcreatedtask_create_no_recurrence);
            unitNames[RepetitionMode.DAY.getValue()] = getContext().getResources().getQuantityString(R.plurals.wp_todo_patientcreatedtask_create_recurrence_days, 1);
            pluralUnitNames[RepetitionMode.DAY.getValue()] = getContext().getResources().getQuantityString(R.plurals.wp_todo_patientcreatedtask_create_recurrence_days, 2);
            unitNames[RepetitionMode.WEEK.getValue()] = getContext().getResources().getQuantityString(R.plurals.wp_todo_patientcreatedtask_create_recurrence_weeks, 1);
            pluralUnitNames[RepetitionMode.WEEK.getValue()] = getContext().getResources().getQuantityString(R.plurals.wp_todo_patientcreatedtask_create_recurrence_weeks, 2);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.wp_pct_repetition, null);

        quantityPicker = view.findViewById(R.id.pctDetailNumberSpinner);
        unitPicker = view.findViewById(R.id.pctDetailUnitSpinner);

        // `setupPickers` sets ranges, labels and listeners first, so `initPickers` can then place
        // the values.
        setupPickers();
        initPickers();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(R.string.wp_generic_ok, this);
        builder.setNegativeButton(R.string.wp_todo_personalize_timepicker_cancel, this);
        // The dialog object handles the button clicks and also sees dismissals through
        // `onDismiss`.
        builder.setOnDismissListener(this);
        builder.setView(view);

        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This runs on every dismissal. After OK or Cancel the listener was already notified in
        // onClick. The pickers are read back first so the reported values match the screen.
        super.onDismiss(dialog);
        // With no target listener, a dismissal reports nothing.
        if (!buttonClicked && getTargetListener() != null) {
            applyPickerValues();
            getTargetListener().onRepetitionCancelled(quantity, once);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set before notifying, so the dismissal that closes the dialog afterwards is ignored in
        // `onDismiss`.
        buttonClicked = true;
        // Both buttons re-read the pickers before reporting; any other `which` value only sets the
        // flag.
        if (which == Dialog.BUTTON_POSITIVE) {
            applyPickerValues();
            if (getTargetListener() != null) {
                getTargetListener().onRepetitionConfirmed(quantity, once);
            }
        } else if (which == Dialog.BUTTON_NEGATIVE) {
            applyPickerValues();
            if (getTargetListener() != null) {
                getTargetListener().onRepetitionCancelled(quantity, once);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // `updateUnitNames` re-reads the pickers on every change, so these fields match the
        // current selection when saved.
        outState.putInt(QUANTITY_BUNDLE_KEY, quantity);
        outState.putBoolean(ONCE_BUNDLE_KEY, once);
    }

    /**
     * Saved state takes precedence, and the arguments are read only when it lacks the quantity
     * key; if neither has it, the fields stay 0 and false.
     */
    public final void restoreState(Bundle savedInstanceState) {
        if (!readStateFrom(savedInstanceState)) {
            readStateFrom(this.getArguments());
        }
    }

    /**
     * Sets up listeners and displayed values for both pickers.
     */
    public final void setupPickers() {
        // Positions 0..29 show "1".."30", so position p means a count of p+1.
        quantityPicker.setMinValue(0);
        quantityPicker.setDisplayedValues(dayNumbers);
        quantityPicker.setMaxValue(29);
        quantityPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return getDayNumbers()[value];
            }
        });
        quantityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onQuantityChanged(RepetitionDialog.this, newVal);
            }
        });

        unitPicker.setMinValue(0);
        unitPicker.setMaxValue(2);
        unitPicker.setDisplayedValues(unitNames);
        unitPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Reads the picker's current array so the label follows the singular/plural swap
                // done in `updateUnitNames`.
                return getUnitPicker(RepetitionDialog.this).getDisplayedValues()[value];
            }
        });
        unitPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The new position is converted with `getMode`, so it maps onto the unit modes.
                onModeChanged(RepetitionDialog.this, RepetitionMode.getMode(newVal));
            }
        });
    }

    /**
     * Updated text on unit names dependent upon quantity picker value.
     * @param newVal new value of quantity picker
     */
    public final void updateUnitNames(int newVal) {
        // Position 0 means a count of 1, so singular labels are used; any higher position means 2
        // or more. In ONCE mode the position is forced to 0.
        if (newVal > 0) {
            unitPicker.setDisplayedValues(pluralUnitNames);
        } else {
            unitPicker.setDisplayedValues(unitNames);
        }
        // Keeps `quantity` and `once` in step with the pickers after every change.
        applyPickerValues();
    }

    public static String[] getDayNumbers() {
        return dayNumbers;
    }

    /**
     * Static entry points that the anonymous picker listeners call, passing in the dialog.
     */
    public static void onQuantityChanged(RepetitionDialog repetitionDialog, int newValue) {
        repetitionDialog.updateUnitNames(newValue);
    }

    public static void onModeChanged(RepetitionDialog repetitionDialog, RepetitionMode mode) {
        repetitionDialog.onUnitChanged(mode);
    }

    public static NumberPicker getUnitPicker(RepetitionDialog repetitionDialog) {
        return repetitionDialog.unitPicker;
    }

    /**
     * Returns null when there is no target fragment or it does not implement the interface; every
     * caller checks for null first.
     */
    public final RepetitionListener getTargetListener() {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof RepetitionListener) {
            return (RepetitionListener) targetFragment;
        }
        return null;
    }

    /**
     * Initializes both pickers based on quantity and once from arguments.
     */
    public final void initPickers() {
        RepetitionMode mode;
        // For a one-time task, `configureQuantityPicker` blanks and disables the count picker.
        if (once) {
            unitPicker.setValue(RepetitionMode.ONCE.getValue());
            mode = RepetitionMode.ONCE;
            configureQuantityPicker(mode);
        } else {
            // Multiples of 7 are shown as weeks: quantity 14 gives WEEK at position 14/7-1 = 1,
            // which shows "2". Quantity 10 gives DAY at position 9, which shows "10".
            // `configureQuantityPicker` resets the value to 0, so the position is set after it.
            if (quantity % 7 == 0) {
                mode = RepetitionMode.WEEK;
                configureQuantityPicker(mode);
                quantityPicker.setValue(quantity / 7 - 1);
            } else {
                mode = RepetitionMode.DAY;
                configureQuantityPicker(mode);
                quantityPicker.setValue(quantity - 1);
            }
            unitPicker.setValue(mode.getValue());
        }
        // Picks the matching labels and re-reads the fields from the final positions.
        updateUnitNames(quantityPicker.getValue());
    }

    /**
     * Retrieves data from a bundle and stores values.
     * @param savedInstanceState - Bundle containing saved instance
     * @return true iff data was stored, false otherwise
     */
    public final boolean readStateFrom(Bundle savedInstanceState) {
        // Returns true whenever the quantity key is present; if the once key is missing, `once`
        // keeps its current value.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(QUANTITY_BUNDLE_KEY)) {
                quantity = savedInstanceState.getInt(QUANTITY_BUNDLE_KEY);

                if (savedInstanceState.containsKey(ONCE_BUNDLE_KEY)) {
                    once = savedInstanceState.getBoolean(ONCE_BUNDLE_KEY);
                }

                return true;
            }
        }
        return false;
    }

    /**
     * Updates pickers based on new mode value after change occurred.
     * @param mode new mode
     */
    public final void onUnitChanged(RepetitionMode mode) {
        // Reconfiguring resets the count to position 0, so switching units resets the count to 1.
        // For example, switching 10 days to weeks gives 1 week, a quantity of 7.
        configureQuantityPicker(mode);
        updateUnitNames(quantityPicker.getValue());
    }

    /**
     * Applies new values of mode and quantity to repetition represented by dialog.
     */
    public final void applyPickerValues() {
        setQuantityAndOnce(quantityPicker.getValue(), unitPicker.getValue());
    }

    /**
     * Sets configuration of quantity based on value and mode.
     * @param value value chosen on quantity picker
     * @param mode mode chosen on mode picker
     */
    public final void setQuantityAndOnce(int value, int mode) {
        // Examples: DAY at position 4 gives 5, WEEK at position 1 gives 14, and ONCE gives 1
        // whatever the count picker shows.
        switch (RepetitionMode.getMode(mode)) {
            default:
            case ONCE:
                once = true;
                quantity = 1;
                break;
            case DAY:
                once = false;
                quantity = value + 1;
                break;
            case WEEK:
                once = false;
                quantity = (value + 1) * 7;
                break;
        }
    }

    /**
     * Makes quantity picker's configuration and values match specified mode.
     * @param mode RepetitionMode based on current mode picker value.
     */
    public final void configureQuantityPicker(RepetitionMode mode) {
        // ONCE gives range 0..0 with one blank label and disables the picker. DAY allows positions
        // 0..29 (1 to 30 days) and WEEK 0..3 (1 to 4 weeks); both reuse the `dayNumbers` labels
        // and start at position 0.
        switch (mode) {
            default:
            case ONCE:
                quantityPicker.setMaxValue(0);
                quantityPicker.setMinValue(0);
                quantityPicker.setDisplayedValues(blankValues);
                quantityPicker.setValue(0);
                quantityPicker.setEnabled(false);
                break;
            case DAY:
            case WEEK:
                quantityPicker.setDisplayedValues(dayNumbers);
                quantityPicker.setMinValue(0);
                quantityPicker.setMaxValue(mode == RepetitionMode.DAY ? 29 : 3);
                quantityPicker.setValue(0);
                quantityPicker.setEnabled(true);
                break;
        }
    }
}
