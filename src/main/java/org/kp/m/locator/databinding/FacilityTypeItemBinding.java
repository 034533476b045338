/*
 * Binds one facility-type filter row, a checkable text item and a divider, fed by a per-row item
 * state and a shared filter view model. Setters record which input changed as a bit in mDirtyFlags
 * and request a rebind. executeBindings later copies and clears those bits and updates only the
 * views that depend on them. A tap forwards the row's item state to the view model.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.generated.callback.ClickCallback;

public class FacilityTypeItemBinding extends FacilityTypeFilterRowBinding implements ClickCallback.ClickHandler {

    public final View.OnClickListener clickListener;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 item state, 0x2 view model, 0x4 full rebind. 0x8 and 0x10 are only set inside
     * executeBindings to pick the unselected or selected label. The field starts as all ones until
     * the constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FacilityTypeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Asks mapBindings for three views found by their layout tags: index 0 the root, 1 the
        // checked text view, 2 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FacilityTypeItemBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 says the row observes no observable fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[1]
                , (android.view.View) bindings[2]
        );
        this.checkedTextView.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick, and this one listener
        // instance is reused on every rebind.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending item or view model bits. 0x4 alone
            // still passes every mask in executeBindings, so nothing is skipped.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.locator.alllocations.viewmodel.itemstate.FacilityTypeFilterItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable org.kp.m.locator.alllocations.viewmodel.itemstate.FacilityTypeFilterItemState ViewState) {
        this.mFilterItemState = ViewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel ViewModel) {
        this.mLocationViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Bit 0x2 is not in mask 0x5, so setting only the view model redraws nothing. The click
        // handler reads the field directly at tap time.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that races with this pass adds
            // its bit to the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStateFacilityType = null;
        org.kp.m.locator.alllocations.viewmodel.itemstate.FacilityTypeFilterItemState itemState = mFilterItemState;
        boolean itemStateCheckboxState = false;
        boolean itemStateShowDivider = false;
        java.lang.String checkedTextViewResourcesGetString = null;
        java.lang.String checkedTextViewResourcesGetString1 = null;
        java.lang.String checkedTextViewResourcesGetString2 = null;

        if ((dirtyFlags & 0x5L) != 0) {


            // With a null item state, the facility type stays null and both checkbox and divider
            // stay false, so the unselected label branch is taken.
            if (itemState != null) {
                // read itemState.facilityType
                itemStateFacilityType = itemState.getFacilityType();
                // read itemState.checkboxState
                itemStateCheckboxState = itemState.getCheckboxState();
                // read itemState.showDivider
                itemStateShowDivider = itemState.getShowDivider();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Example: setItemState with checkboxState true gives dirtyFlags 0x1, which
                // becomes 0x11 here. Only the select label is formatted and becomes the content
                // description. Because 0x4 is clear, the listener is not reset.
                if (itemStateCheckboxState) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // read checkedTextView.resources.getString(R.string.filter_type_check_box_access_label_unselect, itemState.facilityType)
            checkedTextViewResourcesGetString2 = checkedTextView.getResources().getString(R.string.filter_type_check_box_access_label_unselect, itemStateFacilityType);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // read checkedTextView.resources.getString(R.string.filter_type_check_box_access_label_select, itemState.facilityType)
            checkedTextViewResourcesGetString1 = checkedTextView.getResources().getString(R.string.filter_type_check_box_access_label_select, itemStateFacilityType);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            checkedTextViewResourcesGetString = (itemStateCheckboxState) ? checkedTextViewResourcesGetString1 : checkedTextViewResourcesGetString2;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            this.checkedTextView.setChecked(itemStateCheckboxState);
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.checkedTextView, itemStateFacilityType);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.divider, itemStateShowDivider);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.checkedTextView.setContentDescription(checkedTextViewResourcesGetString);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.checkedTextView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        org.kp.m.locator.alllocations.viewmodel.itemstate.FacilityTypeFilterItemState itemState = mFilterItemState;
        org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel viewModel = mLocationViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Fields are read at tap time, so the latest item state is passed, even a null one.
            // With no view model the tap does nothing.
            viewModel.onFacilityTypeItemClicked(itemState);
        }
    }
}
