package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.pharmacy.BR;

@SuppressWarnings({"WeakerAccess", "deprecation"})
public class CheckoutFooterBinding extends EstimatedTotalSubmitButtonBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has no bound expression, so it is found by id and put in slot 4, matching
        // the last cast in the constructor.
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.standard_divider_view, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCancelCallback;
    @Nullable
    public final android.view.View.OnClickListener mCheckoutCallback;
    // dirty flag
    public long mDirtyFlags = -1L;

    public CheckoutFooterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4; slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CheckoutFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields: the item state is read through plain getters, so changes
        // inside it show only after setItemState is called again.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.submitButton.setTag(null);
        this.subtotalText.setTag(null);
        this.totalText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCancelCallback = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 2);
        mCheckoutCallback = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        // Leaves only bit 0x4 set, so the first pass binds the texts and attaches both listeners.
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
        // Unknown ids return false and leave every variable unchanged.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.EstimatedTotalSubmitButtonState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.EstimatedTotalSubmitButtonState ItemState) {
        this.mViewState = ItemState;
        synchronized(this) {
            // Apart from full invalidation, bit 0x1 is the only change that redraws the footer.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model only sets 0x2, which no block in executeBindings tests. Clicks read
            // mViewModel when they happen, so nothing needs redrawing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean itemStateCanSubmit = null;
        java.lang.String itemStateSubmitAda = null;
        java.lang.String itemStateCancelButtonAda = null;
        java.lang.String itemStateTotalDisclaimer = null;
        java.lang.String itemStateCancelButton = null;
        java.lang.String itemStateSubmitButton = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemStateCanSubmit = false;
        org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.EstimatedTotalSubmitButtonState itemState = this.mViewState;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item state every string stays null and the submit flag stays null,
                // so the texts are cleared.
                if (itemState != null) {
                    // read itemState.submitButtonEnabled
                    itemStateCanSubmit = itemState.isSubmitButtonEnabled();
                    // read itemState.submitButtonAda
                    itemStateSubmitAda = itemState.getSubmitButtonAda();
                    // read itemState.cancelButtonAda
                    itemStateCancelButtonAda = itemState.getCancelButtonAda();
                    // read itemState.estimateDisclaimer
                    itemStateTotalDisclaimer = itemState.getEstimateDisclaimer();
                    // read itemState.cancelButton
                    itemStateCancelButton = itemState.getCancelButton();
                    // read itemState.submitButton
                    itemStateSubmitButton = itemState.getSubmitButton();
                }


                // read safeUnbox(itemState.submitButtonEnabled)
                androidxDatabindingViewDataBindingSafeUnboxItemStateCanSubmit = androidx.databinding.ViewDataBinding.safeUnbox(itemStateCanSubmit);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // setContentDescription exists from API level 4, hence the guard.
            if (getBuildSdkInt() >= 4) {
                this.submitButton.setContentDescription(itemStateSubmitAda);
                // totalText carries the cancel button's accessibility label here, and below it
                // gets the cancel text and the cancel click listener.
                this.totalText.setContentDescription(itemStateCancelButtonAda);
            }
            // safeUnbox turns a null Boolean into false, so a missing state or a null flag
            // disables the submit button.
            this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxItemStateCanSubmit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, itemStateSubmitButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalText, itemStateTotalDisclaimer);
            // totalText shows the cancel button text through textOrContentUnavailable rather than
            // plain setText.
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.totalText, itemStateCancelButton);
        }
        // Listeners are set only on the full pass. The callback objects are final and read the
        // view model at click time, so they never need to be set again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.submitButton.setOnClickListener(mCheckoutCallback);
            this.totalText.setOnClickListener(mCancelCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source 1 (submitButton) calls onCheckoutButtonClick and source 2 (totalText) calls
        // onCancelButtonClick. With no view model set, either click does nothing.
        switch(sourceId) {
            case 1: {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCheckoutButtonClick();
                }
                break;
            }
            case 2: {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelButtonClick();
                }
                break;
            }
        }
    }
}
