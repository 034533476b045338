/*
 * Fills the four text views of a delivery-address row from a
 * SetUpAutoRefillDeliveryDetailsItemState: badge label, address details, alert text and member
 * name. The availability flag picks what shows. When an address is available, the badge, details
 * and member name show and the alert is gone; otherwise only the alert shows. Setting the item
 * state marks bit 0x1 and requests a rebind, and executeBindings takes the bits and rewrites all
 * views in one pass. The view model is accepted but takes no part in binding.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.SetUpAutoRefillDeliveryDetailsItemState;
import org.kp.mobile.core.ViewBindingsKt;

public class IncludeDeliveryAddressDetailsBinding extends SetupAutoRefillItemBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is looked up by id; every view is located by its binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a new item state and 0x4 a full invalidation; no bit is used for the view
     * model.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout mRootView;

    public IncludeDeliveryAddressDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0 and the four text views at indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public IncludeDeliveryAddressDetailsBinding(DataBindingComponent bindingComponent,
                                                 View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.valueText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids other than itemState and viewModel, so the caller knows the
        // variable was not taken.
        if (BR.itemState == variableId) {
            setItemState((SetUpAutoRefillDeliveryDetailsItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SetUpAutoRefillViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable SetUpAutoRefillDeliveryDetailsItemState ItemState) {

        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings to apply the new state.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SetUpAutoRefillViewModel ViewModel) {
        // Only stored; no binding in this layout reads the view model
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this layout is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetUpAutoRefillDeliveryDetailsItemState itemState = this.itemState;
        String deliveryAddressDetails = null;
        String deliveryAddressAlertAda = null;
        String itemStateMemberName = null;
        String defaultAddressBadgeLabel = null;
        String deliveryAddressAlertLabel = null;
        boolean itemStateDeliveryAddressAvailable = false;

        // Mask 0x5 covers a new item state or a full invalidation; a null item state leaves all
        // strings null and availability false.
        if ((dirtyFlags & 0x5L) != 0) {

            if (itemState != null) {
                deliveryAddressDetails = itemState.getDeliveryAddressDetails();
                itemStateMemberName = itemState.getMemberName();
                deliveryAddressAlertAda = itemState.getDeliveryAddressAlertAda();
                defaultAddressBadgeLabel = itemState.getDefaultAddressBadgeLabel();
                deliveryAddressAlertLabel = itemState.getDeliveryAddressAlertLabel();
                itemStateDeliveryAddressAvailable = itemState.isDeliveryAddressAvailable();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            PharmacyBindingAdapters.textOrContentUnavailable(this.titleText, defaultAddressBadgeLabel);
            // Example: isDeliveryAddressAvailable true shows title, subtitle and status and hides
            // valueText; false, including the null-state case, shows only valueText.
            ViewBindingsKt.setVisibleOrGone(this.titleText, itemStateDeliveryAddressAvailable);
            PharmacyBindingAdapters.textOrContentUnavailable(this.subtitleText, deliveryAddressDetails);
            ViewBindingsKt.setVisibleOrGone(this.subtitleText, itemStateDeliveryAddressAvailable);
            // The accessibility text is applied before the alert label on the same view.
            PharmacyBindingAdapters.adaOrContentUnavailable(this.valueText, deliveryAddressAlertAda);
            PharmacyBindingAdapters.textOrContentUnavailable(this.valueText, deliveryAddressAlertLabel);
            ViewBindingsKt.setVisibleOrGone(this.valueText, !itemStateDeliveryAddressAvailable);
            PharmacyBindingAdapters.textOrContentUnavailable(this.statusText, itemStateMemberName);
            ViewBindingsKt.setVisibleOrGone(this.statusText, itemStateDeliveryAddressAvailable);
        }
    }

}
