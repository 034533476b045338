/*
 * Concrete binding for the update-reminder item that copies text from an UpdateReminderItemState
 * into its views. Construction maps the inflated tree into a 16-slot array, passes slots 1 to 15
 * to the ItemStateUpdateReminderViewBinding constructor, keeps slot 0 as the root layout, and then
 * invalidates everything. A long of dirty bits, read and written under this object's lock, records
 * what changed: bit 0 when setItemState runs and bit 2 on full invalidation. Each change requests
 * a rebind. executeBindings later snapshots and clears the bits, reads the item state, formats two
 * counter strings and pushes every value to its view.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.updatereminder.viewmodel.UpdateReminderViewModel;
import org.kp.m.pharmacy.updatereminder.viewmodel.itemstate.UpdateReminderItemState;
import org.kp.m.widget.KPEditText;

public class UpdateReminderBinding2 extends ItemStateUpdateReminderViewBinding {

    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Places the views that are never bound to data (dividers and relative layouts) at fixed slots
     * 11 to 15 of the bindings array.
     */
    public static final SparseIntArray viewIdToIndexMap = new SparseIntArray();

    static {
        viewIdToIndexMap.put(R.id.reminder_name_relativelayout, 11);
        viewIdToIndexMap.put(R.id.divider1_view, 12);
        viewIdToIndexMap.put(R.id.divider2_view, 13);
        viewIdToIndexMap.put(R.id.note_input_relativelayout, 14);
        viewIdToIndexMap.put(R.id.divider3_view, 15);
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public UpdateReminderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: slot 0 for the root, slots 1 to 10 for views bound to data, and
        // slots 11 to 15 from viewIdToIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdToIndexMap));
    }

    public UpdateReminderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, matching onFieldChange
        // returning false. The casts fix which slot feeds which constructor parameter, so a layout
        // change must keep these indexes in step.
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (KPEditText) bindings[8]
                , (TextView) bindings[7]
                , (View) bindings[12]
                , (View) bindings[13]
                , (View) bindings[15]
                , (RelativeLayout) bindings[14]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (KPEditText) bindings[2]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );

        // Clears the tags on the root and on each data-bound view once those views are held in
        // fields.
        this.statusText.setTag(null);
        this.itemNameInput.setTag(null);
        this.itemDetailText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reminderLabel.setTag(null);
        this.reminderValue.setTag(null);
        this.reminderInput.setTag(null);
        this.optionLabel.setTag(null);
        this.optionValue.setTag(null);
        this.helperText.setTag(null);
        this.errorText.setTag(null);

        // Tags the root with this binding so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);

        // Marks everything dirty so the first executeBindings pass fills every view even if
        // setItemState is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: a pending bit 0 is replaced by bit 2, which executeBindings
            // treats the same through its 0x5 mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than itemState and viewModel, telling the caller that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((UpdateReminderItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((UpdateReminderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable UpdateReminderItemState itemState) {
        // Stores the state before raising bit 0, so the rebind that follows reads the new value.
        this.itemState = itemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.updatereminder.viewmodel.UpdateReminderViewModel viewModel) {
        // Stores only: no dirty bit is set and no rebind is requested, and executeBindings never
        // reads the view model.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String reminderNameCounterText, noteLabel, time, reminderName;

        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter called while the views are
            // being updated sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        org.kp.m.pharmacy.updatereminder.viewmodel.itemstate.UpdateReminderItemState itemState = this.itemState;
        String timeLabel = null;
        String noteCountADA = null;
        String noteInfoLabel = null;
        String sameTimeErrorADA = null;
        String reminderNameCountADA = null;
        String noteDescription = null;
        String reminderNameLabel = null;
        int reminderNameCount = 0;
        String counterTextNote = null;
        String sameTimeError = null;
        String counterTextName = null;
        int noteCount = 0;
        boolean sameTimeErrorBool = false;

        // bit 0: item state changed, bit 2: full invalidation
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null state every value keeps its default: null strings, zero counts and no
            // same-time error.
            if (itemState != null) {
                time = itemState.getTime();
                reminderName = itemState.getReminderName();
                reminderNameCount = itemState.getReminderNameCount();
                reminderNameCountADA = itemState.getReminderNameCountADA();
                timeLabel = itemState.getTimeLabel();
                noteCount = itemState.getNoteCount();
                sameTimeError = itemState.getSameTimeError();
                sameTimeErrorADA = itemState.getSameTimeErrorADA();
                counterTextNote = itemState.getCounterTextNote();
                noteCountADA = itemState.getNoteCountADA();
                noteInfoLabel = itemState.getNoteInfoLabel();
                noteDescription = itemState.getNoteDescription();
                reminderNameLabel = itemState.getReminderNameLabel();
                noteLabel = itemState.getNoteLabel();
                sameTimeErrorBool = itemState.isSameTimeError();
                counterTextName = itemState.getCounterTextName();
            } else {
                sameTimeErrorBool = false;
                time = null;
                reminderName = null;
                noteLabel = null;
                counterTextName = null;
            }

            // Formats even when the values are null and 0. Example: a null state leads to
            // getString(R.string.instruction_text_counter, null, 0) for both counters.
            counterTextNote = statusText.getResources().getString(R.string.instruction_text_counter, counterTextNote, noteCount);
            reminderNameCounterText = reminderValue.getResources().getString(R.string.instruction_text_counter, counterTextName, reminderNameCount);
            // noteCount is reused from here on: it no longer holds the note count but holds 1 or 0
            // for isSameTimeError, and it drives optionValue's visibility below.
            noteCount = sameTimeErrorBool ? 1 : 0;
        } else {
            // Reached only when neither bit 0 nor bit 2 is set, and the block below is then
            // skipped; these nulls exist to satisfy definite assignment.
            time = null;
            reminderName = null;
            reminderNameCounterText = null;
            noteLabel = null;
        }


        if ((dirtyFlags & 0x5L) != 0) {
            // Each view gets one item-state value in this pairing. For example, statusText shows
            // the formatted note counter and reminderValue the formatted name counter.
            TextViewBindingAdapter.setText(this.statusText, counterTextNote);
            TextViewBindingAdapter.setText(this.itemNameInput, noteDescription);
            TextViewBindingAdapter.setText(this.itemDetailText, noteLabel);
            TextViewBindingAdapter.setText(this.reminderLabel, noteInfoLabel);
            TextViewBindingAdapter.setText(this.reminderValue, reminderNameCounterText);
            TextViewBindingAdapter.setText(this.reminderInput, reminderName);
            TextViewBindingAdapter.setText(this.optionLabel, reminderNameLabel);
            TextViewBindingAdapter.setText(this.optionValue, sameTimeError);
            // Passes true only when isSameTimeError was true, since noteCount now holds that flag.
            ViewBindingsKt.setVisibleOrGone(this.optionValue, noteCount != 0);
            TextViewBindingAdapter.setText(this.helperText, time);
            TextViewBindingAdapter.setText(this.errorText, timeLabel);

            // Gives the two counters and the error text their accessibility descriptions from the
            // separate ADA values, not from the displayed strings.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                statusText.setContentDescription(noteCountADA);
                reminderValue.setContentDescription(reminderNameCountADA);
                optionValue.setContentDescription(sameTimeErrorADA);
            }
        }
    }

}
