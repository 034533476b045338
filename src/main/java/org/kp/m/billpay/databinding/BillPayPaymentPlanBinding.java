/*
 * Binds a payment-plan balance screen: a view state supplies the balance text and two item lists,
 * and a view model receives the manage-plan button click. Setting either variable raises a bit in
 * dirtyFlags and requests a rebind, and executeBindings later swaps the flags out under the lock
 * and updates only the views whose bits are set. Bit 1 marks a new view state, bit 2 a new view
 * model and bit 4 a full invalidation. The click listener is a ClickCallback that leads back to
 * _internalCallbackOnClick, which reads the view model at click time.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.viewmodel.MedicalBillsItemState;
import org.kp.m.billpay.viewmodel.PaymentPlanBalanceViewModel;
import org.kp.m.billpay.viewmodel.PaymentPlanBalanceViewState;
import org.kp.m.billpay.viewmodel.itemstate.PaymentPlanBalanceInfo;
import org.kp.mobile.core.ViewBindingsKt;

public class BillPayPaymentPlanBinding extends BillPayBaseBinding implements ClickCallback.ClickHandler {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Each entry places the view with that id at the given index of the bindings array; the
     * constructor reads indices 9 to 13 from these, while indices 0 to 8 are the views whose tags
     * it clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.payment_plan_balance_container, 11);
        sViewsWithIds.put(R.id.payment_plan_amount_title_textview, 12);
        sViewsWithIds.put(R.id.separator, 13);
    }

    @Nullable

    public final View.OnClickListener managePaymentPlanClickListener;
    @NonNull

    public final ScrollView scrollView;
    /**
     * Starts with every bit set so hasPendingBindings reports work before the first pass; the
     * constructor's invalidateAll then narrows it to 4.
     */
    public long dirtyFlags = -1L;

    public BillPayPaymentPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array, indices 0 to 13, matching the highest index the
        // next constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public BillPayPaymentPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[9],
                (AppCompatButton) bindings[8],
                (TextView) bindings[6],
                (RecyclerView) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[12],
                (View) bindings[11],
                (ImageView) bindings[5],
                (RecyclerView) bindings[3],
                (TextView) bindings[2],
                (View) bindings[13],
                (Toolbar) bindings[10]
        );
        // Clearing these tags leaves each view's tag free for other use; setRootTag then ties the
        // root view to this binding.
        this.managePaymentPlanButton.setTag(null);
        this.paymentPlanBalanceLabel.setTag(null);
        this.medicalBillsRecyclerView.setTag(null);
        this.paymentPlanAmountLabel.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.paymentPlanBalanceValue.setTag(null);
        this.paymentPlanIcon.setTag(null);
        this.paymentPlanRecyclerView.setTag(null);
        this.manualPaymentLabel.setTag(null);
        setRootTag(root);
        // Created once and attached to the button only on a pass with bit 4 set, since the
        // listener never changes afterwards.
        managePaymentPlanClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a setter running at the same time either lands
        // before the copy or raises a fresh bit for the next pass, so no change is lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentPlanBalanceViewState viewState = mViewState;
        String paymentPlanBalance = null;
        boolean hasMedicalBills = false;
        boolean hasManualPayments = false;

        // Mask 5 is bit 1 (new view state) or bit 4 (invalidateAll); a new view model alone, bit
        // 2, skips this block because no view reads the view model.
        boolean hasViewState = (dirtyFlags & 5) != 0;
        if (hasViewState) {

            // read viewState.paymentPlanBalance
            PaymentPlanBalanceInfo paymentPlanBalanceInfo = null;
            // A null anywhere along view state, balance info and lists leaves the defaults: null
            // balance text and false before the negations below.
            if (viewState != null) {
                paymentPlanBalanceInfo = viewState.getPaymentPlanBalance();
            }

            List<MedicalBillsItemState> medicalBalances = null;
            List<MedicalBillsItemState> manualPaymentBalances = null;
            if (paymentPlanBalanceInfo != null) {
                medicalBalances = paymentPlanBalanceInfo.getMedicalBalances();
                manualPaymentBalances = paymentPlanBalanceInfo.getManualPaymentPlanBalance();
                paymentPlanBalance = paymentPlanBalanceInfo.getPaymentPlanBalance();
            }

            // Together with the negation, hasMedicalBills is false only when the list exists and
            // is empty. Example: 2 items give isEmpty false, then true; a null list keeps false,
            // then true.
            if (medicalBalances != null) {
                hasMedicalBills = medicalBalances.isEmpty();
            }
            hasMedicalBills = !hasMedicalBills;

            // Same rule as above: hasManualPayments ends false only for a present but empty list.
            if (manualPaymentBalances != null) {
                hasManualPayments = manualPaymentBalances.isEmpty();
            }
            hasManualPayments = !hasManualPayments;


        }
        // Bit 4 is set only by invalidateAll, so the listener is attached once per full
        // invalidation.
        if ((dirtyFlags & 4) != 0) {

            this.managePaymentPlanButton.setOnClickListener(managePaymentPlanClickListener);
        }
        // The balance label, medical bills list, amount label and icon follow hasManualPayments,
        // while paymentPlanRecyclerView and manualPaymentLabel follow hasMedicalBills; the balance
        // text may be null, which clears the field.
        if ((dirtyFlags & 5) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.paymentPlanBalanceLabel, hasManualPayments);
            ViewBindingsKt.setVisibleOrGone(this.medicalBillsRecyclerView, hasManualPayments);
            ViewBindingsKt.setVisibleOrGone(this.paymentPlanAmountLabel, hasManualPayments);
            TextViewBindingAdapter.setText(this.paymentPlanBalanceValue, paymentPlanBalance);
            ViewBindingsKt.setVisibleOrGone(this.paymentPlanIcon, hasManualPayments);
            ViewBindingsKt.setVisibleOrGone(this.paymentPlanRecyclerView, hasMedicalBills);
            ViewBindingsKt.setVisibleOrGone(this.manualPaymentLabel, hasMedicalBills);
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
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for any other id so the caller can tell this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewState == variableId) {
            setViewState((PaymentPlanBalanceViewState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PaymentPlanBalanceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable PaymentPlanBalanceViewState viewState) {
        this.mViewState = viewState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PaymentPlanBalanceViewModel viewModel) {
        // Raises bit 2, which no block in executeBindings tests; the new view model matters only
        // when a click arrives.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PaymentPlanBalanceViewModel viewModelVariable = mViewModel;
        if (viewModelVariable != null) {
            viewModelVariable.onManagePaymentPlanClick();
        }
    }

}
