/*
 * Binds the footer row of the preventive care list, a root ConstraintLayout with no bound
 * expressions. The item state and view model setters only store their value in base class fields
 * and set no dirty bit. As a result, executeBindings has nothing to write and just clears the
 * flags. invalidateAll still marks bit 4 and schedules that empty pass.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel;
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.YourHealthInfoFooterItemState;

public class PreventiveCareItemBinding3 extends YourHealthInfoFooterBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PreventiveCareItemBinding3(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the value without marking dirtyFlags or requesting a rebind, since no view in this
     * binding reads it.
     */
    public void setItemState(@Nullable YourHealthInfoFooterItemState yourHealthInfoFooterItemState) {
        this.yourHealthInfoFooterItem = yourHealthInfoFooterItemState;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for the two declared ids even though setting them changes nothing on
        // screen, so the caller does not treat them as unknown.
        if (136 == variableId) {
            setItemState((YourHealthInfoFooterItemState) variable);
        } else if (282 != variableId) {
            return false;
        } else {
            setViewModel((PreventiveCareViewModel) variable);
        }
        return true;
    }

    public void setViewModel(@Nullable PreventiveCareViewModel preventiveCareViewModel) {
        this.viewModel = preventiveCareViewModel;
    }

    /**
     * The base is given 0 observed fields and the root's tag is cleared. The closing invalidateAll
     * replaces the all-ones flags with bit 4.
     */
    public PreventiveCareItemBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
