/*
 * Binds the separator row of the Epic appointment-detail list, which has no binding expressions.
 * The only view kept is the root ConstraintLayout, and the SeparatorItemState passed in is stored
 * but drives nothing. The dirty-flag bookkeeping still works as it does in bindings with real
 * views, so a rebind only clears the flags.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.SeparatorItemState;

public class SeparatorItemBinding extends EpicDetailsSeparatorBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags;

    static {
        includedLayouts = null;
        // With no included layouts and no untagged views, mapBindings needs a single slot, for the
        // root.
        viewIdToIndex = null;
    }

    public final ConstraintLayout rootLayout;

    // bindings
    public void setSeparatorModel(@Nullable SeparatorItemState separatorModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, since no view reads
        // it.
        this.itemState = separatorModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean set;
        // Returns true only for separatorModel; any other id is reported as not handled.
        if (AppointmentsBR.separatorModel == variableId) {
            setSeparatorModel((SeparatorItemState) variable);
            set = true;
        } else {
            set = false;
        }
        return set;
    }

    public SeparatorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdToIndex));
    }

    public SeparatorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to route and returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit used; it keeps the binding pending until the next
            // executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bits is the whole pass; afterwards hasPendingBindings reports false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
}
