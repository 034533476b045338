/*
 * Binds a shipment-tracking button for an order-details item: the item state supplies the button
 * text, its content description and whether it is shown, and a tap passes the item's tracking URL
 * to the view model. The bits differ from the sibling bindings: 0x1 is the view model, 0x2 the
 * item state and 0x4 a full refresh. executeBindings rewrites the button when 0x2 or 0x4 is
 * pending and attaches the click listener only on 0x4. The click handler reads both the view model
 * and the item state at tap time.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;

@SuppressWarnings("all")
public class TrackingButtonBinding extends ItemOrderDetailsRxTrackingBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback1;
    // stateful
    public long mDirtyFlags = -1L;

    public TrackingButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout at 0 and the track button at 1, both found by binding tag
        // since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TrackingButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        );
        this.trackButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);

        // Replaces the -1 initial flags with 0x4, so the first pass sets the button's text,
        // visibility and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only viewModel and rxTrackingItemState are accepted; any other id returns false, and a
        // value of the wrong type throws on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel) variable);
        } else if (BR.rxTrackingItemState == variableId) {
            setRxTrackingItemState((org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.RxTrackingItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Here 0x1 marks the view model. It is outside the 0x6 mask, so no view is rewritten;
            // the view model is used only on tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setRxTrackingItemState(@Nullable org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.RxTrackingItemState RxTrackingItemState) {
        // The item state lands in the inherited itemState field even though the variable is named
        // rxTrackingItemState.
        this.itemState = RxTrackingItemState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rxTrackingItemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside the item state needs another
        // setRxTrackingItemState call to show.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock keeps a concurrent setter's bit for either this
            // pass or the next.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.RxTrackingItemState RxTrackingItemState = this.itemState;
        // itemState.buttonText
        java.lang.String itemStateButtonText = null;
        // itemState.buttonTextAda
        java.lang.String itemStateButtonTextAda = null;
        // itemState.trackingButtonVisible
        boolean itemStateTrackingButtonVisible = false;

        // 0x6 is a new item state (0x2) or a full refresh (0x4). For example, after setViewModel
        // alone, 0x1 & 0x6 = 0 and the button is left as is; after setRxTrackingItemState, 0x2 &
        // 0x6 = 0x2 and it is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null item state the strings stay null and visibility stays false, and those
            // defaults are written below.
            if (RxTrackingItemState != null) {
                // read itemState.buttonText
                itemStateButtonText = RxTrackingItemState.getButtonText();
                // read itemState.buttonTextAda
                itemStateButtonTextAda = RxTrackingItemState.getButtonTextAda();
                // read itemState.trackingButtonVisible
                itemStateTrackingButtonVisible = RxTrackingItemState.isTrackingButtonVisible();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The content description is set only when the build SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.trackButton.setContentDescription(itemStateButtonTextAda);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackButton, itemStateButtonText);
            // Visibility follows the boolean from the item state, which is false when no state is
            // set.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.trackButton, itemStateTrackingButtonVisible);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached once per full refresh; it reads current values on each tap,
            // so it needs no reattaching.
            this.trackButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // itemState
        org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.RxTrackingItemState itemState = this.itemState;
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;


        // Both values are read at tap time, so changes made after the last rebind are still used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        itemStateJavaLangObjectNull = (itemState) != (null);
        // A tap does nothing unless both a view model and an item state are set.
        if (viewModelJavaLangObjectNull && itemStateJavaLangObjectNull) {

            // The tracking URL is fetched from the item state only now, at tap time, rather than
            // during binding.
            viewModel.onTrackingButtonClick(itemState.getTrackingUrl());
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): rxTrackingItemState
        flag 2 (0x4L): null
    flag mapping end*/
}
