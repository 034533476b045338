/*
 * Concrete binding for the surgical procedure info item layout. It maps an icon, a header and a
 * ConstraintLayout container into its superclass, and setVariable routes variable ids 286 and 282
 * to the view state and view model setters. Only setViewModel stores a value, in
 * mSurgicalProcedureViewModel. executeBindings only clears the dirty flags, so no bound values are
 * pushed to the views here.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;

public class SurgicalProcedureItemBindingImpl extends ItemSurgicalProcedureInfoTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps two view ids to binding slots: the icon goes to slot 1 and the header to slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_icon_imageview, 1);
        sViewsWithIds.put(R.id.header, 2);
    }

    public SurgicalProcedureItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are requested: slot 0 plus the two id-mapped slots from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SurgicalProcedureItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the header TextView from slot 2, the container from slot 0 and
        // the icon from slot 1, in that order, with a local field count of 0.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            );
        // Clears the container's tag before setRootTag links the root view to this binding.
        this.infoContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright and then requests a rebind; hasPendingBindings reports true
                // until executeBindings clears the flags.
                mDirtyFlags = 0x4L;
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
        // Known ids are dispatched to their setters, and any other id returns false. A value of
        // the wrong type for a known id throws ClassCastException from the cast.
        if (286 == variableId) {
            setViewState((org.kp.m.dashboard.surgicalprocedure.viewmodel.itemstates.SurgicalProcedureItemState) variable);
        }
        else if (282 == variableId) {
            setViewModel((org.kp.m.dashboard.surgicalprocedure.viewmodel.SurgicalProcedureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(@Nullable org.kp.m.dashboard.surgicalprocedure.viewmodel.itemstates.SurgicalProcedureItemState ViewState) {
    }
    /**
     * Stores the view model without touching mDirtyFlags or calling requestRebind.
     */
    public void setViewModel(@Nullable org.kp.m.dashboard.surgicalprocedure.viewmodel.SurgicalProcedureViewModel ViewModel) {
        this.mSurgicalProcedureViewModel = ViewModel;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroes the flags under the lock, so hasPendingBindings returns false after each
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
