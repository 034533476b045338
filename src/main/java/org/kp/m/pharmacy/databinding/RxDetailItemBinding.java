/*
 * Binds one prescription row on the order details screen from an RxDetailItemState. It shows
 * several text values, a drug image loaded from a URL, an error message with an icon and colour
 * taken from a state-supplied pair of resource ids, and an expand icon. setRxDetailItemState sets
 * dirty bit 2 and setViewModel sets bit 1. executeBindings recomputes every view when bit 2 or the
 * full-rebind bit 4 is set, while the view model is read only when the row is clicked. The row is
 * clickable only when the state has prescription details, and a click forwards five state values
 * to OrderDetailsViewModel.onPrescriptionClick.
 */
package org.kp.m.pharmacy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import kotlin.Pair;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.cart.view.CartBindingAdaptersKt;
import org.kp.m.pharmacy.data.model.PrescriptionDetails;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel;
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.RxDetailItemState;

public class RxDetailItemBinding extends OrderDetailsRxDetailBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener onClickCallback;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The barrier is the only untagged view, so it is found by id and placed in slot 10 of the
        // eleven-slot array. Slots 0 to 9 are tagged views, and slot 0 is the root.
        sViewsWithIds.put(R.id.error_message_barrier, 10);
    }

    public RxDetailItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    public RxDetailItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppCompatTextView) bindings[5], (Group) bindings[6], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[8], (Barrier) bindings[10], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.nameText.setTag(null);
        this.detailGroup.setTag(null);
        this.strengthText.setTag(null);
        this.strengthIcon.setTag(null);
        this.quantityText.setTag(null);
        this.expandIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.refillText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.priceText.setTag(null);
        setRootTag(view);
        // One callback with source id 1 serves the click on the root layout, which is attached in
        // executeBindings.
        this.onClickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override // org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both values are read at click time; if the view model or the state is null, the click
        // does nothing.
        OrderDetailsViewModel orderDetailsViewModel = this.viewModel;
        RxDetailItemState rxDetailItemState = this.itemState;
        boolean hasViewModel = false;
        if (orderDetailsViewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel && rxDetailItemState != null) {
            orderDetailsViewModel.onPrescriptionClick(rxDetailItemState.getPrescriptionDetails(), rxDetailItemState.getProxyRelation(), rxDetailItemState.getDigitalRxStatus(), rxDetailItemState.getOrderType(), rxDetailItemState.getDigitalOrderStatus());
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        boolean errorMessageClickable;
        String copayLabel;
        String errorMsg;
        String imageUrl;
        String drugName;
        boolean hasPrescriptionDetails;
        String copayAmount;
        String rxDetailsADA;
        String rxErrorADA;
        boolean showError;
        Integer errorIconId;
        Integer errorColorId;
        String orderedFor;
        Drawable errorIcon;
        int errorColor;
        // Read-and-clear under the lock keeps a setter that runs during this pass from losing its
        // bit.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RxDetailItemState rxDetailItemState = this.itemState;
        // Mask 6 picks item-state bit 2 and full-rebind bit 4, so a setViewModel call alone (flags
        // 1) yields 0 and no view is touched.
        long itemStateDirty = dirtyFlags & 6;
        if (itemStateDirty != 0) {
            // A null state falls back to nulls and false, so the texts are cleared and the error
            // views, the expand icon and the row click are all turned off.
            if (rxDetailItemState != null) {
                imageUrl = rxDetailItemState.getImageUrl();
                showError = rxDetailItemState.getShowError();
                rxErrorADA = rxDetailItemState.getRxErrorADA();
                errorMsg = rxDetailItemState.getErrorMsg();
                drugName = rxDetailItemState.getDrugName();
                copayAmount = rxDetailItemState.getCopayAmount();
                orderedFor = rxDetailItemState.getOrderedFor();
                PrescriptionDetails prescriptionDetails = rxDetailItemState.getPrescriptionDetails();
                copayLabel = rxDetailItemState.getCopayLabel();
                // The pair holds two resource ids: the first is resolved as the error icon
                // drawable and the second as the error text colour, both through the root view's
                // context below.
                Pair<Integer, Integer> errorIconColorPair = rxDetailItemState.getErrorIconColorPair();
                rxDetailsADA = rxDetailItemState.getRxDetailsADA();
                errorMessageClickable = rxDetailItemState.isErrorMessageClickable();
                errorIconId = errorIconColorPair != null ? errorIconColorPair.getFirst() : null;
                errorColorId = errorIconColorPair != null ? errorIconColorPair.getSecond() : null;
                // This single flag drives both the expand icon's visibility and whether the row
                // accepts clicks, so the two always agree.
                hasPrescriptionDetails = prescriptionDetails != null;
            } else {
                errorMessageClickable = false;
                hasPrescriptionDetails = false;
                copayLabel = null;
                errorMsg = null;
                imageUrl = null;
                drugName = null;
                copayAmount = null;
                rxDetailsADA = null;
                rxErrorADA = null;
                showError = false;
                errorIconId = null;
                errorColorId = null;
                orderedFor = null;
            }
            // safeUnbox turns a null Integer into 0 instead of throwing on unboxing.
            int iconResId = ViewDataBinding.safeUnbox(errorIconId);
            int colorResId = ViewDataBinding.safeUnbox(errorColorId);
            errorIcon = getRoot().getContext().getDrawable(iconResId);
            errorColor = getRoot().getContext().getColor(colorResId);
        } else {
            // With neither bit set, these defaults only satisfy definite assignment; the views are
            // not written in this case.
            errorMessageClickable = false;
            hasPrescriptionDetails = false;
            copayLabel = null;
            errorIcon = null;
            errorMsg = null;
            imageUrl = null;
            drugName = null;
            copayAmount = null;
            rxDetailsADA = null;
            rxErrorADA = null;
            orderedFor = null;
            showError = false;
            errorColor = 0;
        }
        if (itemStateDirty != 0) {
            TextViewBindingAdapter.setText(this.nameText, copayAmount);
            // detailGroup visibility follows the same copayAmount value that is written to
            // nameText.
            ViewBindingsKt.setVisibleOrGone(this.detailGroup, copayAmount);
            PharmacyBindingAdapters.textOrContentUnavailable(this.strengthText, copayLabel);
            PharmacyBindingAdapters.loadDrugImage(this.strengthIcon, imageUrl);
            ViewBindingsKt.setVisibleWithTextOrGone(this.quantityText, drugName);
            ViewBindingsKt.setVisibleOrGone(this.expandIcon, hasPrescriptionDetails);
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, errorIcon);
            // The status icon and the error text both follow showError, so they appear and
            // disappear together; the text colour and clickability are still written while hidden.
            ViewBindingsKt.setVisibleOrGone(this.statusIcon, showError);
            this.refillText.setClickable(errorMessageClickable);
            this.refillText.setTextColor(errorColor);
            ViewBindingsKt.setVisibleOrGone(this.refillText, showError);
            CartBindingAdaptersKt.setAccessibilityText(this.refillText, errorMsg, false);
            // ViewBindingAdapter.setOnClick sets the callback and sets clickable to
            // hasPrescriptionDetails. A row without details therefore does not respond to taps,
            // even though the callback is attached.
            ViewBindingAdapter.setOnClick(this.rootLayout, this.onClickCallback, hasPrescriptionDetails);
            TextViewBindingAdapter.setText(this.priceText, orderedFor);
            // The two accessibility descriptions are written only when the build SDK level is at
            // least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.expandIcon.setContentDescription(rxDetailsADA);
                this.statusIcon.setContentDescription(rxErrorADA);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 makes the next pass take the item-state branch, even when no state has been
            // set yet.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setRxDetailItemState(@Nullable RxDetailItemState rxDetailItemState) {
        this.itemState = rxDetailItemState;
        synchronized (this) {
            // Bit 2 plus the notification of the rxDetailItemState property, the id that
            // setVariable matches for this state.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.rxDetailItemState);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts the viewModel and rxDetailItemState ids; any other id returns false and nothing
        // is stored.
        if (BR.viewModel == variableId) {
            setViewModel((OrderDetailsViewModel) variable);
        } else {
            if (BR.rxDetailItemState != variableId) {
                return false;
            }
            setRxDetailItemState((RxDetailItemState) variable);
        }
        return true;
    }

    public void setViewModel(@Nullable OrderDetailsViewModel orderDetailsViewModel) {
        this.viewModel = orderDetailsViewModel;
        synchronized (this) {
            // Bit 1 is outside the executeBindings mask, so nothing redraws; the click handler
            // uses the new model on the next tap.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.viewModel);
        super.requestRebind();
    }
}
