/*
 * Binds an order's status tracker to an OrderStatusItemState: a status title, four icon and text
 * rows, dividers, a pickup-code button and a top margin. It sends pickup-code clicks to an
 * OrderDetailsViewModel. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock, reads every item value first and then
 * writes them to the views. Writes happen only when the item bit (0x1) or the full-refresh bit
 * (0x4) is set. The single listener is attached on a full refresh and reads the item and view
 * model when clicked.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.R;

/**
 * ClickHandler lets the one callback on the action button report back to _internalCallbackOnClick.
 */
public class OrderStatusDetailBinding extends OrderDetailsOrderStatusBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // The two separators carry ids instead of binding tags, so mapBindings puts them at
        // indexes 12 and 13. The root is at 0 and the eleven tagged views are at 1 to 11.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.submitted_inprogress_separator, 12);
        viewsWithIds.put(R.id.ready_pickup_pickedup_separator, 13);
    }
    /**
     * Bit 0x1 marks a new item state, 0x2 a new view model and 0x4 a full refresh; -1L holds only
     * until the constructor's invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public OrderStatusDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 14 covers the root, the eleven tagged views and the two id-only separators.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }

    public OrderStatusDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (View) bindings[6]
            , (AppCompatImageView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatButton) bindings[11]
            , (AppCompatImageView) bindings[7]
            , (View) bindings[13]
            , (AppCompatTextView) bindings[8]
            , (AppCompatImageView) bindings[2]
            , (View) bindings[12]
            , (AppCompatTextView) bindings[3]
            );
        // Tags are cleared only on views found through binding tags; the separators at 12 and 13
        // were found by id and are not touched.
        this.statusTitle.setTag(null);
        this.statusIcon.setTag(null);
        this.statusText.setTag(null);
        this.firstDivider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondIcon.setTag(null);
        this.secondText.setTag(null);
        this.actionButton.setTag(null);
        this.thirdIcon.setTag(null);
        this.thirdText.setTag(null);
        this.fourthIcon.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops other pending bits safely, because 0x4 also passes the 0x5
                // check; e.g. 0x3 becomes 0x4 and 0x4 & 0x5 = 4.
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
        // Any other id returns false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (org.kp.m.pharmacy.BR.orderStatusItemState == variableId) {
            setOrderStatusItemState((org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.OrderStatusItemState) variable);
        }
        else if (org.kp.m.pharmacy.BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores into the superclass field mItemState, which both executeBindings and the click
     * handler read.
     */
    public void setOrderStatusItemState(@Nullable org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.OrderStatusItemState OrderStatusItemState) {
        this.mItemState = OrderStatusItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.orderStatusItemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.OrderStatusItemState itemState = mItemState;
        int itemStateReadyForPickUpTextAppearance = 0;
        java.lang.String itemStateInProgressLabelADA = null;
        java.lang.String itemStatePickedUpOrShippedLabel = null;
        java.lang.String itemStateReadyForPickupLabelADA = null;
        java.lang.String itemStateInProgressLabel = null;
        boolean itemStateIsPickupOrder = false;
        java.lang.String itemStateReadyForPickupLabel = null;
        int itemStateSubmissionTextAppearance = 0;
        java.lang.String itemStatePickupCodeLabel = null;
        java.lang.String itemStatePickupCodeLabelADA = null;
        int itemStateInProgressStatusImage = 0;
        int itemStatePickedUpOrShippedStatusImage = 0;
        int itemStateInProgressTextAppearance = 0;
        int itemStateTopMarginRes = 0;
        java.lang.String itemStateSubmissionLabel = null;
        boolean itemStateShouldHideStatusLabel = false;
        int itemStatePickedUpOrShippedTextAppearance = 0;
        java.lang.String itemStateStatusLabel = null;
        boolean itemStateIsReadyForPickup = false;
        java.lang.String itemStatePickedUpOrShippedLabelADA = null;
        int itemStateSubmissionStatusImage = 0;
        java.lang.String itemStateSubmissionLabelADA = null;
        int itemStateReadyForPickUpStatusImage = 0;
        boolean itemStateShouldHideStatusLabelNot = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item state leaves every int at 0, every string null and every flag false.
                // The hide flag's negation is then true, so statusTitle gets true while the three
                // pickup-order views and the action button get false.
                if (itemState != null) {
                    // read itemState.readyForPickUpTextAppearance
                    itemStateReadyForPickUpTextAppearance = itemState.getReadyForPickUpTextAppearance();
                    // read itemState.inProgressLabelADA
                    itemStateInProgressLabelADA = itemState.getInProgressLabelADA();
                    // read itemState.pickedUpOrShippedLabel
                    itemStatePickedUpOrShippedLabel = itemState.getPickedUpOrShippedLabel();
                    // read itemState.readyForPickupLabelADA
                    itemStateReadyForPickupLabelADA = itemState.getReadyForPickupLabelADA();
                    // read itemState.inProgressLabel
                    itemStateInProgressLabel = itemState.getInProgressLabel();
                    // read itemState.isPickupOrder
                    itemStateIsPickupOrder = itemState.isPickupOrder();
                    // read itemState.readyForPickupLabel
                    itemStateReadyForPickupLabel = itemState.getReadyForPickupLabel();
                    // read itemState.submissionTextAppearance
                    itemStateSubmissionTextAppearance = itemState.getSubmissionTextAppearance();
                    // read itemState.pickupCodeLabel
                    itemStatePickupCodeLabel = itemState.getPickupCodeLabel();
                    // read itemState.pickupCodeLabelADA
                    itemStatePickupCodeLabelADA = itemState.getPickupCodeLabelADA();
                    // read itemState.inProgressStatusImage
                    itemStateInProgressStatusImage = itemState.getInProgressStatusImage();
                    // read itemState.pickedUpOrShippedStatusImage
                    itemStatePickedUpOrShippedStatusImage = itemState.getPickedUpOrShippedStatusImage();
                    // read itemState.inProgressTextAppearance
                    itemStateInProgressTextAppearance = itemState.getInProgressTextAppearance();
                    // read itemState.topMarginRes
                    itemStateTopMarginRes = itemState.getTopMarginRes();
                    // read itemState.submissionLabel
                    itemStateSubmissionLabel = itemState.getSubmissionLabel();
                    // read itemState.shouldHideStatusLabel
                    itemStateShouldHideStatusLabel = itemState.getShouldHideStatusLabel();
                    // read itemState.pickedUpOrShippedTextAppearance
                    itemStatePickedUpOrShippedTextAppearance = itemState.getPickedUpOrShippedTextAppearance();
                    // read itemState.statusLabel
                    itemStateStatusLabel = itemState.getStatusLabel();
                    // read itemState.isReadyForPickup
                    itemStateIsReadyForPickup = itemState.isReadyForPickup();
                    // read itemState.pickedUpOrShippedLabelADA
                    itemStatePickedUpOrShippedLabelADA = itemState.getPickedUpOrShippedLabelADA();
                    // read itemState.submissionStatusImage
                    itemStateSubmissionStatusImage = itemState.getSubmissionStatusImage();
                    // read itemState.submissionLabelADA
                    itemStateSubmissionLabelADA = itemState.getSubmissionLabelADA();
                    // read itemState.readyForPickUpStatusImage
                    itemStateReadyForPickUpStatusImage = itemState.getReadyForPickUpStatusImage();
                }


                // read !itemState.shouldHideStatusLabel
                itemStateShouldHideStatusLabelNot = !itemStateShouldHideStatusLabel;
        }
        // Values are applied in a separate pass after all reads. A set shouldHideStatusLabel, for
        // example, reaches statusTitle's setVisibleOrGone as false.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.statusTitle, itemStateStatusLabel);
            ViewBindingsKt.setVisibleOrGone(this.statusTitle, itemStateShouldHideStatusLabelNot);
            ViewBindingsKt.setImageResource(this.statusIcon, itemStateInProgressStatusImage);
            ViewBindingsKt.setTextOrEmpty(this.statusText, itemStateInProgressLabel);
            // isPickupOrder is passed to firstDivider, thirdIcon and thirdText alike, so those
            // three change together; isReadyForPickup alone governs the action button.
            ViewBindingsKt.setVisibleOrGone(this.firstDivider, itemStateIsPickupOrder);
            // topMarginRes is passed unchanged, so it is 0 when the item state is null.
            ViewBindingsKt.setLayoutTopMargin(this.rootLayout, itemStateTopMarginRes);
            ViewBindingsKt.setImageResource(this.secondIcon, itemStatePickedUpOrShippedStatusImage);
            ViewBindingsKt.setTextOrEmpty(this.secondText, itemStatePickedUpOrShippedLabel);
            TextViewBindingAdapter.setText(this.actionButton, itemStatePickupCodeLabel);
            ViewBindingsKt.setVisibleOrGone(this.actionButton, itemStateIsReadyForPickup);
            ViewBindingsKt.setImageResource(this.thirdIcon, itemStateReadyForPickUpStatusImage);
            ViewBindingsKt.setVisibleOrGone(this.thirdIcon, itemStateIsPickupOrder);
            ViewBindingsKt.setTextOrEmpty(this.thirdText, itemStateReadyForPickupLabel);
            ViewBindingsKt.setVisibleOrGone(this.thirdText, itemStateIsPickupOrder);
            ViewBindingsKt.setImageResource(this.fourthIcon, itemStateSubmissionStatusImage);
            ViewBindingsKt.setTextOrEmpty(this.fourthText, itemStateSubmissionLabel);
            // On API 4 and above, the separate ADA strings become the content descriptions read by
            // accessibility services, so spoken text can differ from the label shown.
            if(getBuildSdkInt() >= 4) {
                this.statusText.setContentDescription(itemStateInProgressLabelADA);
                this.secondText.setContentDescription(itemStatePickedUpOrShippedLabelADA);
                this.actionButton.setContentDescription(itemStatePickupCodeLabelADA);
                this.thirdText.setContentDescription(itemStateReadyForPickupLabelADA);
                this.fourthText.setContentDescription(itemStateSubmissionLabelADA);
            }
            // TextView.setTextAppearance(int) exists only from API 23, so on older devices the
            // four texts keep the appearance set by the layout.
            if(getBuildSdkInt() >= 23) {
                this.statusText.setTextAppearance(itemStateInProgressTextAppearance);
                this.secondText.setTextAppearance(itemStatePickedUpOrShippedTextAppearance);
                this.thirdText.setTextAppearance(itemStateReadyForPickUpTextAppearance);
                this.fourthText.setTextAppearance(itemStateSubmissionTextAppearance);
            }
        }
        // Only a full refresh attaches the listener, since it never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // itemState
        org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.OrderStatusItemState itemState = mItemState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;



        // Both checks are needed because the QR title and URL are read from the item; if either
        // variable is null, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        itemStateJavaLangObjectNull = (itemState) != (null);
        if ((viewModelJavaLangObjectNull)&&(itemStateJavaLangObjectNull)) {

            // The values are read at click time, so an item state set after the last bind is used
            // even before executeBindings runs again.
            viewModel.onPickupCodeOnClick(itemState.getQrCodeWebViewTitle(), itemState.getQrCodeUrl());
        }
    }
    // callbacks
    public final View.OnClickListener mCallback1;
}
