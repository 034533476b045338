/*
 * Binds an RTT error row from two sources. A PrescribedByItemState decides whether the error
 * message, title and icon are visible. The view model's viewState LiveData, through its current
 * PrescriptionDetailsViewState, supplies the content item's title, error message and their
 * accessibility descriptions. The LiveData sits in observed-field slot 0: executeBindings
 * registers it, and a change reported through onFieldChange and onViewStateChanged sets bit 0x1 so
 * the next pass reads it again. Bits 0x2 and 0x4 follow setItemState and setViewModel, 0x8 is a
 * full rebind, and masks 0xa and 0xd refresh visibility and text independently.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;

public class RttErrorItemBinding extends PrescriptionDetailsItemBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view is located through its binding tag, so the id map is null.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final ConstraintLayout containerLayout;
    /**
     * The error message view lives only in this binding, at slot 3. The title and icon views come
     * from the parent constructor.
     */
    public final AppCompatTextView errorMessageView;

    /**
     * Pending-change bits, guarded by this: 0x1 for viewState, 0x2 for itemState, 0x4 for
     * viewModel and 0x8 for a full rebind.
     */
    public long dirtyFlags = -1L;

    public RttErrorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: the container at 0, the title at 1, the icon at 2 and the
        // error message at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RttErrorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and its single slot, index 0, is taken by
        // the viewState LiveData.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[1]
            , (AppCompatImageView) bindings[2]
            );
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.errorMessageView = (AppCompatTextView) bindings[3];
        this.errorMessageView.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.PrescribedByItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.PrescribedByItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            // Uses 0x2 because 0x1 is reserved for the observed viewState.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside 0xd, so a new view model makes executeBindings fetch its viewState and
            // re-register slot 0 with it.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and its changes go to onViewStateChanged. Any other
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((LiveData<Object>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChanged(LiveData<Object> ViewState, int fieldId) {
        switch (fieldId) {
            // Only a change reported under BR._all marks 0x1. Any other field id is ignored
            // and returns false.
            case BR._all :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewStateContentItemStateRttTitle = null;
        org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.PrescribedByItemState itemState = this.mItemState;
        LiveData<Object> viewState = null;
        boolean itemStateErrorVisible = false;
        org.kp.m.pharmacy.prescriptiondetails.view.model.PrescriptionDetailsContentModel viewStateContentItemState = null;
        org.kp.m.core.viewmodel.BaseViewModel2 viewModel = this.mViewModel;
        java.lang.String viewStateContentItemStateRttErrorMessage = null;
        org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailsViewState value = null;
        java.lang.String viewStateContentItemStateRttTitleADA = null;
        java.lang.String viewStateContentItemStateRttErrorMessageADA = null;

        // 0xf means that any bit at all is set. The inner masks then decide which values are read.
        if ((dirtyFlags & 0xfL) != 0) {



            // 0xa is an itemState change (0x2) or a full rebind (0x8). For example, after only
            // setItemState the bits are 0x2: 0x2 & 0xa is nonzero and 0x2 & 0xd is zero, so only
            // visibility is read and applied.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (itemState != null) {
                        // read itemState.errorVisible
                        itemStateErrorVisible = itemState.isErrorVisible();
                    }
            }
            // 0xd is a viewState change (0x1), a viewModel change (0x4) or a full rebind (0x8).
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewState = viewModel.getViewState();
                    }
                // Called even when viewState is null, so slot 0 is pointed at the current LiveData
                // or left with none. LiveData changes reach onFieldChange only once the binding
                // has a lifecycle owner.
                updateLiveDataRegistration(0, viewState);


                if (viewState != null) {
                    // read viewModel.viewState.getValue()
                    value = (org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailsViewState) viewState.getValue();
                }


                if (value != null) {
                    // read viewModel.viewState.getValue().getContentItemState()
                    viewStateContentItemState = value.getContentItemState();
                }


                // If any link in the chain from view model to content item is null, all four
                // strings stay null and are still applied below.
                if (viewStateContentItemState != null) {
                    // read viewModel.viewState.getValue().getContentItemState().rttTitle
                    viewStateContentItemStateRttTitle = viewStateContentItemState.getRttTitle();
                    // read viewModel.viewState.getValue().getContentItemState().rttErrorMessage
                    viewStateContentItemStateRttErrorMessage = viewStateContentItemState.getRttErrorMessage();
                    // read viewModel.viewState.getValue().getContentItemState().rttTitleADA
                    viewStateContentItemStateRttTitleADA = viewStateContentItemState.getRttTitleADA();
                    // read viewModel.viewState.getValue().getContentItemState().rttErrorMessageADA
                    viewStateContentItemStateRttErrorMessageADA = viewStateContentItemState.getRttErrorMessageADA();
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.errorMessageView, viewStateContentItemStateRttErrorMessage);
            TextViewBindingAdapter.setText(this.titleView, viewStateContentItemStateRttTitle);
            // setContentDescription needs API level 4 or later, hence the SDK check.
            if(getBuildSdkInt() >= 4) {
                this.errorMessageView.setContentDescription(viewStateContentItemStateRttErrorMessageADA);
                this.titleView.setContentDescription(viewStateContentItemStateRttTitleADA);
            }
        }
        // A single flag drives all three views, so they are shown or gone together.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.errorMessageView, itemStateErrorVisible);
            ViewBindingsKt.setVisibleOrGone(this.titleView, itemStateErrorVisible);
            ViewBindingsKt.setVisibleOrGone(this.iconView, itemStateErrorVisible);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): itemState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
