/*
 * Binds the guest-pay region picker screen to RegionSelectorViewModel: a spinner of regions plus
 * pay and cancel buttons. The buttons' enabled state, text color and content descriptions, and the
 * spinner background, come from the RegionSelectorViewState in the view model's LiveData.
 * mDirtyFlags records why a rebind is due, and executeBindings consumes it under the lock: it
 * recomputes the state-driven values whenever any bit is set and attaches listeners and
 * accessibility headers only on the invalidateAll pass. User input comes back through three
 * callbacks that all use this object as handler: spinner selections go to
 * _internalCallbackOnItemSelected, and button clicks go to _internalCallbackOnClick, which picks
 * the view model method by source id.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.generated.callback.ItemSelectedCallback;
import org.kp.m.billpay.guestpay.viewmodel.RegionSelectorViewModel;
import org.kp.m.billpay.guestpay.viewmodel.RegionSelectorViewState;
import org.kp.mobile.core.ViewBindingsKt;

public class GuestPayFragmentBinding extends GuestPayBinding implements ClickCallback.ClickHandler, ItemSelectedCallback.ItemSelectedHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids without binding expressions and their slots 6 to 14 in the array from mapBindings; slots
     * 0 to 5 are the tagged views.
     */
    public static final SparseIntArray sViewsWithIds;

    public final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

    /**
     * The source ids 3 and 2 given below must match the cases in _internalCallbackOnClick; the
     * item-selected id 1 is not checked by its handler.
     */
    public final View.OnClickListener continueClickListener;
    public final AdapterViewBindingAdapter.OnItemSelected regionSelectedListener;
    public final View.OnClickListener billPayClickListener;

    /**
     * Bit 1 means the view state LiveData changed, bit 2 that the view model was replaced, and bit
     * 4 a full invalidation; mask 7 tests for any of them.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.region_selection_container, 6);
        sViewsWithIds.put(R.id.guest_pay_description_textview, 7);
        sViewsWithIds.put(R.id.guest_pay_label_textview, 8);
        sViewsWithIds.put(R.id.region_picker_space, 9);
        sViewsWithIds.put(R.id.payment_container, 10);
        sViewsWithIds.put(R.id.member_billpay_description_textview, 11);
        sViewsWithIds.put(R.id.seperator_view, 12);
        sViewsWithIds.put(R.id.one_time_payment_description_textview, 13);
        sViewsWithIds.put(R.id.guest_payment_space, 14);
    }

    public GuestPayFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, indices 0 to 14, the highest being the last id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public GuestPayFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observed local fields, for the view state LiveData registered
        // in slot 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.Space) bindings[14]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.view.View) bindings[10]
                , (android.widget.Space) bindings[9]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[12]
        );
        // invalidateAll overwrites this with 4 before any binding runs.
        this.mDirtyFlags = -1L;
        this.providerSpinner.setTag(null);
        this.amountLabel.setTag(null);
        this.payButton.setTag(null);
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.balanceText.setTag(null);
        setRootTag(root);
        this.continueClickListener = new org.kp.m.billpay.generated.callback.ClickCallback(this, 3);
        this.regionSelectedListener = new org.kp.m.billpay.generated.callback.ItemSelectedCallback(this, 1);
        this.billPayClickListener = new org.kp.m.billpay.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting exactly 4 makes the next pass attach the listeners, and since 4 lies inside
            // mask 7, it also refreshes every state-driven value.
            mDirtyFlags = 4L;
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
        // Any variable id other than BR.viewModel is rejected by returning false.
        if (BR.viewModel == variableId) {
            setViewModel((RegionSelectorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegionSelectorViewModel ViewModel) {
        // A null view model is accepted; the next pass then drops slot 0, disables both buttons,
        // passes 0 as the background and text color resources and clears the content descriptions.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field; any other slot returns false, so no rebind is
                // scheduled.
                return onChangeViewModelLiveData((LiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelLiveData(LiveData viewModelLiveData, int fieldId) {
        // Only the whole-object id BR._all sets bit 1; other field ids return false and leave the
        // flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear inside the lock, so flags raised during the update start another pass
            // instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewStateIsContinueEnabled = false;
        String makeAGuestPaymentButtonADALabelViewModelViewState = null;
        String viewAndPayMedicalBillsButtonADALabelViewModelViewState = null;
        int viewStateSpinnerBackgroundRes = 0;
        RegionSelectorViewModel viewModel = this.mViewModel;
        int viewStateButtonTextColorRes = 0;
        RegionSelectorViewState viewModelViewStateValue = null;
        LiveData<RegionSelectorViewState> viewModelViewState = null;

        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                viewModelViewState = viewModel.getViewState();
            }
            // Re-registers on each pass so the observer follows the LiveData of the current view
            // model; a null argument just removes the previous one.
            updateLiveDataRegistration(0, viewModelViewState);

            if (viewModelViewState != null) {
                viewModelViewStateValue = viewModelViewState.getValue();
            }

            // While the state value is null, the defaults above stand: buttons disabled, resource
            // ids 0 and no content descriptions.
            if (viewModelViewStateValue != null) {
                viewStateIsContinueEnabled = viewModelViewStateValue.isContinueEnabled();
                viewStateButtonTextColorRes = viewModelViewStateValue.getButtonTextColorRes();
                viewStateSpinnerBackgroundRes = viewModelViewStateValue.getSpinnerBackgroundRes();
                //content description
                viewAndPayMedicalBillsButtonADALabelViewModelViewState = viewModelViewStateValue.viewAndPayMedicalBillsButtonADALabel(getRoot().getContext());
                makeAGuestPaymentButtonADALabelViewModelViewState = viewModelViewStateValue.makeAGuestPaymentButtonADALabel(getRoot().getContext());
            }
        }
        // Listener and header setup does not depend on the view model, so it runs only after
        // invalidateAll.
        if ((dirtyFlags & 4L) != 0) {
            //Item Selected Listener
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.providerSpinner, regionSelectedListener, null, null);

            //Accessibility Binding
            ViewBindingsKt.enableAccessibilityHeader(amountLabel, true);


            //Click Listener Binding
            this.payButton.setOnClickListener(continueClickListener);
            // Clicks on cancelButton reach onBillPaySelected through source id 2.
            this.cancelButton.setOnClickListener(billPayClickListener);

            ViewBindingsKt.enableAccessibilityHeader(balanceText, true);
        }
        //Databindings
        if ((dirtyFlags & 7L) != 0) {
            //set spinner background
            ViewBindingsKt.setBackgroundDrawable(providerSpinner, viewStateSpinnerBackgroundRes);

            //enable pay and cancel button
            this.payButton.setEnabled(viewStateIsContinueEnabled);

            ViewBindingsKt.setTextColor(payButton, viewStateButtonTextColorRes);

            // Both buttons share the isContinueEnabled flag, so they are enabled and disabled
            // together.
            this.cancelButton.setEnabled(viewStateIsContinueEnabled);

            ViewBindingsKt.setTextColor(cancelButton, viewStateButtonTextColorRes);

            // getBuildSdkInt() is the device API level; this check only excludes levels below 4.
            if (getBuildSdkInt() >= 4) {
                this.payButton.setContentDescription(makeAGuestPaymentButtonADALabelViewModelViewState);
                this.cancelButton.setContentDescription(viewAndPayMedicalBillsButtonADALabelViewModelViewState);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Id 3 comes from payButton and id 2 from cancelButton; any other id falls through and
        // does nothing.
        switch (sourceId) {
            case 3: {
                // The local copy keeps the null check and the call on the same reference even if
                // setViewModel runs in between.
                RegionSelectorViewModel localViewModel = mViewModel;
                if (localViewModel != null) {
                    localViewModel.onContinueSelected();
                }
                break;
            }
            case 2: {
                RegionSelectorViewModel localViewModel = mViewModel;
                if (localViewModel != null) {
                    localViewModel.onBillPaySelected();
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnItemSelected(int index, AdapterView adapterView, View view, int position, long id) {
        // localize the variables passed in
        RegionSelectorViewModel localViewModel = mViewModel;

        boolean regionSelectedInFrontDoorPayBillsViewModelBoolean;
        // Selections made before a view model is set are dropped; only the spinner position is
        // passed on, not the row id or the view.
        regionSelectedInFrontDoorPayBillsViewModelBoolean = (localViewModel != null);
        if (regionSelectedInFrontDoorPayBillsViewModelBoolean) {
            localViewModel.onRegionSelectedInFrontDoorPayBills(position);
        }
    }
}
