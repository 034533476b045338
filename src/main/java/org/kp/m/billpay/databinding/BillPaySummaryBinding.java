/*
 * Binds the remaining-balance summary layout to a RemainingBalanceViewModel. The balance text and
 * due label come from the model's view-state LiveData, and the pay-bills button calls
 * onPayBillsClick. The constructor maps ten views, clears the binding tags on four of them and
 * schedules a first bind. setViewModel, invalidateAll and LiveData change notifications each set a
 * bit in dirtyFlags. executeBindings takes and clears those bits under the binding's lock,
 * re-registers the LiveData observer and pushes the latest state to the views.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.viewmodel.RemainingBalanceViewModel;
import org.kp.m.billpay.viewmodel.RemainingBalanceViewState;
import org.kp.m.billpay.viewmodel.itemstate.RemainingBalanceDueInfo;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;

public class BillPaySummaryBinding extends BillPaySummaryBaseBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sparseViewIds;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final View.OnClickListener payBillsClickListener;

    public long dirtyFlags;

    static {
        sparseViewIds = new SparseIntArray();
        // Ids with no binding expression map to slots 4 to 9 of the ten-slot array. Slots 0 to 3
        // hold the root ScrollView, the due label, the balance text and the pay-bills button.
        sparseViewIds.put(R.id.appbar, 4);
        sparseViewIds.put(R.id.toolbar, 5);
        sparseViewIds.put(R.id.remaining_balance_container, 6);
        sparseViewIds.put(R.id.separator, 7);
        sparseViewIds.put(R.id.schedule_payments_textview, 8);
        sparseViewIds.put(R.id.remaining_balance_recycler_view, 9);
    }

    public BillPaySummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, sparseViewIds));
    }

    public BillPaySummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the view-state LiveData observed in
        // executeBindings.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
        );
        this.dirtyFlags = -1L;
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.payBillsButton.setTag(null);
        this.remainingBalanceTextView.setTag(null);
        this.balanceDueLabelView.setTag(null);

        setRootTag(root);

        payBillsClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the one registered with updateLiveDataRegistration(0,
        // ...).
        if (localFieldId != 0) {
            return false;
        }
        return onViewStateChanged((LiveData) object, fieldId);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full rebind, 0x2 marks a new view model and 0x1 a new view-state
            // value.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RemainingBalanceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RemainingBalanceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public final boolean onViewStateChanged(LiveData object, int fieldId) {
        // Only a whole-object change notification marks the view state dirty. Returning true tells
        // ViewDataBinding to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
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
        BaseViewModel2 viewModel2 = viewModel;
        String stringRemainingBalance = null;
        TextResource balanceDueLabel = null;
        LiveData<Object> viewStateLiveData = null;
        RemainingBalanceViewState value = null;
        RemainingBalanceDueInfo remainingBalanceDueInfoVmRemainingBalanceDueInfo = null;

        // Mask 0x7 covers all three bits, so any change recomputes both texts. For example, a new
        // view model sets 0x2, the registration moves to that model's LiveData, and its current
        // value is read again.
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model the registration is given null, which drops any earlier
            // observer, and both texts below end up null.
            if (viewModel2 != null) {
                viewStateLiveData = viewModel2.getViewState();
            }
            updateLiveDataRegistration(0, viewStateLiveData);

            if (viewStateLiveData != null) {
                // getViewState is typed as LiveData of Object, so the value is cast. A value of
                // another type would throw ClassCastException here.
                value = (RemainingBalanceViewState) viewStateLiveData.getValue();
            }

            if (value != null) {
                balanceDueLabel = value.getBalanceDueLabel();
                remainingBalanceDueInfoVmRemainingBalanceDueInfo = value.getRemainingBalanceDueInfo();
            }

            if (remainingBalanceDueInfoVmRemainingBalanceDueInfo != null) {
                stringRemainingBalance = remainingBalanceDueInfoVmRemainingBalanceDueInfo.getRemainingBalance();
            }
        }

        // The listener is attached once per full rebind. It reads the view model on each tap, so a
        // model swap needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.payBillsButton.setOnClickListener(payBillsClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.remainingBalanceTextView, stringRemainingBalance);
            TextResourceBindingsKt.setTextResource(balanceDueLabelView, balanceDueLabel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        org.kp.m.billpay.viewmodel.RemainingBalanceViewModel viewModel1 = viewModel;
        boolean viewModelPayBillsBoolean = viewModel1 != null;
        // Taps while no view model is set are dropped.
        if (viewModelPayBillsBoolean) {
            viewModel1.onPayBillsClick();
        }
    }

}
