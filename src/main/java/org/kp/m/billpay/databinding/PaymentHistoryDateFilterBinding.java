/*
 * Binds the payment history date filter sheet. Six buttons show the selection flags of a
 * MedicalPaymentHistoryBottomSheetViewState read from the PaymentHistoryViewModel's LiveData, and
 * a click on any of them reports one date choice back to the model. Setting the model or a
 * LiveData change marks dirtyFlags and requests a rebind. executeBindings then takes and clears
 * the flags, re-registers the LiveData observer, and pushes the selection states and the last-year
 * label into the buttons. Listeners are attached only on a full rebind, which the constructor
 * starts through invalidateAll.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryBottomSheetViewState;
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryBindingAdapters;
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryViewModel;

public class PaymentHistoryDateFilterBinding extends PaymentHistoryFilterBinding3 implements ClickCallback.ClickHandler {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array; here that
     * is only the guideline, at slot 7.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    /**
     * Each ClickCallback carries a number that _internalCallbackOnClick switches on; that number,
     * not the field name, decides which date flag is sent.
     */
    public final View.OnClickListener yearToDateListener;
    public final View.OnClickListener allDatesListener;
    public final View.OnClickListener customRangeListener;
    public final View.OnClickListener lastYearListener;
    public final View.OnClickListener last30DaysListener;
    public final View.OnClickListener last90DaysListener;
    // 1: view state changed, 2: view model set, 4: full rebind
    public long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 7);
    }

    public PaymentHistoryDateFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 8-slot array: slot 0 is the root layout, slots 1 to
        // 6 are the tagged buttons, and slot 7 is the guideline from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public PaymentHistoryDateFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable field, the view state LiveData at
        // local field id 0. Each cast relies on the layout placing that view type at the matching
        // index.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[6], (AppCompatButton) bindings[5], (Guideline) bindings[7], (AppCompatButton) bindings[2], (AppCompatButton) bindings[3], (AppCompatButton) bindings[4], (AppCompatButton) bindings[1]);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.applyFilterButton.setTag(null);
        this.clearFilterButton.setTag(null);
        this.startDateButton.setTag(null);
        this.endDateButton.setTag(null);
        this.allPaymentsButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeFilterButton.setTag(null);
        // Attaches this binding to root so it can be looked up from the view later.
        setRootTag(root);
        // Callback ids 1 to 6 map, in order, to the six argument positions of onDateItemSelected.
        this.yearToDateListener = new ClickCallback(this, 5);
        this.allDatesListener = new ClickCallback(this, 6);
        this.customRangeListener = new ClickCallback(this, 3);
        this.lastYearListener = new ClickCallback(this, 4);
        this.last30DaysListener = new ClickCallback(this, 1);
        this.last90DaysListener = new ClickCallback(this, 2);
        // Sets dirtyFlags to 4, so the first executeBindings both attaches the listeners and reads
        // the view state.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        boolean viewModelNotNull = true;
        // Each case passes true in exactly one of the six arguments: id 1 sets the first and id 6
        // the last. For example, a click carrying id 3 calls onDateItemSelected(false, false,
        // true, false, false, false). If no model is set, the click is ignored.
        switch (viewId) {
            case 1:
                PaymentHistoryViewModel paymentHistoryViewModel = this.mViewModel;
                if (paymentHistoryViewModel == null) {
                    viewModelNotNull = false;
                }
                if (viewModelNotNull) {
                    paymentHistoryViewModel.onDateItemSelected(true, false, false, false, false, false);
                    return;
                }
                return;
            case 2:
                PaymentHistoryViewModel paymentHistoryViewModel2 = this.mViewModel;
                if (paymentHistoryViewModel2 == null) {
                    viewModelNotNull = false;
                }
                if (viewModelNotNull) {
                    paymentHistoryViewModel2.onDateItemSelected(false, true, false, false, false, false);
                    return;
                }
                return;
            case 3:
                PaymentHistoryViewModel paymentHistoryViewModel3 = this.mViewModel;
                if (paymentHistoryViewModel3 == null) {
                    viewModelNotNull = false;
                }
                if (viewModelNotNull) {
                    paymentHistoryViewModel3.onDateItemSelected(false, false, true, false, false, false);
                    return;
                }
                return;
            case 4:
                PaymentHistoryViewModel paymentHistoryViewModel4 = this.mViewModel;
                if (paymentHistoryViewModel4 == null) {
                    viewModelNotNull = false;
                }
                if (viewModelNotNull) {
                    paymentHistoryViewModel4.onDateItemSelected(false, false, false, true, false, false);
                    return;
                }
                return;
            case 5:
                PaymentHistoryViewModel paymentHistoryViewModel5 = this.mViewModel;
                if (paymentHistoryViewModel5 == null) {
                    viewModelNotNull = false;
                }
                if (viewModelNotNull) {
                    paymentHistoryViewModel5.onDateItemSelected(false, false, false, false, true, false);
                    return;
                }
                return;
            case 6:
                PaymentHistoryViewModel paymentHistoryViewModel6 = this.mViewModel;
                if (paymentHistoryViewModel6 == null) {
                    viewModelNotNull = false;
                }
                if (viewModelNotNull) {
                    paymentHistoryViewModel6.onDateItemSelected(false, false, false, false, false, true);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view state LiveData registered in executeBindings; no other id is
        // registered, so every other id returns false.
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onLiveDataChanged(LiveData<MedicalPaymentHistoryBottomSheetViewState> liveData, int fieldId) {
        // Only a whole-value change (BR._all) marks the view state dirty; returning true makes the
        // base class schedule a rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        boolean viewStateCustomRangeSelected;
        boolean viewStateYearToDateSelected;
        boolean isLastYearSelected;
        boolean viewStateAllDatesSelected;
        boolean isLast90DaysSelected;
        boolean isLast30DaysSelected;
        String text;
        // Copying and resetting under the lock means a change that arrives during binding sets
        // fresh flags for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentHistoryViewModel paymentHistoryViewModel = this.mViewModel;
        // Mask 7 covers all three bits, so a state change, a new model or a full rebind each
        // re-read the state. Example: after setViewModel the flags are 2, and 2 & 7 is nonzero, so
        // the state is read; but 2 & 4 is zero, so the listeners are not reattached.
        if ((dirtyFlags2 & 7) != 0) {
            LiveData<?> liveDataViewState = paymentHistoryViewModel != null ? paymentHistoryViewModel.getViewState() : null;
            // Re-registering moves the observer to the current model's LiveData, or removes it
            // when the model or its LiveData is null.
            updateLiveDataRegistration(0, liveDataViewState);
            MedicalPaymentHistoryBottomSheetViewState medicalPaymentHistoryBottomSheetViewState = liveDataViewState != null ? (MedicalPaymentHistoryBottomSheetViewState) liveDataViewState.getValue() : null;
            if (medicalPaymentHistoryBottomSheetViewState != null) {
                isLastYearSelected = medicalPaymentHistoryBottomSheetViewState.isLastYearSelected();
                boolean viewStateCustomRangeSelected2 = medicalPaymentHistoryBottomSheetViewState.isCustomRangeSelected();
                // The label text needs a Context, which is taken from the root view.
                text = medicalPaymentHistoryBottomSheetViewState.getLastYearText(getRoot().getContext());
                viewStateYearToDateSelected = medicalPaymentHistoryBottomSheetViewState.isYearToDateSelected();
                isLast30DaysSelected = medicalPaymentHistoryBottomSheetViewState.isLast30DaysSelected();
                isLast90DaysSelected = medicalPaymentHistoryBottomSheetViewState.isLast90DaysSelected();
                viewStateAllDatesSelected = medicalPaymentHistoryBottomSheetViewState.isAllDatesSelected();
                viewStateCustomRangeSelected = viewStateCustomRangeSelected2;
            } else {
                // When there is no state, every button is unselected and the label is null.
                viewStateYearToDateSelected = false;
                isLast30DaysSelected = false;
                isLast90DaysSelected = false;
                viewStateAllDatesSelected = false;
                isLastYearSelected = false;
                viewStateCustomRangeSelected = false;
                text = null;
            }
        } else {
            viewStateYearToDateSelected = false;
            isLast30DaysSelected = false;
            isLast90DaysSelected = false;
            viewStateAllDatesSelected = false;
            isLastYearSelected = false;
            viewStateCustomRangeSelected = false;
            text = null;
        }
        // The listeners call back into this binding and read mViewModel at click time, so
        // attaching them once, on the full rebind, covers any later change of model.
        if ((dirtyFlags2 & 4) != 0) {
            this.applyFilterButton.setOnClickListener(this.allDatesListener);
            this.clearFilterButton.setOnClickListener(this.yearToDateListener);
            this.startDateButton.setOnClickListener(this.last90DaysListener);
            this.endDateButton.setOnClickListener(this.customRangeListener);
            this.allPaymentsButton.setOnClickListener(this.lastYearListener);
            this.closeFilterButton.setOnClickListener(this.last30DaysListener);
        }
        if ((dirtyFlags2 & 7) != 0) {
            // Each button's selected state follows one flag, and allPaymentsButton also receives
            // the last-year label text.
            PaymentHistoryBindingAdapters.isSelected(this.applyFilterButton, viewStateAllDatesSelected);
            PaymentHistoryBindingAdapters.isSelected(this.clearFilterButton, viewStateCustomRangeSelected);
            PaymentHistoryBindingAdapters.isSelected(this.startDateButton, isLast30DaysSelected);
            PaymentHistoryBindingAdapters.isSelected(this.endDateButton, isLast90DaysSelected);
            TextViewBindingAdapter.setText(this.allPaymentsButton, text);
            PaymentHistoryBindingAdapters.isSelected(this.allPaymentsButton, isLastYearSelected);
            PaymentHistoryBindingAdapters.isSelected(this.closeFilterButton, viewStateYearToDateSelected);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still owed.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed, because bit 4 alone already satisfies both
            // the state mask 7 and the listener mask 4.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        // The cast throws ClassCastException if a non-null object of another type is passed.
        setViewModel((PaymentHistoryViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable PaymentHistoryViewModel viewModel2) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mViewModel = viewModel2;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Notifies observers of this binding that viewModel changed, then schedules
        // executeBindings instead of binding at once.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
