/*
 * Binds the informational card of the reminder setup screen to an InstructionReminderItemState.
 * That state supplies the label and body text, plus their accessibility descriptions, for the
 * title and description views. setItemState sets bit 0x1 and requests a rebind, and invalidateAll
 * writes the full-refresh bit 0x2. executeBindings takes and clears the bits under the lock and
 * applies all four values when either bit is set.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.pharmacy.BR;

public class ReminderInformationBinding extends StateInstructionReminderBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ReminderInformationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: slot 0 is the root layout, slot 1 the title and slot 2 the
        // description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ReminderInformationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones flags with 0x2, so the first pass after
                // construction still applies every value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are watched (count 0).
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only itemState belongs to this layout. Any other id returns false, and a value of
        // another type throws ClassCastException.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.setreminder.viewmodel.itemstate.InstructionReminderItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.setreminder.viewmodel.itemstate.InstructionReminderItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            // Example: 0x2 after construction becomes 0x3, and the 0x3 mask in executeBindings
            // matches either bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setter that runs during this pass
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.pharmacy.setreminder.viewmodel.itemstate.InstructionReminderItemState localItemState = this.itemState;
        java.lang.String informationLabel = null;
        java.lang.String informationAda = null;
        java.lang.String information = null;
        java.lang.String informationLabelAda = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item state all four strings stay null, which clears both texts and both
            // content descriptions.
            if (localItemState != null) {
                    // read localItemState.information
                    information = localItemState.getInformation();
                    // read localItemState.informationAda
                    informationAda = localItemState.getInformationAda();
                    // read localItemState.informationLabelAda
                    informationLabelAda = localItemState.getInformationLabelAda();
                    // read localItemState.informationLabel
                    informationLabel = localItemState.getInformationLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Content descriptions are set only when the build SDK level is at least 4; the texts
            // below are set regardless.
            if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(informationLabelAda);
                this.descriptionText.setContentDescription(informationAda);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, informationLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, information);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): null
    flag mapping end*/
}
