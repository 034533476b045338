/*
 * Binds a layout whose only view is its root ConstraintLayout and which has one variable,
 * isVisible, of type SeparatorModel. setIsVisible only stores the model in the inherited field; it
 * sets no dirty bit and schedules no rebind. executeBindings writes nothing to any view and only
 * clears the flags, so hasPendingBindings returns false after the first pass.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.AppointmentsBR;

public class NcalVisibilityBindingImpl extends AppointmentDetailsSeparatorBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public NcalVisibilityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewIds));
    }
    public NcalVisibilityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no observed fields and no child views to the base class.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run before the constructor body, so this call replaces the all-ones
        // initial mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit here, because bit 0x1 belongs to the model.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value that is not a SeparatorModel throws
        // ClassCastException at the cast.
        if (AppointmentsBR.isVisible == variableId) {
            setIsVisible((org.kp.m.appts.appointmentdetail.ncal.ui.model.SeparatorModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsVisible(@Nullable org.kp.m.appts.appointmentdetail.ncal.ui.model.SeparatorModel model) {
        this.model = model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
