/*
 * Binds one confirmation alert item. Setting itemState or viewModel sets dirty bit 1 or 2 and
 * requests a rebind. executeBindings pushes the item state's header, sub-header and attention
 * label into the three views through PharmacyBindingAdapters, but only when bit 1 or the
 * full-invalidate bit 4 is set. Clicks reaching _internalCallbackOnClick go to the view model's
 * onAlertSpanClick.
 */
package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import org.kp.m.commons.util.StringClickListener;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.rxtransfer.BR;
import org.kp.m.rxtransfer.generated.callback.StringClickCallback;
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.RxConfirmationViewModel;
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate.AlertItemState;

public class ItemRxConfirmationAlertBindingImpl extends ItemRxConfirmationAlertBinding implements StringClickCallback.StringClickInvoker {
    public final StringClickListener mCallbackOnPhoneNumberStringClick;
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemRxConfirmationAlertBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots, the root plus three views; both tables are null, so the views are found by
        // their binding tags alone.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public ItemRxConfirmationAlertBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots map as root 0, header 1, sub-header 2, icon 3; the local field count is 0 because
        // nothing here is observed.
        super(dataBindingComponent, view, 0, (AppCompatTextView) objArr[1], (AppCompatImageView) objArr[3], (AppCompatTextView) objArr[2]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.headerText.setTag(null);
        this.attentionIcon.setTag(null);
        this.subHeaderText.setTag(null);
        setRootTag(view);
        // The callback holds this binding as its invoker; its id 1 is not read by
        // _internalCallbackOnClick.
        this.mCallbackOnPhoneNumberStringClick = new StringClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Unknown ids return false; a known id given a value of the wrong type throws
        // ClassCastException from the cast.
        if (BR.itemState == i) {
            setItemState((AlertItemState) obj);
        } else if (BR.viewModel != i) {
            return false;
        } else {
            setViewModel((RxConfirmationViewModel) obj);
        }
        return true;
    }

    public void setItemState(@Nullable AlertItemState alertItemState) {
        this.itemState = alertItemState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RxConfirmationViewModel rxConfirmationViewModel) {
        this.viewModel = rxConfirmationViewModel;
        synchronized (this) {
            // No mask in executeBindings reads bit 2, so this alone updates no view; the view
            // model is read at click time instead.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String subHeaderTitle;
        String attentionAccessLabel;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during this pass marks bits
            // for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AlertItemState alertItemState = this.itemState;
        // Mask 5 is bit 1 or bit 4. For example, flags 2 from setViewModel alone give 0 and skip
        // all view work, while flags 4 after invalidateAll give 4.
        long itemStateFlags = dirtyFlags & 5;
        String headerTitle = null;
        // A null item state leaves all three strings null, and they are still pushed whenever the
        // mask is set.
        if (itemStateFlags == 0 || alertItemState == null) {
            subHeaderTitle = null;
            attentionAccessLabel = null;
        } else {
            headerTitle = alertItemState.getHeaderTitle();
            subHeaderTitle = alertItemState.getSubHeaderTitle();
            attentionAccessLabel = alertItemState.getAttentionAccessLabel();
        }
        if (itemStateFlags != 0) {
            PharmacyBindingAdapters.textOrContentUnavailable(this.headerText, headerTitle);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.attentionIcon, attentionAccessLabel);
            PharmacyBindingAdapters.autoPhoneLink(this.subHeaderText, subHeaderTitle, false, this.mCallbackOnPhoneNumberStringClick);
        }
    }

    @Override
    public void _internalCallbackOnClick(int i, String str) {
        // With no view model set, the click does nothing; the string and id arguments are not
        // used.
        RxConfirmationViewModel rxConfirmationViewModel = this.viewModel;
        if (rxConfirmationViewModel != null ? true : false) {
            rxConfirmationViewModel.onAlertSpanClick();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-invalidate bit, above the two variable bits 1 and 2.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }
}
