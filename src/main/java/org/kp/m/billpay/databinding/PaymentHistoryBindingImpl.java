/*
 * Binds the payment-history info bottom sheet: a root container with an included empty-text
 * layout, and a content layout holding two included info layouts bound as headerBinding and
 * titleBinding. Setting the view model marks a dirty bit. executeBindings then reads the view
 * model's viewState LiveData and keeps it registered, so later emissions set the view-state bit.
 * It shows or hides the titleBinding layout from the state's premium-info flag and hands the view
 * model to both included bindings. Invalidation, pending-binding checks, the lifecycle owner and
 * execution are forwarded to all three included bindings so they stay in step with this one.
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
import org.kp.m.billpay.paymenthistory.viewmodel.GetMoreInfoViewModel;
import org.kp.m.billpay.paymenthistory.viewmodel.PremiumBillPaymentsInfoState;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.sharedfeatures.databinding.LayoutBaseBinding;

public class PaymentHistoryBindingImpl extends FragmentGetMoreInfoBottomSheetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LayoutBaseBinding mboundView0;
    public final ConstraintLayout contentLayout;

    static {
        // There are eleven slots. Slot 0, the root, carries the empty-text include at slot 3, and
        // slot 2, the content layout, carries the medical and premium info includes at slots 4 and
        // 5. Slots 6 to 10 are views found by id, and slot 1 is the title text view.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"include_empty_textview"}, new int[]{3},
                new int[]{org.kp.m.sharedfeatures.R.layout.include_empty_textview});
        sIncludes.setIncludes(2, new String[]{"include_medical_bill_payments_info", "include_premium_bill_payments_info"},
                new int[]{4, 5},
                new int[]{R.layout.include_medical_bill_payments_info,
                R.layout.include_premium_bill_payments_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_history_info_header_viewgroup, 6);
        sViewsWithIds.put(R.id.payment_history_start_guide_line, 7);
        sViewsWithIds.put(R.id.payment_history_end_guide_line, 8);
        sViewsWithIds.put(R.id.payment_history_close_button, 9);
        sViewsWithIds.put(R.id.payment_history_info_scrollview, 10);
    }

    // Dirty bits: 0x1 view state, 0x2 medical info include, 0x4 premium info include,
    // 0x8 view model, 0x10 full rebind
    public long mDirtyFlags = -1L;

    public PaymentHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public PaymentHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (MedicalPaymentBinding) bindings[4]
                , (PaymentHistoryHeaderBinding2) bindings[5]
                , (AppCompatButton) bindings[9]
                , (Guideline) bindings[8]
                , (View) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (NestedScrollView) bindings[10]
                , (Guideline) bindings[7]
                , (TextView) bindings[1]
        );
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.titleBinding);
        // The empty-text include has no superclass field, so it is held here and registered like
        // the other two.
        mboundView0 = (LayoutBaseBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.rootContainer.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first under the lock, and the includes are
            // asked only afterwards. Any include with pending work makes the whole sheet report
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 alone is enough here, because it passes all three masks in executeBindings:
            // 0x19, 0x18 and 0x10.
            mDirtyFlags = 16L;
        }
        // Each include keeps its own flags, so each must be invalidated separately.
        this.mboundView0.invalidateAll();
        this.headerBinding.invalidateAll();
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((GetMoreInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GetMoreInfoViewModel ViewModel) {
        this.paymentHistoryViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so that any LiveData observed by the includes follows the same
        // lifecycle as this binding.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the viewState LiveData registered in executeBindings, and ids 1 and 2 are
        // the two includes. Each handler acts only on whole-object changes (BR._all), setting its
        // own dirty bit.
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData<PremiumBillPaymentsInfoState>) object, fieldId);
            case 1:
                return onHeaderStateChanged((MedicalPaymentBinding) object, fieldId);
            case 2:
                return onPremiumInfoChanged((PaymentHistoryHeaderBinding2) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData<PremiumBillPaymentsInfoState> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onHeaderStateChanged(MedicalPaymentBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPremiumInfoChanged(PaymentHistoryHeaderBinding2 object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<PremiumBillPaymentsInfoState> viewStateGetValue1 = null;
        boolean shouldDisplayPremiumBillPaymentsInfo = false;
        PremiumBillPaymentsInfoState viewStateGetValue = null;
        GetMoreInfoViewModel paymentHistoryViewModel = this.paymentHistoryViewModel;

        // Mask 0x19 means view state, view model or full rebind. Example: a viewState emission
        // sets 0x1, so 0x1 & 0x19 re-reads the flag and updates visibility, while 0x1 & 0x18 = 0
        // skips handing the view model to the includes again.
        if ((dirtyFlags & 0x19L) != 0) {

                if (paymentHistoryViewModel != null) {
                    // read paymentHistoryViewModel.viewState
                    viewStateGetValue1 = paymentHistoryViewModel.getViewState();
                }
            // The LiveData is re-registered at slot 0 on every such pass, so observation follows
            // the current view model's LiveData. With a null view model, null is passed here.
            updateLiveDataRegistration(0, viewStateGetValue1);

            if (viewStateGetValue1 != null) {
                // read paymentHistoryViewModel.viewState.getValue()
                viewStateGetValue = viewStateGetValue1.getValue();
            }

                // The flag stays false whenever the view model, its LiveData or the current value
                // is null, which hides the titleBinding layout below.
                if (viewStateGetValue != null) {
                    // read paymentHistoryViewModel.viewState.getValue().getShouldDisplayPremiumBillPaymentsInfo()
                    shouldDisplayPremiumBillPaymentsInfo = viewStateGetValue.getShouldDisplayPremiumBillPaymentsInfo();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                this.headerBinding.setViewModel(paymentHistoryViewModel);
                this.titleBinding.setViewModel(paymentHistoryViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.titleBinding.getRoot(), shouldDisplayPremiumBillPaymentsInfo);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The header flag is set only on a full rebind, since no bound value feeds it.
            ViewBindingsKt.enableAccessibilityHeader(this.titleTextView, true);
        }
        // The includes run their pending work after this pass has pushed the view model into them,
        // so they pick up the new value in the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(headerBinding);
        executeBindingsOn(titleBinding);
    }
}
