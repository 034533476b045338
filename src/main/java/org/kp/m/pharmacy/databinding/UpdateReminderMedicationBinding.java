/*
 * Binds an attached-medications item state to two text views inside a container: one shows the
 * attached-medication label and the other shows the medication list. The constructor maps three
 * views, keeps the container, and calls invalidateAll so that the first pass sets both texts.
 * setItemState, or setVariable with the itemState id, stores the state, sets bit 1 and asks for a
 * rebind; invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock and
 * updates both texts when either bit is set.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.updatereminder.viewmodel.itemstate.AttachedMedicationsItemState;

public class UpdateReminderMedicationBinding extends ItemStateAttachedMedicationsViewBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds = null;

    @NonNull
    public final ConstraintLayout container;
    /**
     * Bits guarded by this object's lock: 1 means the item state changed, 2 means a full redraw.
     */
    public long dirtyFlags;

    public UpdateReminderMedicationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the container, and indexes 1 and 2 are the label and
        // value views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    public UpdateReminderMedicationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.dirtyFlags = -1;
        this.medicationLabel.setTag(null);
        this.medicationValue.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1 set by the constructor. Bit 2 falls within mask 3, so both texts
            // are bound even with no item state.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false; a value of the wrong type for this id fails the cast.
        if (BR.itemState == variableId) {
            setItemState((AttachedMedicationsItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable AttachedMedicationsItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass leaves its bit for the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final AttachedMedicationsItemState itemState = this.itemState;
        String medicationList = null;
        String medicationListAttachedValue = null;
        // Example: flags of 1 after setItemState give 1 & 3 = 1, and flags of 2 after
        // invalidateAll give 2 & 3 = 2; both cases read the state. A null state leaves both
        // strings null.
        if ((dirtyFlags & 3) != 0) {
            if (itemState != null) {
                // read itemState.medicationList
                medicationList = itemState.getMedicationList();
                // read itemState.attachedMedicationLabel
                medicationListAttachedValue = itemState.getAttachedMedicationLabel();
            }
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            // medicationLabel shows getAttachedMedicationLabel and medicationValue shows
            // getMedicationList.
            TextViewBindingAdapter.setText(this.medicationLabel, medicationListAttachedValue);
            TextViewBindingAdapter.setText(this.medicationValue, medicationList);
        }
    }
}
