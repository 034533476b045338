/*
 * Binds the default-pharmacy checkbox to a PharmacyDefaultSelectItemState and routes its checked
 * changes to PharmacyDetailViewModel. The dirty mask uses 0x1 for the item state, 0x2 for the view
 * model and 0x4 for a full invalidation. executeBindings copies the item state's checked flag,
 * enabled flag, label and accessibility label onto the checkbox, and attaches the change listener
 * only on a full invalidation. When the user toggles the box, CheckedChangeCallback calls
 * _internalCallbackOnCheckedChanged, which forwards the new checked value to whichever view model
 * is set at that moment.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.generated.callback.CheckedChangeCallback;

public class PharmacyDetailDefaultBinding extends ItemStatePharmacyDetailDefaultPharmacyBinding implements CheckedChangeCallback.CheckedChangeHandler {

    /** sIncludes includes a mapping from integers representing the layouts to be included to the layout variables to be used within the layout file. */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /** sViewsWithIds includes a mapping from Views to <code>include</code> tag IDs to the View IDs defined in the layout file. */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Created once in the constructor and installed on the checkbox during a full bind; its source
     * id is 1.
     */
    public final android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public PharmacyDetailDefaultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the container and slot 1 the checkbox. Neither is found by id,
        // because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public PharmacyDetailDefaultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[1] );
        this.defaultPharmacyCheckBox.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.checkedChangeListener = new CheckedChangeCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so bits set by a setter during this pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStateDefaultPharmacyLabel = null;
        java.lang.String itemStateDefaultPharmacyLabelADA = null;
        boolean itemStateSelected = false;
        // Reads the item state into a local once, so all four getters use the same object.
        org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyDefaultSelectItemState itemState = this.itemState;
        boolean itemStateDefaultPharmacyEnabled = false;

        // Mask 5 is 0x1 plus 0x4, so a new item state or a full invalidation reloads the values. A
        // view-model change alone gives a mask of 2, and 2 & 5 = 0, so nothing is reloaded.
        if ((dirtyFlags & 5) != 0) {
            // With a null item state the checkbox receives false for checked and enabled and null
            // for the label and description.
            if (itemState != null) {
                itemStateDefaultPharmacyLabel = itemState.getDefaultPharmacyLabel();
                itemStateDefaultPharmacyLabelADA = itemState.getDefaultPharmacyLabelADA();
                itemStateSelected = itemState.getSelected();
                itemStateDefaultPharmacyEnabled = itemState.isDefaultPharmacyEnabled();
            }
        }

        if ((dirtyFlags & 5) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.defaultPharmacyCheckBox, itemStateSelected);
            ViewBindingsKt.setEnableView(this.defaultPharmacyCheckBox, itemStateDefaultPharmacyEnabled);
            TextViewBindingAdapter.setText(this.defaultPharmacyCheckBox, itemStateDefaultPharmacyLabel);
            // The content description is set only when getBuildSdkInt() is at least 4; otherwise
            // the ADA label is read but not applied.
            if (getBuildSdkInt() >= 4) {
                defaultPharmacyCheckBox.setContentDescription(itemStateDefaultPharmacyLabelADA);
            }
        }
        // Listeners are attached only under bit 0x4, so they are set once per full invalidation
        // rather than on each state change. No inverse binding listener is passed, so checked
        // changes are not written back into the item state.
        if ((dirtyFlags & 4) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.defaultPharmacyCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)checkedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Reads viewModel once into a local; a null model makes the toggle do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // callbackArg_1 is the box's new checked state, sent along with the root view's
            // context; sourceId is not consulted.
            viewModel.onDefaultPharmacyClicked(getRoot().getContext(), callbackArg_1);
        }
    }
    // Instance Fields
    public final ConstraintLayout container;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces the mask with 0x4.
     */
    public long mDirtyFlags = -1L;
    // Methods
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 also passes the & 5 test, so a full invalidation both refreshes the values and
            // reinstalls the listener.
            mDirtyFlags = 4L;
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
        // BR.viewState maps to the itemState field. Any id other than viewState or viewModel
        // returns false.
        if (BR.viewState == variableId) {
            setViewState((org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyDefaultSelectItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x2, but executeBindings tests only 5 and 4, so no view is rewritten. The
            // new model is read at the next checked change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setViewState(@Nullable org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyDefaultSelectItemState ViewState) {
        this.itemState = ViewState;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reload the checkbox values from this state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
