/*
 * Binds a reminder-label item state to a single text view, setting its text and its accessibility
 * description. The constructor maps one view, clears its tag, ties the binding to the root and
 * forces a full first pass through invalidateAll. setItemState sets bit 1 and asks for a rebind.
 * setViewModel only stores the view model, with no flag, notification or rebind. executeBindings
 * reads and clears the flags, then refreshes the label when bit 1 or the full-redraw bit 4 is set.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel;
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.ReminderLabelItemState;

public class SetReminderLabelBinding extends ItemStateReminderLabelViewBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds = null;

    /**
     * Bits guarded by this object's lock: 1 for the item state, 4 for a full redraw; no code here
     * sets bit 2.
     */
    public long dirtyFlags;

    public SetReminderLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }

    public SetReminderLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[0]
        );
        this.dirtyFlags = -1;
        this.reminderLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-redraw bit and falls within mask 5 in executeBindings, so the first
            // pass binds the label even before any item state is set.
            dirtyFlags = 4;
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
        if (BR.itemState == variableId) {
            setItemState((ReminderLabelItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SetReminderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable ReminderLabelItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    /**
     * Unlike setItemState, this sets no flag, sends no notification and requests no rebind;
     * executeBindings never reads the view model.
     */
    public void setViewModel(@Nullable SetReminderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock lets a setter that runs mid-pass leave
            // its bit for the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ReminderLabelItemState itemState = this.itemState;
        String labelAda = null;
        String label = null;
        // Example: after setItemState the flags are 1, and 1 & 5 = 1, so both strings are read.
        // With a null state they stay null and the label is bound with null.
        if ((dirtyFlags & 5) != 0) {
            if (itemState != null) {
                // read itemState.labelAda
                labelAda = itemState.getLabelAda();
                // read itemState.label
                label = itemState.getLabel();
            }
        }
        // batch finished
        if ((dirtyFlags & 5) != 0) {
            // The content description is applied only when the build SDK level is 4 or higher; the
            // text is set on every pass.
            if (getBuildSdkInt() >= 4) {
                this.reminderLabel.setContentDescription(labelAda);
            }
            TextViewBindingAdapter.setText(this.reminderLabel, label);
        }
    }
}
