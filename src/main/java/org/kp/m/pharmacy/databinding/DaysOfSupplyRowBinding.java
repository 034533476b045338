/*
 * Binds one days-of-supply option row in a bottom sheet. The row's cost, quantity, header, radio
 * check, border and accessibility text come from a SelectDaysOfSupplyItemState, and a tap on the
 * row goes to the PharmacySelectDaysOfSupplyViewModel. Each setter stores its object, ORs its
 * dirty bit and requests a rebind; executeBindings then reads the state, picks the border drawable
 * from the selected flag and updates the views. The click listener is built once in the
 * constructor and attached only on a full refresh. The handler reads both variables at tap time,
 * so changing the view model later needs no rebind.
 */
package org.kp.m.pharmacy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;

public class DaysOfSupplyRowBinding extends BottomSheetOptionBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public DaysOfSupplyRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: [0] the root layout, [1] the description, [2] the radio button,
        // [3] the title and [4] the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DaysOfSupplyRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.radioButton.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh flag, and it alone makes executeBindings attach the
                // click listener.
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
        // Only the viewState and viewModel ids are taken; any other id returns false.
        if (org.kp.m.pharmacy.BR.viewState == variableId) {
            setViewState((org.kp.m.pharmacy.viewmodel.itemstate.SelectDaysOfSupplyItemState) variable);
        }
        else if (org.kp.m.pharmacy.BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacySelectDaysOfSupplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable org.kp.m.pharmacy.viewmodel.itemstate.SelectDaysOfSupplyItemState daysOfSupplyItemState) {
        this.mViewState = daysOfSupplyItemState;
        synchronized(this) {
            // Bit 0x1 is inside the 0x5 mask, so a new state rebinds all the row's views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.viewState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacySelectDaysOfSupplyViewModel PharmacySelectDaysOfSupplyViewModel) {
        this.mViewModel = PharmacySelectDaysOfSupplyViewModel;
        synchronized(this) {
            // Bit 0x2 is outside every mask that executeBindings tests, so this only stores the
            // view model for the click handler and no view is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock; a setter that runs during this pass
            // sets its bit again and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.pharmacy.viewmodel.itemstate.SelectDaysOfSupplyItemState viewState = this.mViewState;
        java.lang.String viewStateSelectedDaysOfSupplyADA = null;
        Drawable viewStateBackgroundDrawable = null;
        java.lang.String viewStateEstimatedCost = null;
        boolean viewStateSelected = false;
        java.lang.String viewStateHeader = null;
        java.lang.String viewStateQuantity = null;

        // This runs for a new state (0x1) or a full refresh (0x4); for example, flags of 0x2
        // alone, where only the view model changed, skip it.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null state every value stays at its default: null strings and not
                // selected.
                if (viewState != null) {
                    // read viewState.getSelectedDaysOfSupplyADA()
                    viewStateSelectedDaysOfSupplyADA = viewState.getSelectedDaysOfSupplyADA();
                    // read viewState.isSelected()
                    viewStateSelected = viewState.isSelected();
                    // read viewState.getHeader()
                    viewStateHeader = viewState.getHeader();
                    // read viewState.getQuantity()
                    viewStateQuantity = viewState.getQuantity();
                    // read viewState.getEstimatedCost()
                    viewStateEstimatedCost = viewState.getEstimatedCost();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewStateSelected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read viewState.isSelected() ? @drawable/rounded_rectangle_blue_thick_border : @drawable/rounded_rectangle_blue_border
                viewStateBackgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), viewStateSelected ? R.drawable.rounded_rectangle_blue_thick_border : R.drawable.rounded_rectangle_blue_border);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The estimated cost goes to titleText and the quantity goes to subtitleText, each
            // through setVisibleWithTextOrGone.
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.titleText, viewStateEstimatedCost);
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.subtitleText, viewStateQuantity);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, viewStateSelected);
            // The header goes to descriptionText and the ADA string goes to the root layout, both
            // through the PharmacyBindingAdapters helpers.
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.descriptionText, viewStateHeader);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, viewStateBackgroundDrawable);
            org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable(this.rootLayout, viewStateSelectedDaysOfSupplyADA);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The same listener instance is reused on every full refresh.
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewState
        org.kp.m.pharmacy.viewmodel.itemstate.SelectDaysOfSupplyItemState viewState = this.mViewState;
        // viewModel
        org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacySelectDaysOfSupplyViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewState != null
        boolean viewModelJavaLangObjectNull1 = false;



        // The fields are copied to locals first, so both checks and the call use the same objects;
        // with no view model the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelJavaLangObjectNull1 = (viewState) != (null);
            // A tap before any state is set is also ignored; otherwise the view model receives the
            // state's days of supply.
            if (viewModelJavaLangObjectNull1) {


                viewModel.onClickOfDaysOfSupplyRow(viewState.getDaysOfSupply());
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewStateSelected ? @drawable/rounded_rectangle_blue_thick_border : @drawable/rounded_rectangle_blue_border
        flag 4 (0x10L): viewStateSelected ? @drawable/rounded_rectangle_blue_thick_border : @drawable/rounded_rectangle_blue_border
    flag mapping end*/
}
