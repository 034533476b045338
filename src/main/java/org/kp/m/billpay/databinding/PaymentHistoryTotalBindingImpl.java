/*
 * Shows a payment-history total: executeBindings reads the view model's view-state LiveData and
 * puts the total amount on the title view. The subtitle is a string resource filled with the from
 * and to dates. setViewModel, changes to the observed LiveData and invalidateAll set bits 0x2, 0x1
 * and 0x4 under a lock. Any of these bits makes the whole read-and-set sequence run on the next
 * pass.
 */
package org.kp.m.billpay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.billpay.BR;

public class PaymentHistoryTotalBindingImpl extends PaymentHistoryHeaderBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views, so every bound view is found by tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Three slots: the root layout at 0 and the two text views at 1 and 2.
     */
    public PaymentHistoryTotalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PaymentHistoryTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the view-state LiveData in slot 0; slot 2 becomes the first
        // superclass view and slot 1 the second.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x4, which alone meets the 0x7 mask, so the next pass rewrites both texts.
     */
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

    /**
     * Only BR.viewModel is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x2; its LiveData is registered on the next pass.
     */
    @Override
    public void setViewModel(@Nullable org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((androidx.lifecycle.LiveData<Object>) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all notification sets bit 0x1 and returns true to schedule a rebind; other ids are
     * ignored.
     */
    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<Object> viewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so changes made during the pass trigger a
        // later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read as BaseViewModel2 and its LiveData is typed LiveData<Object>, so
        // the value is cast to the payment-history view state below.
        org.kp.m.core.viewmodel.BaseViewModel2 viewModel = this.viewModel;
        java.lang.String viewStateFromDate = null;
        java.lang.String viewStateToDate = null;
        androidx.lifecycle.LiveData<Object> viewState = null;
        java.lang.String viewStateTotalAmount = null;
        java.lang.String totalPaidText = null;
        org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewState viewState1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewState
                    viewState = viewModel.getViewState();
                }
            // Points observed slot 0 at the current LiveData, so a new view model's state replaces
            // the old one's.
            updateLiveDataRegistration(0, viewState);


                if(viewState != null) {
                    // read viewModel.viewState.value
                    viewState1 = (org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewState) viewState.getValue();
                }


                    // With no view model or no value, the total and both dates stay null; the
                    // format call that follows sits outside this check, so it runs even when both
                    // dates are null.
                    if (viewState1 != null) {
                        // read viewModel.viewState.value.totalAmount
                        viewStateTotalAmount = viewState1.getTotalAmount();
                        // read viewModel.viewState.value.toDate
                        viewStateToDate = viewState1.getToDate();
                        // read viewModel.viewState.value.fromDate
                        viewStateFromDate = viewState1.getFromDate();
                    }


                // format the total paid text with the from and to dates
                totalPaidText = java.lang.String.format(this.subtitleView.getResources().getString(org.kp.m.billpay.R.string.medical_payment_history_total_paid), viewStateFromDate, viewStateToDate);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Both texts are rewritten together whenever any of the three bits is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewStateTotalAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, totalPaidText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
