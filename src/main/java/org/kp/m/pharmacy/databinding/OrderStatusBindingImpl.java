/*
 * Binds an order-tracking item state to a status icon, label, date and detail link, and routes
 * taps on the detail view to the view model. Setters for the item state and the view model each
 * set their own dirty bit and request a rebind. executeBindings refreshes the texts, visibility
 * and icon description when the item state or a full refresh is flagged. It attaches the click
 * listener only on a full refresh. A tap lands in _internalCallbackOnClick, which reads the
 * current fields at that moment.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;

public class OrderStatusBindingImpl extends ItemPrescriptionDetailOrderStatusBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has an id instead of a binding tag, so it is registered here and mapBindings
        // places it at index 5.
        sViewsWithIds.put(R.id.divider_view, 5);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener trackingClickListener;

    public long dirtyFlags = -1;

    public OrderStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: 0 root layout, 1 label, 2 icon, 3 date, 4 detail and 5 the divider
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public OrderStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots are passed in the superclass parameter order: divider, icon, label,
        // date, detail.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.statusIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusLabel.setTag(null);
        this.statusDate.setTag(null);
        this.statusDetail.setTag(null);
        setRootTag(root);
        // listeners
        this.trackingClickListener = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the full-refresh bit; 0x1 is the item state and 0x2 the view model.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setItemState((org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.PrescriptionOrderTrackingItemState) variable);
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
    public void setItemState(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.PrescriptionOrderTrackingItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // The view-model bit causes a rebind, but no block in executeBindings tests 0x2,
            // because the view model is read only when a tap happens.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.PrescriptionOrderTrackingItemState itemState = this.itemState;
        java.lang.String orderStatusTrackingLabel = null;
        java.lang.String orderStatusDetail = null;
        java.lang.String orderStatusTrackingLink = null;
        java.lang.String statusIconAda = null;
        java.lang.String orderStateCardTitle = null;

        // Mask 0x5 reacts to the item-state or full-refresh bit; for example, flags 0x2 from
        // setViewModel alone give 0x2 & 0x5 = 0, so no view is updated.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemState != null) {
                    // read itemState.orderStatusTrackingLabel
                    orderStatusTrackingLabel = itemState.getOrderStatusTrackingLabel();
                    // read itemState.orderStatusDetail
                    orderStatusDetail = itemState.getOrderStatusDetail();
                    // read itemState.orderStatusTrackingLink
                    orderStatusTrackingLink = itemState.getOrderStatusTrackingLink();
                    // read itemState.statusIconAda
                    statusIconAda = itemState.getStatusIconAda();
                    // read itemState.orderStateCardTitle
                    orderStateCardTitle = itemState.getOrderStateCardTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The status detail string controls the visibility of both the icon and the date, so
            // those two views appear together.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.statusIcon, orderStatusDetail);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.statusLabel, orderStateCardTitle);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.statusDate, orderStatusDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusDate, orderStatusDetail);
            // The detail view's visibility follows the tracking link while its text is the
            // tracking label, so a label without a link is passed to a view whose visibility
            // depends on the missing link.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.statusDetail, orderStatusTrackingLink);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusDetail, orderStatusTrackingLabel);
            if (getBuildSdkInt() >= 4) {
                this.statusIcon.setContentDescription(statusIconAda);
            }
        }
        // The listener is attached only on a full refresh, since the callback object never changes
        // and need not be set again when the state changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.statusDetail.setOnClickListener(this.trackingClickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.PrescriptionOrderTrackingItemState itemState = this.itemState;
        // itemState != null
        boolean viewModelJavaLangObjectNull = false;
        org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;



        // The view model is checked before the item state; if either is null, the tap is dropped
        // without a call.
        viewModelJavaLangObjectNull1 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull1) {


            viewModelJavaLangObjectNull = (itemState) != (null);
            if (viewModelJavaLangObjectNull) {




                // The tracking link is read from the item state at tap time rather than from the
                // value last bound to the view.
                viewModel.onTrackingClick(itemState.getOrderStatusTrackingLink());
            }
        }
    }
}
