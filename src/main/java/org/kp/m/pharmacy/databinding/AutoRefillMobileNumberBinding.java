/*
 * Binds a mobile-number detail row: an item state supplies the number, a title label, an alert
 * label and an alert accessibility text, and these go into three text views held by
 * SetupAutoRefillBinding2. Setters record which input changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, and when the item-state bit (0x1) or
 * the full-refresh bit (0x4) is set it rewrites all three views. The first and third views get the
 * availability flag and the alert view gets its inverse. The view model is stored but never read
 * here.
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

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.SetUpAutoRefillMobileDetailsItemState;

public class AutoRefillMobileNumberBinding extends SetupAutoRefillBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with 0x4.
     * Bit 0x1 marks a new item state and 0x4 a full refresh. Every read and write happens inside
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public AutoRefillMobileNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the inflated view tree. Slot 0 is the root
        // ConstraintLayout and slots 1 to 3 are the text views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AutoRefillMobileNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, so onFieldChange has
        // nothing to handle. Slots 3, 1 and 2 are passed in the order the superclass constructor
        // takes its views.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        // Clears the tags mapBindings read to locate each bound view.
        this.firstText.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.secondText.setTag((Object) null);
        this.thirdText.setTag((Object) null);
        setRootTag(root);
        // Marks the binding fully dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped. 0x4 on its own still
            // passes the 0x5 mask, so the full pass happens anyway.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the itemState or viewModel ids. Any other id leaves the binding
        // untouched and returns false.
        if (BR.itemState == variableId) {
            setItemState((SetUpAutoRefillMobileDetailsItemState)variable);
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
    public void setViewModel(@Nullable SetUpAutoRefillViewModel viewModel) {
        // Only stored. No dirty bit is set and no rebind is requested, so setting this alone
        // changes no view.
        this.viewModel = viewModel;
    }

    @Override
    public void setItemState(@Nullable SetUpAutoRefillMobileDetailsItemState itemState) {
        this.itemState = itemState;
        synchronized(this) {
            // Set under the lock so the bit cannot be lost while executeBindings clears the flags
            // on another thread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. A setter running during the bind sets
            // fresh bits and schedules another pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mobileNumberAlertAda = null;
        boolean mobileNumberIsAvailable = false;
        java.lang.String mobileNumber = null;
        java.lang.String mobileNumberTitleLabel = null;
        java.lang.String mobileNumberAlertLabel = null;
        boolean mobileDetailVisibility;
        mobileDetailVisibility = false;
        // Read once into a local so the whole pass works from one item state, even if setItemState
        // runs meanwhile.
        SetUpAutoRefillMobileDetailsItemState setUpAutoRefillMobileDetailsItemState = this.itemState;

        // Mask 0x5 covers the item-state bit (0x1) and the full-refresh bit (0x4). Example: right
        // after construction the flags are 0x4, and 0x4 & 0x5 = 4, so the values are read. With a
        // null item state every string stays null and availability stays false.
        if ((dirtyFlags & 0x5L) != 0) {
            if (setUpAutoRefillMobileDetailsItemState != null) {
                mobileNumberIsAvailable = setUpAutoRefillMobileDetailsItemState.isMobileNumberAvailable();
                mobileNumberAlertAda = setUpAutoRefillMobileDetailsItemState.getMobileNumberAlertAda();
                mobileNumberAlertLabel = setUpAutoRefillMobileDetailsItemState.getMobileNumberAlertLabel();
                mobileNumber = setUpAutoRefillMobileDetailsItemState.getMobileNumber();
                mobileNumberTitleLabel = setUpAutoRefillMobileDetailsItemState.getMobileNumberTitleLabel();
            }

            // Example: a number that is available gives true for the first and third views and
            // false for the alert view; an unavailable number flips all three.
            mobileDetailVisibility = !mobileNumberIsAvailable;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            PharmacyBindingAdapters.textOrContentUnavailable(this.firstText, mobileNumber);
            ViewBindingsKt.setVisibleOrGone(this.firstText, mobileNumberIsAvailable);
            // The second text view receives two calls: the accessibility string first, then the
            // alert label.
            PharmacyBindingAdapters.adaOrContentUnavailable(this.secondText, mobileNumberAlertAda);
            PharmacyBindingAdapters.textOrContentUnavailable(this.secondText, mobileNumberAlertLabel);
            ViewBindingsKt.setVisibleOrGone(this.secondText, mobileDetailVisibility);
            PharmacyBindingAdapters.textOrContentUnavailable(this.thirdText, mobileNumberTitleLabel);
            ViewBindingsKt.setVisibleOrGone(this.thirdText, mobileNumberIsAvailable);
        }
    }

}
