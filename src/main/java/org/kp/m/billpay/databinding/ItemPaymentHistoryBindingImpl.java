/*
 * Fills one payment-history row from its item state. setItemState stores the state, sets a dirty
 * bit and requests a rebind. executeBindings then copies the account number, amount, bill type,
 * paid date and payment method from that state onto five text views. The view model is only
 * stored, and nothing is observed, so the row changes only when a new item state is set or the
 * binding is invalidated; bit 0x1 marks a new item state and 0x4 a full refresh.
 */
package org.kp.m.billpay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.billpay.BR;

public class ItemPaymentHistoryBindingImpl extends ItemPaymentHistoryBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three title views, which carry no binding expression, to slots 6 to 8 so that
     * mapBindings still finds them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.kp.m.billpay.R.id.payment_date_title_textview, 6);
        sViewsWithIds.put(org.kp.m.billpay.R.id.account_number_title_textview, 7);
        sViewsWithIds.put(org.kp.m.billpay.R.id.payment_method_title_textview, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Nine slots, one more than the highest index 8.
     */
    public ItemPaymentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemPaymentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because this binding observes no LiveData or observable; the casts
        // fix which slot feeds each superclass view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the layout tags used to locate the bound views, then tags the root with this
        // binding.
        this.accountNumberTextView.setTag(null);
        this.billAmountTextView.setTag(null);
        this.billTypeNameTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paidDateTextView.setTag(null);
        this.paymentMethodTextView.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass fills all five texts.
        invalidateAll();
    }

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
     * Accepts BR.itemState and BR.viewModel and returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the view model, with no dirty bit or rebind, because executeBindings never reads
     * it.
     */
    public void setViewModel(@Nullable org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    /**
     * Sets bit 0x1 and requests a rebind, so the new row's texts replace the old ones on the next
     * pass.
     */
    public void setItemState(@Nullable org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    /**
     * Always false, because the binding registers no observed fields and so no field change can
     * trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so bits set during this pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStateAccountNumber = null;
        org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryItemState itemState = mItemState;
        java.lang.String itemStatePaymentMethod = null;
        org.kp.m.core.textresource.TextResource itemStateBillTypeName = null;
        java.lang.String itemStateBillAmount = null;
        java.lang.String itemStatePaidDate = null;

        // Mask 0x5 covers a new item state or a full refresh; setViewModel sets no bit, so it
        // never reaches here.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item state every value stays null, so all five text views are
                // cleared instead of keeping the previous row's text.
                if (itemState != null) {
                    // read itemState.accountNumber
                    itemStateAccountNumber = itemState.getAccountNumber();
                    // read itemState.paymentMethod
                    itemStatePaymentMethod = itemState.getPaymentMethod();
                    // read itemState.paidDate
                    itemStatePaidDate = itemState.getPaidDate();
                    // read itemState.billTypeName
                    itemStateBillTypeName = itemState.getBillTypeName();
                    // read itemState.billAmount
                    itemStateBillAmount = itemState.getBillAmount();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNumberTextView, itemStateAccountNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billAmountTextView, itemStateBillAmount);
            // The bill type name is a TextResource rather than a String, so it goes through its
            // own setter instead of TextViewBindingAdapter.
            org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(this.billTypeNameTextView, itemStateBillTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paidDateTextView, itemStatePaidDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethodTextView, itemStatePaymentMethod);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
