/*
 * Binds a delivery address list screen around an add button. The button's text, accessibility
 * description and enabled state come from the view model's LiveData view state, and its click
 * ships to the selected address. Setting the view model, or a change in the view state, sets a
 * dirty bit and requests a rebind. executeBindings then reads the current state, re-registers the
 * LiveData at local field 0 and applies the values to the button. The dirty bits are 0x1 for a
 * view-state change, 0x2 for a new view model and 0x4 for invalidateAll.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.DeliveryAddressListViewModel;
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.ScreenViewState;
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.AddressAemContentItemState;

public class DeliveryAddressListBinding extends DeliveryAddressActivityBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id, into slot 2; slot 0 is the root and slot 1 is the
        // add button, located by its binding tag.
        sViewsWithIds.put(R.id.address_recyclerview, 2);
    }

    public final ConstraintLayout mboundView0;
    // callback
    public final View.OnClickListener addressClickListener;
    public long mDirtyFlags = -1L;

    public DeliveryAddressListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DeliveryAddressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view-state LiveData registered in executeBindings.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (Button) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addButton.setTag(null);
        setRootTag(root);
        // listeners
        addressClickListener = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Reads the view state at click time rather than at bind time, so the selected address is the
     * one current when the button is pressed. A null view model, a null getViewState() result or a
     * null value makes the click a no-op. sourceId is not checked because this binding creates
     * only one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onShipToThisAddressClicked
        DeliveryAddressListViewModel viewModel = this.mViewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.getViewState
            LiveData<ScreenViewState> viewModelGetViewState = viewModel.getViewState();

            // viewModel.getViewState.getValue
            ScreenViewState viewModelGetViewStateGetValue = null;
            viewModelJavaLangObjectNull = (viewModelGetViewState) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetViewStateGetValue = viewModelGetViewState.getValue();

                viewModelJavaLangObjectNull = (viewModelGetViewStateGetValue) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShipToThisAddressClicked(viewModelGetViewStateGetValue.getSelectedAddress());
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((DeliveryAddressListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeliveryAddressListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 alone makes executeBindings reread the whole view state, but it does not
            // reattach the click listener, which waits on bit 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view-state LiveData; a true result from here is what makes
        // ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData<ScreenViewState>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a BR._all notification marks the view state dirty. Any other field id returns false and
     * causes no rebind.
     */
    public final boolean onViewStateChanged(LiveData<ScreenViewState> ViewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewStateContentItemStateUseThisAddressLinkTextJavaLangObjectNullViewStateContentItemStateUseThisAddressLinkText = null;
        LiveData<ScreenViewState> viewState = null;
        boolean viewStateEnableShipAddress = false;
        ScreenViewState viewState1 = null;
        AddressAemContentItemState viewStateContentItemState = null;
        DeliveryAddressListViewModel viewModel = this.mViewModel;
        java.lang.String viewStateContentItemStateUseThisAddressLinkAda = null;

        // Any of the three bits triggers a full reread, since the button's text, description and
        // enabled state all hang off the same view-model chain.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.getViewState()
                viewState = viewModel.getViewState();
            }
            // Called even when viewState is null, which drops the observer on any earlier
            // LiveData, so a replaced view model's state no longer triggers rebinds.
            updateLiveDataRegistration(0, viewState);


            if (viewState != null) {
                // read viewModel.getViewState().getValue()
                viewState1 = viewState.getValue();
            }


            // If the view state has no value yet, the button is disabled and its text and
            // description are set to null.
            if (viewState1 != null) {
                // read viewModel.getViewState().getValue().getEnableShipAddress()
                viewStateEnableShipAddress = viewState1.getEnableShipAddress();
                // read viewModel.getViewState().getValue().getContentItemState()
                viewStateContentItemState = viewState1.getContentItemState();
            }


            if (viewStateContentItemState != null) {
                // read viewModel.getViewState().getValue().getContentItemState().getUseThisAddressLinkText()
                viewStateContentItemStateUseThisAddressLinkTextJavaLangObjectNullViewStateContentItemStateUseThisAddressLinkText = viewStateContentItemState.getUseThisAddressLinkText();
                // read viewModel.getViewState().getValue().getContentItemState().getUseThisAddressLinkAda()
                viewStateContentItemStateUseThisAddressLinkAda = viewStateContentItemState.getUseThisAddressLinkAda();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.addButton.setContentDescription(viewStateContentItemStateUseThisAddressLinkAda);
            }
            TextViewBindingAdapter.setText(this.addButton, viewStateContentItemStateUseThisAddressLinkTextJavaLangObjectNullViewStateContentItemStateUseThisAddressLinkText);

            this.addButton.setEnabled(viewStateEnableShipAddress);
        }
        // Example: after invalidateAll, dirtyFlags is 0x4, so both blocks run; after only
        // setViewModel it is 0x2, so the text is refreshed but the listener stays as attached
        // earlier.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addButton.setOnClickListener(addressClickListener);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, dropping bits 0x1 and 0x2; 0x4 alone
            // still passes every mask in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
