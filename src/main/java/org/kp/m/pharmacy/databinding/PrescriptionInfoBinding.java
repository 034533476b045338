/*
 * Binds an RxDetailItemState to the prescription-detail views and sends its one click to the view
 * model's onHowCopayCalculatedLinkClick. Setters OR a bit into mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, then fills text, content descriptions,
 * visibility and a top margin from the item state. The first-fill value decides whether the
 * last-refill and refills-remaining views show. That choice is recorded as 0x10 (not first fill)
 * or 0x8 (first fill) only in executeBindings' local copy of the flags. Listeners are set on a
 * full rebind, and the view model is read only on click.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.RxDetailItemState;

public class PrescriptionInfoBinding extends ItemStatePrescriptionDetailsRxDetailsBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // pending binding flags: 0x1 item state, 0x2 view model, 0x4 full rebind, 0x8/0x10 first fill or not
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.view.View.OnClickListener howCopayCalculatedLinkListener;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_view, 9);
    }

    public PrescriptionInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Ten slots: 0 is the root ConstraintLayout, 9 is the divider resolved by id, and the rest
        // are the tagged text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public PrescriptionInfoBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The slot indexes must follow the superclass constructor's parameter order; the divider
        // at slot 9 gets no setTag call below.
        super(bindingComponent, root, 0, (android.view.View) bindings[9], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (android.widget.TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (android.widget.TextView) bindings[1]);
        this.rxDetailsName.setTag(null);
        this.rxDetailsStrength.setTag(null);
        this.rxDetailsQuantity.setTag(null);
        this.rxDetailsDays.setTag(null);
        this.rxDetailsLayout.setTag(null);
        this.rxDetailsRefills.setTag(null);
        this.rxDetailsPrescriber.setTag(null);
        this.rxDetailsAction.setTag(null);
        this.rxDetailsNote.setTag(null);
        setRootTag(root);
        // listeners
        howCopayCalculatedLinkListener = new ClickCallback(this, 1);
        // This sets the flags to 0x4, so the first executeBindings both fills the views and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((RxDetailItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PrescriptionDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable RxDetailItemState ItemState) {
        this.mItemState = ItemState;
        synchronized (this) {
            // ORing under the lock keeps any bits already pending from other setters until
            // executeBindings consumes them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PrescriptionDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 drops other pending bits, but 0x4 passes every check executeBindings
            // makes.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Work after this point uses only the local dirtyFlags; the 0x8 and 0x10 bits added
            // below never reach mDirtyFlags.
            mDirtyFlags = 0;
        }
        String prescribedOnADA = null;
        String userName = null;
        String rxNumberADA = null;
        String userNameADA = null;
        boolean isFirstFillPrescription = false;
        String prescribedOn = null;
        String lastRefillOnAda = null;
        boolean lastCopayVisibility = false;
        String lastRefillOn = null;
        String prescribedBy = null;
        String prescribedByADA = null;
        String rxNumber = null;
        String refillRemaining = null;
        String refillRemainingAda = null;
        int topMarginRes = 0;
        String howCopayCalculatedLink = null;
        String howCopayCalculatedLinkAda = null;
        boolean flag = false;
        String copayAmount = null;
        RxDetailItemState itemState = this.mItemState;
        // With a null item state all values stay at their defaults: false, null or 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if (itemState != null) {
                prescribedByADA = itemState.getPrescribedByADA();
                refillRemainingAda = itemState.getRefillRemainingAda();
                lastCopayVisibility = itemState.getLastCopayVisibility();
                lastRefillOn = itemState.getLastRefillOn();
                copayAmount = itemState.getCopayAmount();
                prescribedBy = itemState.getPrescribedBy();
                topMarginRes = itemState.getTopMarginRes();
                isFirstFillPrescription = itemState.isFirstFillPrescription();
                prescribedOnADA = itemState.getPrescribedOnADA();
                refillRemaining = itemState.getRefillRemaining();
                howCopayCalculatedLinkAda = itemState.getHowCopayCalculatedLinkAda();
                rxNumber = itemState.getRxNumber();
                userName = itemState.getUserName();
                rxNumberADA = itemState.getRxNumberADA();
                howCopayCalculatedLink = itemState.getHowCopayCalculatedLink();
                userNameADA = itemState.getUserNameADA();
                prescribedOn = itemState.getPrescribedOn();
                lastRefillOnAda = itemState.getLastRefillOnAda();
            }
            // flag means not first fill. A null item state gives isFirstFillPrescription false, so
            // flag is true.
            flag = !isFirstFillPrescription;
            // This check repeats the enclosing one, so one of the two bits is always set whenever
            // this block runs.
            if ((dirtyFlags & 0x5L) != 0) {
                if (flag) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // Example: not first fill sets 0x10, and with refillRemaining "2" this is true; a first
        // fill, null text or empty text gives false.
        boolean isShowRefillRemaining = ((dirtyFlags & 0x10L) != 0) && (refillRemaining != null) && (refillRemaining.length() != 0);
        boolean refillRemainingVisibility = false;
        if ((dirtyFlags & 0x5L) != 0) {
            // When flag is false this yields false, so a first-fill prescription never shows the
            // refills-remaining view.
            refillRemainingVisibility = flag ? (isShowRefillRemaining) : flag;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Content descriptions are applied only when getBuildSdkInt reports at least 4. Text
            // and visibility below are applied regardless.
            if (getBuildSdkInt() >= 4) {
                // Each view gets the accessibility string paired with the value it displays, for
                // example rxDetailsName with the copay link and rxDetailsNote with the Rx number.
                this.rxDetailsName.setContentDescription(howCopayCalculatedLinkAda);
                this.rxDetailsQuantity.setContentDescription(lastRefillOnAda);
                this.rxDetailsDays.setContentDescription(userNameADA);
                this.rxDetailsRefills.setContentDescription(prescribedByADA);
                this.rxDetailsPrescriber.setContentDescription(prescribedOnADA);
                this.rxDetailsAction.setContentDescription(refillRemainingAda);
                this.rxDetailsNote.setContentDescription(rxNumberADA);
            }
            TextViewBindingAdapter.setText(this.rxDetailsName, howCopayCalculatedLink);
            // Copay link and copay amount share one visibility value, so they show or hide
            // together.
            ViewBindingsKt.setVisibleOrGone(this.rxDetailsName, lastCopayVisibility);
            TextViewBindingAdapter.setText(this.rxDetailsStrength, copayAmount);
            ViewBindingsKt.setVisibleOrGone(this.rxDetailsStrength, lastCopayVisibility);
            PharmacyBindingAdapters.textOrContentUnavailable(this.rxDetailsQuantity, lastRefillOn);
            // The last-refill view shows only when not first fill, using the content-unavailable
            // adapter when lastRefillOn is null.
            ViewBindingsKt.setVisibleOrGone(this.rxDetailsQuantity, flag);
            TextViewBindingAdapter.setText(this.rxDetailsDays, userName);
            TextViewBindingAdapter.setText(this.rxDetailsRefills, prescribedBy);
            TextViewBindingAdapter.setText(this.rxDetailsPrescriber, prescribedOn);
            // topMarginRes comes straight from the item state and is 0 when the item state is
            // null.
            ViewBindingsKt.setLayoutTopMargin(this.rxDetailsAction, topMarginRes);
            ViewBindingsKt.setVisibleWithTextOrGone(this.rxDetailsAction, refillRemaining);
            ViewBindingsKt.setVisibleOrGone(this.rxDetailsAction, refillRemainingVisibility);
            TextViewBindingAdapter.setText(this.rxDetailsNote, rxNumber);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only rxDetailsName gets a listener, so it is the single clickable element bound
            // here.
            this.rxDetailsName.setOnClickListener(this.howCopayCalculatedLinkListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // A null view model drops the click, and the sourceId and view arguments are not used.
        PrescriptionDetailViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onHowCopayCalculatedLinkClick();
        }
    }
}
