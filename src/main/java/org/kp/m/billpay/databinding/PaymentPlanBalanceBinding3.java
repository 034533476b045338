/*
 * Binds a bill-pay card to a MyChartBillPayViewModel. Whether the amount due is zero decides which
 * views show, the total amount fills tvContactInfo, and the same view model is forwarded to an
 * included PaymentSummaryCardBinding. This binding drives the card: it invalidates it, checks it
 * for pending work, passes it the lifecycle owner and flushes its bindings at the end of each of
 * its own passes. Observed changes to the view-state LiveData and explicit calls set bits in
 * dirtyFlags, which executeBindings consumes.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.viewmodel.MyChartBillPayAmountDue;
import org.kp.m.billpay.viewmodel.MyChartBillPayViewModel;
import org.kp.m.billpay.viewmodel.MyChartBillPayViewState;
import org.kp.mobile.core.ViewBindingsKt;

public class PaymentPlanBalanceBinding3 extends BillPayViewStateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseViewIds;

    public long dirtyFlags;

    static {
        // The include_payment_plan_and_balance layout sits inside slot 0, the root, and its
        // binding fills slot 5 of the eight-slot array.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0
                , new String[] {"include_payment_plan_and_balance"}
                , new int[] {5}
                , new int[] {R.layout.include_payment_plan_and_balance});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.sbo_current_amount_title_textview, 6);
        sparseViewIds.put(R.id.separator, 7);
    }

    public PaymentPlanBalanceBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sparseViewIds));
    }

    public PaymentPlanBalanceBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the view-state LiveData and 1 for the included card binding.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[4]
                , (PaymentSummaryCardBinding) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.tvBillPayCardTitle.setTag(null);
        // Links the card's binding to this one, so its rebinds run as part of this binding's
        // passes.
        setContainedBinding(this.paymentSummaryCard);
        this.ivRightTriangleIcon.setTag(null);
        this.rootBillPayCardLayout.setTag(null);
        this.tvPatientDateOfBirth.setTag(null);
        this.tvContactInfo.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are 0x1 for a new view state, 0x2 for a card binding change, 0x4 for a new
            // view model and 0x8 for a full rebind. The card is invalidated too, so both redraw
            // together.
            dirtyFlags = 0x8L;
        }
        paymentSummaryCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card counts as pending for this binding.
        if (paymentSummaryCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MyChartBillPayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyChartBillPayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onViewStateChanged((LiveData) object, fieldId);
            }
            case 1: {
                // Sets bit 0x2, which neither mask in executeBindings includes, so such a pass
                // only flushes the included card.
                return onPaymentPlanBindingChanged((PaymentSummaryCardBinding) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPaymentPlanBindingChanged(PaymentSummaryCardBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean isShowInitialText = false;
        MyChartBillPayViewModel viewModel1 = viewModel;
        LiveData<MyChartBillPayViewState> viewStateLiveData = null;
        boolean isAmountZerobooleanInfoState = false;
        MyChartBillPayViewState viewStateBindModel = null;
        MyChartBillPayAmountDue value0 = null;
        boolean javaLangBooleanViewModel0 = false;

        // Mask 0xd is bits 0x1, 0x4 and 0x8, so a new state value, a new view model or a full
        // rebind recomputes visibility and text.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel1 != null) {
                    // The registration follows whichever LiveData the current model returns; null
                    // drops the observer.
                    viewStateLiveData = viewModel1.getBillPayViewStateMutableLiveData();
                }
                updateLiveDataRegistration(0, viewStateLiveData);


            if (viewStateLiveData != null) {
                viewStateBindModel = viewStateLiveData.getValue();
            }

            if (viewStateBindModel != null) {
                // Both flags hold the same isAmountZero result. With no state, both stay false.
                isAmountZerobooleanInfoState = viewStateBindModel.isAmountZero();
                javaLangBooleanViewModel0 = viewStateBindModel.isAmountZero();
                value0 = viewStateBindModel.getBillPayAmountDue();
            }

            // The title and icon show only for a nonzero amount. tvPatientDateOfBirth uses the opposite
            // rule.
            isShowInitialText = !isAmountZerobooleanInfoState;
        }

        // Worked case: isAmountZero true hides the title, icon and card root and shows
        // tvPatientDateOfBirth. With a null view model both flags are false, so the title, icon
        // and card show, tvPatientDateOfBirth is gone and tvContactInfo is cleared.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingsKt.setVisibleOrGone(tvBillPayCardTitle, isShowInitialText);
            ViewBindingsKt.setVisibleOrGone(paymentSummaryCard.getRoot(), !javaLangBooleanViewModel0);
            ViewBindingsKt.setVisibleOrGone(ivRightTriangleIcon, isShowInitialText);
            ViewBindingsKt.setVisibleOrGone(tvPatientDateOfBirth, isAmountZerobooleanInfoState);
            TextViewBindingAdapter.setText(tvContactInfo, value0 == null ? null: value0.getTotalAmtBill());
        }
        // Mask 0xc is the view-model and full-rebind bits, so the card gets the model only when
        // the model changes or everything is redone.
        if ((dirtyFlags & 0xcL) != 0) {
            paymentSummaryCard.setViewModel(viewModel1);
        }
        // Runs on every pass, so the card's own pending changes are applied even when this binding
        // had none of its own.
        executeBindingsOn(paymentSummaryCard);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The card gets the same owner, so its LiveData observers follow this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        paymentSummaryCard.setLifecycleOwner(lifecycleOwner);
    }
}
