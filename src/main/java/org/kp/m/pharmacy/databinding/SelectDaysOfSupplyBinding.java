/*
 * Binds a days-of-supply bottom sheet root that includes item_select_days_of_supply, whose
 * BottomSheetOptionBinding holds the actual views. This binding forwards its item state and bottom
 * sheet view model to that child. Each setter marks its own bit, and executeBindings pushes only
 * the variables whose bit or the full-refresh bit is set, then runs the child's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also pass through to the child.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.pharmacy.BR;

public class SelectDaysOfSupplyBinding extends SelectDaysOfSupplyMainBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // The view at index 0, the root, includes item_select_days_of_supply, and that include's
        // binding is placed at index 1 of the mapped array.
        sIncludes.setIncludes(0, 
            new String[] {"item_select_days_of_supply"},
            new int[] {1},
            new int[] {org.kp.m.pharmacy.R.layout.item_select_days_of_supply});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final org.kp.m.pharmacy.databinding.BottomSheetOptionBinding daysOfSupplyBinding;

    public SelectDaysOfSupplyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SelectDaysOfSupplyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.daysOfSupplyBinding = (org.kp.m.pharmacy.databinding.BottomSheetOptionBinding) bindings[1];
        // Registers the child with the base class as part of this binding.
        setContainedBinding(this.daysOfSupplyBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh reaches its views as well as setting
        // this binding's flags to 0x4.
        daysOfSupplyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a caller checking this sees both
        // levels.
        if (daysOfSupplyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding gives the child's LiveData expressions the same lifecycle owner as this
        // binding.
        daysOfSupplyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.itemState is routed to setViewState, so the layout variable and the setter use
        // different names for the same value.
        if (BR.itemState == variableId) {
            setViewState((org.kp.m.pharmacy.viewmodel.itemstate.SelectDaysOfSupplyItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacySelectDaysOfSupplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacySelectDaysOfSupplyViewModel ViewModel) {
        this.bottomSheetViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setViewState(@Nullable org.kp.m.pharmacy.viewmodel.itemstate.SelectDaysOfSupplyItemState ViewState) {
        this.itemState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.pharmacy.viewmodel.itemstate.SelectDaysOfSupplyItemState itemState = this.itemState;
        org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacySelectDaysOfSupplyViewModel bottomSheetViewModel = this.bottomSheetViewModel;

        // 0x5 means item state or full refresh pending, and 0x6 means view model or full refresh.
        // Example: after only setViewModel the flags are 0x2, so this check fails, the next
        // passes, and only the view model is handed to the child.
        if ((dirtyFlags & 0x5L) != 0) {
            this.daysOfSupplyBinding.setViewState(itemState);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.daysOfSupplyBinding.setViewModel(bottomSheetViewModel);
        }
        // Runs the child's pending bindings on every pass, even when neither variable changed, so
        // its own dirty bits are flushed now.
        executeBindingsOn(daysOfSupplyBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): bottomSheetViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
