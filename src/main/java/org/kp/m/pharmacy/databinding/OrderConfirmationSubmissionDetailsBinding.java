/*
 * Binds an order-submission block of four views (title, divider, button, details text) to an
 * OrderConfirmationSubmissionDetailsItemState, with an OrderConfirmationViewModel used only for
 * the button click. The setters mark dirty bits and request a rebind, and executeBindings consumes
 * those bits. On item-state or full-invalidate bits it copies the title, the button label and the
 * promise-time text into the views, and shows or hides the divider and the button together from
 * one entitlement flag. The click listener is attached only on a full invalidate. Clicks go to
 * _internalCallbackOnClick, which needs both variables set before it passes the item's order
 * number to the view model.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.generated.callback.ClickCallback;

public class OrderConfirmationSubmissionDetailsBinding extends ItemOrderConfirmationOrderSubmitDetailsBinding implements ClickCallback.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1L marks everything dirty until the constructor's invalidateAll narrows it to 0x4. The bits
     * are 0x1 for item state, 0x2 for view model and 0x4 for full invalidate.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener onClickListener;

    public OrderConfirmationSubmissionDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views. Index 0 is the root, and indexes 1 to 4 are title, details
        // text, divider and button, which the constructor below reorders into the superclass's
        // argument order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public OrderConfirmationSubmissionDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.submitTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.submitButton.setTag(null);
        this.detailsText.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4. That bit makes executeBindings rebind the
                // text and visibility (0x5 mask) and also attach the click listener (0x4 mask).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The item-state variable has its own id here rather than a shared itemState id, and any
        // id not matched returns false.
        if (BR.orderConfirmationSubmissionDetailsItemState == variableId) {
            setOrderConfirmationSubmissionDetailsItemState((org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.OrderConfirmationSubmissionDetailsItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderConfirmationSubmissionDetailsItemState(@Nullable org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.OrderConfirmationSubmissionDetailsItemState orderConfirmationSubmissionDetailsItemState) {
        this.itemState = orderConfirmationSubmissionDetailsItemState;
        synchronized(this) {
            // Example: only this setter runs, so the flags are 0x1. 0x1 & 0x5 is nonzero and the
            // views refresh, while 0x1 & 0x4 = 0, so the listener is not set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderConfirmationSubmissionDetailsItemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 matches neither mask in executeBindings, so only the click path notices a new
            // view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Taking and zeroing the flags in one locked step keeps a bit set by a concurrent
            // setter for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemStateBtnGoToOrderDetails = null;
        // Defaults to false, so with a null itemState the divider and the button both get false
        // from setVisibleOrGone, and all texts get null.
        boolean viewModelItemStateIsEntitledForOrderDetails = false;
        java.lang.String viewModelItemStateOrderSubmissionTitle = null;
        java.lang.String viewModelItemStateOrderPromiseTime = null;
        org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.OrderConfirmationSubmissionDetailsItemState itemState = this.itemState;

        if ((dirtyFlags & 0x5L) != 0) {



                if (itemState != null) {
                    // read itemState.btnGoToOrderDetails
                    viewModelItemStateBtnGoToOrderDetails = itemState.getBtnGoToOrderDetails();
                    // read itemState.orderSubmissionTitle
                    viewModelItemStateOrderSubmissionTitle = itemState.getOrderSubmissionTitle();
                    // read itemState.isEntitledForOrderDetails
                    viewModelItemStateIsEntitledForOrderDetails = itemState.isEntitledForOrderDetails();
                    // read itemState.orderPromiseTime
                    viewModelItemStateOrderPromiseTime = itemState.getOrderPromiseTime();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitTitle, viewModelItemStateOrderSubmissionTitle);
            // The divider and the submit button follow the same entitlement flag, so they are
            // always shown or hidden as a pair.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.divider, viewModelItemStateIsEntitledForOrderDetails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewModelItemStateBtnGoToOrderDetails);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.submitButton, viewModelItemStateIsEntitledForOrderDetails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsText, viewModelItemStateOrderPromiseTime);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full invalidate reaches this, and the constructor's invalidateAll guarantees
            // at least one such pass.
            this.submitButton.setOnClickListener(onClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // itemState.getOrderNumber()
        java.lang.String viewModelItemStateGetOrderNumber = null;
        // viewModel
        org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel viewModel = this.viewModel;
        // itemState
        org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.OrderConfirmationSubmissionDetailsItemState itemState = this.itemState;
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;



        // Both variables are read at click time, not from the last bind. If either one is null the
        // click is dropped and no order number is read.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        itemStateJavaLangObjectNull = (itemState) != (null);
        if (viewModelJavaLangObjectNull&&itemStateJavaLangObjectNull) {


            // The order number is read from the item state at the moment of the click and passed
            // directly to onGoToOrderDetailsClick.
            viewModelItemStateGetOrderNumber = itemState.getOrderNumber();
            viewModel.onGoToOrderDetailsClick(viewModelItemStateGetOrderNumber);
        }
    }
    // flag mapping
    //         flag 0 (0x1L): itemState
    //         flag 1 (0x2L): viewModel
    //         flag 2 (0x4L): null
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
