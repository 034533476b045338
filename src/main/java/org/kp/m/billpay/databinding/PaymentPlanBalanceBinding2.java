/*
 * Binds a billing summary card to MyChartBillPayViewModel: it observes the view model's bill-pay
 * view-state LiveData and, on each pass, copies labels, enable flags and a content description
 * from the current state into the card views. The view model field comes from
 * PaymentSummaryCardBinding and is set through setViewModel, which raises bit 2; LiveData updates
 * arrive through onFieldChange and raise bit 1; invalidateAll sets bit 4. Three ClickCallback
 * listeners, numbered 1 to 3, lead taps on the two cards and the action button back to
 * _internalCallbackOnClick, which forwards each to a view model method.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.viewmodel.MyChartBillPayViewModel;
import org.kp.m.billpay.viewmodel.MyChartBillPayViewState;
import org.kp.m.billpay.viewmodel.itemstate.PaymentPlanBalanceInfo;
import org.kp.m.billpay.viewmodel.itemstate.RemainingBalanceDueInfo;
import org.kp.mobile.core.ViewBindingsKt;

public class PaymentPlanBalanceBinding2 extends PaymentSummaryCardBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 9 to 12 of the bindings array come from these id lookups; indices 0 to 8 are the
     * views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.payment_plan_balance_imageview, 9);
        sViewsWithIds.put(R.id.payment_plan_header_textview, 10);
        sViewsWithIds.put(R.id.billpay_plan_separator, 11);
        sViewsWithIds.put(R.id.remaining_balance_imageview, 12);
    }

    @Nullable

    public final View.OnClickListener remainingBalanceClickListener;
    @Nullable

    public final View.OnClickListener viewBillPayClickListener;
    @Nullable

    public final View.OnClickListener paymentPlanClickListener;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 4.
     */
    public long dirtyFlags = -1L;

    public PaymentPlanBalanceBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the bindings array length, indices 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public PaymentPlanBalanceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the LiveData registered during executeBindings.
        super(bindingComponent, root, 1,
                (View) bindings[11],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[9],
                (CardView) bindings[1],
                (TextView) bindings[10],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[7],
                (ImageView) bindings[6],
                (CardView) bindings[4],
                (TextView) bindings[5],
                (ImageView) bindings[12],
                (AppCompatButton) bindings[8]
        );
        this.iconImageView.setTag(null);
        this.titleTextView.setTag(null);
        this.cardView.setTag(null);
        this.contentLayout.setTag(null);
        this.subtitleTextView.setTag(null);
        this.statusIcon.setTag(null);
        this.secondaryCardView.setTag(null);
        this.actionLabel.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // The numbers given here are the case values in _internalCallbackOnClick: 1 for the
        // payment-plan card, 2 for the remaining-balance card, 3 for the action button.
        remainingBalanceClickListener = new ClickCallback(this, 2);
        viewBillPayClickListener = new ClickCallback(this, 3);
        paymentPlanClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyChartBillPayViewModel viewModel = this.viewModel;
        boolean enablePaymentPlan = false;
        boolean enableRemainingBalance = false;
        boolean enableBillPay = false;
        String paymentPlanTitle = null;
        String remainingBalance = null;
        String paymentPlanBalanceADA = null;
        String remainingBalanceHeaderLabel = null;

        // Mask 7 is bit 1 (LiveData changed), bit 2 (new view model) or bit 4 (invalidateAll); any
        // of them re-reads the whole state.
        boolean hasModel = (dirtyFlags & 7) != 0;
        if (hasModel) {
            LiveData<MyChartBillPayViewState> billPayViewStateLiveData = null;
            if (viewModel != null) {
                billPayViewStateLiveData = viewModel.getBillPayViewStateMutableLiveData();
            }

            // Ties local slot 0 to the current LiveData so its updates reach onFieldChange as
            // localFieldId 0; doing this on every pass keeps the slot in step after the view model
            // is replaced.
            updateLiveDataRegistration(0, billPayViewStateLiveData);

            MyChartBillPayViewState billPayViewState = null;
            if (billPayViewStateLiveData != null) {
                billPayViewState = billPayViewStateLiveData.getValue();
            }

            PaymentPlanBalanceInfo paymentPlanBalanceState = null;
            RemainingBalanceDueInfo remainingBalanceState = null;

            // With no state yet, every flag stays false and every text null, so the secondary card
            // and action button are disabled and the texts are cleared.
            if (billPayViewState != null) {
                enableBillPay = billPayViewState.getEnableBillPay();
                paymentPlanBalanceState = billPayViewState.getPaymentPlanBalance();
                remainingBalanceState = billPayViewState.getRemainingBalanceDue();
                // The label helpers receive the root view's Context to build their strings.
                remainingBalance = billPayViewState.fetchRemainingBalanceLabel(getRoot().getContext());
                paymentPlanTitle = billPayViewState.fetchPaymentPlanBalanceLabel(getRoot().getContext());
                paymentPlanBalanceADA = billPayViewState.viewAndPayBillsADA(getRoot().getContext());
                remainingBalanceHeaderLabel = billPayViewState.fetchRemainingBalanceHeaderLabel(getRoot().getContext());
            }

            // Each nested enable flag stays false when its info object is null.
            if (paymentPlanBalanceState != null) {
                enablePaymentPlan = paymentPlanBalanceState.getEnablePaymentPlan();
            }

            if (remainingBalanceState != null) {
                enableRemainingBalance = remainingBalanceState.getEnableRemainingBalance();
            }
        }
        if ((dirtyFlags & 7) != 0) {

            // Payment-plan info drives the icon and main card, remaining-balance info drives
            // statusIcon and secondaryCardView, and enableBillPay drives actionButton.
            ViewBindingsKt.setVisibleOrGone(this.iconImageView, enablePaymentPlan);
            TextViewBindingAdapter.setText(this.titleTextView, paymentPlanTitle);
            ViewBindingsKt.setEnableView(this.cardView, enablePaymentPlan);
            TextViewBindingAdapter.setText(this.subtitleTextView, remainingBalance);
            ViewBindingsKt.setVisibleOrGone(this.statusIcon, enableRemainingBalance);
            this.secondaryCardView.setEnabled(enableRemainingBalance);
            TextViewBindingAdapter.setText(this.actionLabel, remainingBalanceHeaderLabel);
            this.actionButton.setEnabled(enableBillPay);
            // paymentPlanBalanceADA becomes actionButton's content description, not visible text.
            if (getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(paymentPlanBalanceADA);
            }
        }
        // Listeners are set only on full invalidation because the same three instances are reused
        // for the life of the binding.
        if ((dirtyFlags & 4) != 0) {

            this.cardView.setOnClickListener(paymentPlanClickListener);
            this.secondaryCardView.setOnClickListener(remainingBalanceClickListener);
            this.actionButton.setOnClickListener(viewBillPayClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags with 4; since 4 lies in mask 7, the whole state is re-read and the
        // listeners attached.
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered; any other id returns false, which means no rebind.
        switch (localFieldId) {
            case 0:
                return onViewModelLiveDataChanged((LiveData<MyChartBillPayViewState>) object, fieldId);
        }
        return false;
    }

    public final boolean onViewModelLiveDataChanged(LiveData<MyChartBillPayViewState> viewModelLiveData, int fieldId) {
        // Only a fieldId equal to BR._all raises bit 1 and returns true, which prompts a rebind;
        // any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.billpay.viewmodel.MyChartBillPayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.billpay.viewmodel.MyChartBillPayViewModel viewModel) {
        // Raises bit 2, which falls in mask 7, so the next pass reads the new view model's
        // LiveData and moves slot 0 onto it.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads the view model at click time; a null view model makes the tap do
        // nothing.
        switch (sourceId) {
            case 1: {

                MyChartBillPayViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPaymentPlanBalanceClick();
                }
                break;
            }

            case 2: {

                // Reads the LiveData's current value at click time rather than a copy from the
                // last pass; if the LiveData or its value is null the tap is dropped, otherwise
                // the remaining-balance info and the statement-charges flag go to
                // onRemainingBalanceDue.
                MyChartBillPayViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<MyChartBillPayViewState> billPayViewStateLiveData = viewModel.getBillPayViewStateMutableLiveData();
                    if (billPayViewStateLiveData != null) {
                        MyChartBillPayViewState billPayViewState = billPayViewStateLiveData.getValue();
                        if (billPayViewState != null) {
                            viewModel.onRemainingBalanceDue(billPayViewState.getRemainingBalanceDue(),
                                    billPayViewState.hasOnlyStatementCharges());
                        }
                    }
                }
                break;
            }
            case 3: {

                MyChartBillPayViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onViewBillPay();
                }
                break;
            }
        }
    }
}
