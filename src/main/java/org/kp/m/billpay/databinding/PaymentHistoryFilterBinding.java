/*
 * Drives a payment-history sort and filter bottom sheet from a PaymentHistoryViewModel and the
 * LiveData of MedicalPaymentHistoryBottomSheetViewState that it exposes. Six click listeners send
 * taps on the sort, reset and apply buttons back to the view model. executeBindings reads the
 * current view state to mark selected buttons, enable the apply button and show or hide sections.
 * Four included layouts get the lifecycle owner and invalidation from here, and three of them also
 * get the view model. All changes meet in mDirtyFlags: setters and observers set bits under
 * synchronized(this), and executeBindings later takes and clears them.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryBottomSheetViewState;
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryBindingAdapters;
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryViewModel;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.sharedfeatures.databinding.LayoutBaseBinding;

public class PaymentHistoryFilterBinding extends FragmentPaymentHistoryBottomSheetBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor and attached only when bit 32 is set. The number in each
     * name is the id given to ClickCallback, which _internalCallbackOnClick switches on.
     */
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback1;
    /**
     * Bits: 1 error include changed, 2 empty-state include changed, 4 view-state LiveData changed,
     * 8 billing-info include changed, 16 view model replaced, 32 full invalidate.
     */
    public long mDirtyFlags;

    /**
     * Held here rather than in the superclass. It is contained, invalidated, given the lifecycle
     * owner and executed with the others, but this class gives it no view model.
     */
    public final LayoutBaseBinding emptyTextViewBinding;

    @NonNull
    public final ConstraintLayout mboundView3;
    static {
        // 23 slots: the root (slot 0) includes the empty text view at slot 12, and the inner
        // ConstraintLayout at slot 3 includes the date ranges, custom date range and bill type
        // filter at slots 13, 14 and 15.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(23);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_empty_textview"}, new int[]{12}, new int[]{org.kp.m.sharedfeatures.R.layout.include_empty_textview});
        includedLayouts.setIncludes(3, new String[]{"include_date_ranges", "include_custom_date_range", "include_bill_type_filter"}, new int[]{13, 14, 15}, new int[]{org.kp.m.billpay.R.layout.include_date_ranges, org.kp.m.billpay.R.layout.include_custom_date_range, org.kp.m.billpay.R.layout.include_bill_type_filter});
        // Views with ids but no bindings are found by id and placed in slots 16 to 22.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sort_filter_header_viewgroup, 16);
        sparseIntArray.put(R.id.start_guide_line, 17);
        sparseIntArray.put(R.id.end_guide_line, 18);
        sparseIntArray.put(R.id.close_button, 19);
        sparseIntArray.put(R.id.sort_and_filter_scrollview, 20);
        sparseIntArray.put(R.id.filter_middle_guideline, 21);
        sparseIntArray.put(R.id.sort_by_separator, 22);
    }

    public PaymentHistoryFilterBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    public PaymentHistoryFilterBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Argument order follows the superclass constructor, not the slot numbers; local field
        // count 4 matches the four ids handled by onFieldChange.
        super(dataBindingComponent, view, 4, (AppCompatButton) bindings[7], (AppCompatButton) bindings[8], (AppCompatButton) bindings[11], (PaymentHistoryButtonsBinding) bindings[15], (AppCompatButton) bindings[19], (PaymentHistoryFilterBinding2) bindings[14], (PaymentHistoryFilterBinding3) bindings[13], (View) bindings[10], (TextView) bindings[9], (Guideline) bindings[18], (Guideline) bindings[21], (ConstraintLayout) bindings[0], (AppCompatButton) bindings[5], (AppCompatButton) bindings[6], (AppCompatButton) bindings[1], (NestedScrollView) bindings[20], (View) bindings[22], (TextView) bindings[4], (TextView) bindings[2], (View) bindings[16], (Guideline) bindings[17]);
        // -1 is overwritten by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.cancelButton.setTag(null);
        this.payNowButton.setTag(null);
        this.viewStatementButton.setTag(null);
        // Contained bindings route their rebind requests through this binding, so one pass covers
        // them all.
        setContainedBinding(this.billingInfoBinding);
        setContainedBinding(this.errorBinding);
        setContainedBinding(this.emptyStateBinding);
        this.dividerView.setTag(null);
        this.descriptionText.setTag(null);
        this.emptyTextViewBinding = (LayoutBaseBinding) bindings[12];
        setContainedBinding(this.emptyTextViewBinding);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[3];
        this.mboundView3 = constraintLayout;
        constraintLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        // The listeners exist before invalidateAll requests the first pass that attaches them.
        this.mCallback6 = new ClickCallback(this, 6);
        this.mCallback4 = new ClickCallback(this, 4);
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback3 = new ClickCallback(this, 3);
        this.mCallback5 = new ClickCallback(this, 5);
        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Each include handler accepts only a whole-object change (BR._all) and sets its bit. Bits 1,
     * 2 and 8 are not tested in executeBindings, so they only cause a pass that reruns the
     * includes.
     */
    public final boolean onChangeErrorBinding(PaymentHistoryFilterBinding2 binding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeEmptyStateBinding(PaymentHistoryFilterBinding3 binding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 is in mask 52, so a new LiveData value makes the next pass re-read the view state and
     * update selection and visibility.
     */
    public final boolean onChangeViewModelViewState(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeBillingInfoBinding(PaymentHistoryButtonsBinding binding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override // org.kp.m.billpay.databinding.FragmentPaymentHistoryBottomSheetBinding
    public void setViewModel(@Nullable PaymentHistoryViewModel paymentHistoryViewModel) {
        // Bit 16 is in both masks, 52 and 48. The next pass re-reads the view state from the new
        // view model, moves the LiveData observer to it and pushes the view model into three
        // includes.
        this.mViewModel = paymentHistoryViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // org.kp.m.billpay.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each case does nothing while no view model is set, and unknown ids are ignored.
        boolean hasViewModel = false;
        switch (sourceId) {
            // Id 1 belongs to the tertiary button, which executeBindings shows only when
            // showHideReset is true.
            case 1: {
                PaymentHistoryViewModel paymentHistoryViewModel = this.mViewModel;
                if (paymentHistoryViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    paymentHistoryViewModel.onResetClicked();
                    return;
                }
                return;
            }
            // Ids 2 to 5 each select one sort option, with the single true argument in position 1
            // to 4. They belong to the primary, secondary, cancel and pay-now buttons, whose
            // selected state executeBindings sets from the newest, oldest, highest and lowest
            // flags.
            case 2: {
                PaymentHistoryViewModel paymentHistoryViewModel = this.mViewModel;
                if (paymentHistoryViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    paymentHistoryViewModel.onSortByItemSelected(true, false, false, false);
                    return;
                }
                return;
            }
            case 3: {
                PaymentHistoryViewModel paymentHistoryViewModel = this.mViewModel;
                if (paymentHistoryViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    paymentHistoryViewModel.onSortByItemSelected(false, true, false, false);
                    return;
                }
                return;
            }
            case 4: {
                PaymentHistoryViewModel paymentHistoryViewModel = this.mViewModel;
                if (paymentHistoryViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    paymentHistoryViewModel.onSortByItemSelected(false, false, true, false);
                    return;
                }
                return;
            }
            case 5: {
                PaymentHistoryViewModel paymentHistoryViewModel = this.mViewModel;
                if (paymentHistoryViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    paymentHistoryViewModel.onSortByItemSelected(false, false, false, true);
                    return;
                }
                return;
            }
            // Id 6 is the apply button. It passes the LiveData's current value, which may be null,
            // and does nothing if getViewState returns null.
            case 6: {
                PaymentHistoryViewModel paymentHistoryViewModel = this.mViewModel;
                if (paymentHistoryViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    LiveData<?> viewState = paymentHistoryViewModel.getViewState();
                    boolean hasViewState = false;
                    if (viewState != null) {
                        hasViewState = true;
                    }
                    if (hasViewState) {
                        paymentHistoryViewModel.onApplyButtonClick((MedicalPaymentHistoryBottomSheetViewState) viewState.getValue());
                        return;
                    }
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int applyBackgroundResource;
        boolean oldestDateSelected;
        boolean amountLowestSelected;
        boolean amountHighestSelected;
        boolean shouldDisplayBillTypeFilter;
        boolean customRangeSelected;
        boolean applyButtonEnable;
        boolean showHideReset;
        boolean newestDateSelected;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PaymentHistoryViewModel paymentHistoryViewModel = this.mViewModel;
        // Mask 52 is bits 4, 16 and 32. Example: after setViewModel alone the flags are 16, and 16
        // & 52 = 16, so the view state is read. After an include change alone the flags are 1, and
        // 1 & 52 = 0, so the defaults below are used but never written to the views.
        long viewStateFlags = 52 & dirtyFlags;
        if (viewStateFlags != 0) {
            LiveData<?> viewState = paymentHistoryViewModel != null ? paymentHistoryViewModel.getViewState() : null;
            // Keeps the binding observing only the current view model's LiveData on local field 2;
            // a null LiveData removes the old registration. LiveData is observed only once a
            // lifecycle owner is set.
            updateLiveDataRegistration(2, viewState);
            MedicalPaymentHistoryBottomSheetViewState medicalPaymentHistoryBottomSheetViewState = viewState != null ? (MedicalPaymentHistoryBottomSheetViewState) viewState.getValue() : null;
            if (medicalPaymentHistoryBottomSheetViewState != null) {
                applyBackgroundResource = medicalPaymentHistoryBottomSheetViewState.applyBackgroundResource();
                applyButtonEnable = medicalPaymentHistoryBottomSheetViewState.isApplyButtonEnable();
                showHideReset = medicalPaymentHistoryBottomSheetViewState.showHideReset();
                oldestDateSelected = medicalPaymentHistoryBottomSheetViewState.isOldestDateSelected();
                amountLowestSelected = medicalPaymentHistoryBottomSheetViewState.isAmountLowestSelected();
                amountHighestSelected = medicalPaymentHistoryBottomSheetViewState.isAmountHighestSelected();
                newestDateSelected = medicalPaymentHistoryBottomSheetViewState.isNewestDateSelected();
                shouldDisplayBillTypeFilter = medicalPaymentHistoryBottomSheetViewState.getShouldDisplayBillTypeFilter();
                customRangeSelected = medicalPaymentHistoryBottomSheetViewState.isCustomRangeSelected();
            } else {
                applyBackgroundResource = 0;
                oldestDateSelected = false;
                amountLowestSelected = false;
                amountHighestSelected = false;
                shouldDisplayBillTypeFilter = false;
                customRangeSelected = false;
                applyButtonEnable = false;
                showHideReset = false;
                newestDateSelected = false;
            }
        } else {
            // These defaults only keep the locals assigned; the view-state writes below are
            // skipped whenever this branch runs.
            applyBackgroundResource = 0;
            oldestDateSelected = false;
            amountLowestSelected = false;
            amountHighestSelected = false;
            shouldDisplayBillTypeFilter = false;
            customRangeSelected = false;
            applyButtonEnable = false;
            showHideReset = false;
            newestDateSelected = false;
        }
        // Only invalidateAll sets bit 32, so listeners and accessibility headings are applied on
        // the first pass and after later full invalidations, not on every change.
        if ((dirtyFlags & 32) != 0) {
            this.cancelButton.setOnClickListener(this.mCallback4);
            this.payNowButton.setOnClickListener(this.mCallback5);
            this.viewStatementButton.setOnClickListener(this.mCallback6);
            ViewBindingsKt.enableAccessibilityHeader(this.descriptionText, true);
            this.primaryButton.setOnClickListener(this.mCallback2);
            this.secondaryButton.setOnClickListener(this.mCallback3);
            this.tertiaryButton.setOnClickListener(this.mCallback1);
            ViewBindingsKt.enableAccessibilityHeader(this.titleText, true);
            ViewBindingsKt.enableAccessibilityHeader(this.subtitleText, true);
        }
        // The cancel and pay-now buttons reflect the highest and lowest amount, the primary and
        // secondary buttons the newest and oldest date, and the view-statement button is enabled
        // and given a background from the apply values.
        if (viewStateFlags != 0) {
            PaymentHistoryBindingAdapters.isSelected(this.cancelButton, amountHighestSelected);
            PaymentHistoryBindingAdapters.isSelected(this.payNowButton, amountLowestSelected);
            this.viewStatementButton.setEnabled(applyButtonEnable);
            ViewBindingsKt.setBackgroundDrawable(this.viewStatementButton, applyBackgroundResource);
            ViewBindingsKt.setVisibleOrGone(this.billingInfoBinding.getRoot(), shouldDisplayBillTypeFilter);
            ViewBindingsKt.setVisibleOrGone(this.errorBinding.getRoot(), customRangeSelected);
            ViewBindingsKt.setVisibleOrGone(this.dividerView, customRangeSelected);
            PaymentHistoryBindingAdapters.isSelected(this.primaryButton, newestDateSelected);
            PaymentHistoryBindingAdapters.isSelected(this.secondaryButton, oldestDateSelected);
            ViewBindingsKt.setVisibleOrGone(this.tertiaryButton, showHideReset);
        }
        // Mask 48 is bits 16 and 32. A new view model or a full invalidate pushes the view model
        // into three includes, but a LiveData change alone does not, since 4 & 48 = 0.
        if ((dirtyFlags & 48) != 0) {
            this.billingInfoBinding.setViewModel(paymentHistoryViewModel);
            this.errorBinding.setViewModel(paymentHistoryViewModel);
            this.emptyStateBinding.setViewModel(paymentHistoryViewModel);
        }
        // The includes run their own pending bindings on every pass, after this binding has set
        // their view model.
        ViewDataBinding.executeBindingsOn(this.emptyTextViewBinding);
        ViewDataBinding.executeBindingsOn(this.emptyStateBinding);
        ViewDataBinding.executeBindingsOn(this.errorBinding);
        ViewDataBinding.executeBindingsOn(this.billingInfoBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Checks its own bits first, then the four includes in turn, and stops at the first with
        // pending work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyTextViewBinding.hasPendingBindings()) {
            return true;
        }
        if (this.emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        if (this.errorBinding.hasPendingBindings()) {
            return true;
        }
        return this.billingInfoBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 32 and drops any other bits. Bit 32 alone is in both masks, so the next pass
            // redoes the listeners, the view state and the include view models.
            this.mDirtyFlags = 32L;
        }
        this.emptyTextViewBinding.invalidateAll();
        this.emptyStateBinding.invalidateAll();
        this.errorBinding.invalidateAll();
        this.billingInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local ids: 0 error include, 1 empty-state include, 2 view-state LiveData, 3 billing-info
        // include; others return false.
        if (localFieldId == 0) {
            return onChangeErrorBinding((PaymentHistoryFilterBinding2) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeEmptyStateBinding((PaymentHistoryFilterBinding3) obj, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelViewState((LiveData) obj, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeBillingInfoBinding((PaymentHistoryButtonsBinding) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is needed for the LiveData observed on local field 2 and is passed on to all
        // four includes.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyTextViewBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyStateBinding.setLifecycleOwner(lifecycleOwner);
        this.errorBinding.setLifecycleOwner(lifecycleOwner);
        this.billingInfoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Only BR.viewModel is accepted; a value of another type makes the cast throw
        // ClassCastException.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((PaymentHistoryViewModel) obj);
        return true;
    }
}
