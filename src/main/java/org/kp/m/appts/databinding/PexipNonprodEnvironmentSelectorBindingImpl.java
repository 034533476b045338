/*
 * Binding for the Pexip non-production environment selector screen, whose layout has no bound
 * expressions. It only locates the root ConstraintLayout and the radio group, and keeps the view
 * model and view state references handed to it. The dirty flags still follow the usual cycle:
 * invalidateAll sets them and executeBindings clears them, so hasPendingBindings turns false after
 * the first binding pass.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PexipNonprodEnvironmentSelectorBindingImpl extends PexipNonprodEnvironmentSelectorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The radio group has an id but no bound expression, so mapBindings finds it through this
        // id-to-slot table and puts it in slot 1.
        sViewsWithIds.put(org.kp.m.appts.R.id.radioGroup, 1);
    }
    public final ConstraintLayout mboundView0;

    public PexipNonprodEnvironmentSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at index 0 and the radio group at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public PexipNonprodEnvironmentSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (RadioGroup) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts the viewModel and viewState ids; any other id returns false.
        if (org.kp.m.appts.AppointmentsBR.viewModel == variableId) {
            setViewModel((org.kp.m.appts.enviorment.viewmodel.PexipEnvironmentViewModel) variable);
        }
        else if (org.kp.m.appts.AppointmentsBR.viewState == variableId) {
            setViewState((org.kp.m.appts.enviorment.viewmodel.PexipOptionViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.kp.m.appts.enviorment.viewmodel.PexipEnvironmentViewModel ViewModel) {
        this.environmentViewModel = ViewModel;
    }
    public void setViewState(@Nullable org.kp.m.appts.enviorment.viewmodel.PexipOptionViewState ViewState) {
        this.environmentViewState = ViewState;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // the layout has no bound expressions, only the dirty flags are cleared
        synchronized(this) {
            // Clearing the flags is the whole binding pass, because there are no view values to
            // push.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
