/*
 * Binds the bill pay screen to its view model. setViewModel, invalidateAll and change callbacks
 * from observed objects set bits in mDirtyFlags and request a rebind. executeBindings then reads
 * and clears those bits, pulls the current view state from the view model's LiveData, and sets
 * visibility, text and enabled state on the views. It also passes the view model down to six
 * included bindings and runs their pending bindings. Clicks on the message text and the action
 * button go through ClickCallback objects into _internalCallbackOnClick, which forwards each one
 * to the view model by source id. Lifecycle owner, invalidation and pending-binding checks are
 * forwarded to the included bindings as well.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.viewmodel.MyChartBillPayViewModel;
import org.kp.m.billpay.viewmodel.MyChartBillPayViewState;
import org.kp.m.billpay.viewmodel.itemstate.SingleBillingOfficeMessagingItemInfo;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;

public class BillPayBinding extends BillPaymentBinding implements ClickCallback.ClickHandler {

    /**
     * For root slots 0 and 2, lists which included layouts fill which slots of the 16-slot
     * bindings array: slot 13 under slot 0, and slots 8 to 12 under slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two view ids that have no binding expressions to slots 14 and 15, so that mapBindings
     * still places them in the array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created in the constructor with source id 2, but only attached to the action button during a
     * full invalidation pass.
     */
    public final View.OnClickListener viewBillPayListener;
    public final View.OnClickListener billHistoryListener;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Dirty bitmask, always read and written under synchronized(this). Bits 0x1 to 0x40 stand for
     * observed local fields 0 to 6, 0x80 means the view model was replaced, and 0x100 means rebind
     * everything.
     */
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"bill_pay_non_guarantor_view_old"}, new int[]{13}, new int[]{R.layout.bill_pay_non_guarantor_view_old});
        sIncludes.setIncludes(2, new String[]{"sbo_info", "due_date_reminder_banner", "include_sbo_medical_billpay", "include_medical_bill_error", "include_non_sbo"}, new int[]{8, 9, 10, 11, 12}, new int[]{R.layout.sbo_info, R.layout.due_date_reminder_banner, R.layout.include_sbo_medical_billpay, R.layout.include_medical_bill_error, R.layout.include_non_sbo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billing_documents_textview, 14);
        sViewsWithIds.put(R.id.progressbar, 15);
    }

    public BillPayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 16-element array, placing each view or
        // included binding at its slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public BillPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observed local fields, which matches ids 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
                , (android.widget.TextView) bindings[14]
                , (android.widget.ScrollView) bindings[1]
                , (org.kp.m.billpay.databinding.ContactUsHeaderBinding) bindings[9]
                , (org.kp.m.billpay.databinding.BillPayHomeBinding) bindings[12]
                , (android.widget.ProgressBar) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (org.kp.m.billpay.databinding.RemainingBalanceBinding) bindings[8]
                , (org.kp.m.billpay.databinding.BillPayErrorBaseBinding) bindings[11]
                , (org.kp.m.billpay.databinding.BillPayViewStateBinding) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.Space) bindings[5]
                , (org.kp.m.billpay.databinding.NonGuarantorBinding) bindings[13]
                , (android.widget.Button) bindings[6]
                , (android.view.View) bindings[4]
        );
        // This value is temporary, because invalidateAll at the end of the constructor overwrites
        // it with 0x100.
        mDirtyFlags = -1L;
        // Clears the view's tag that mapBindings used to locate it, so the tag is free for other
        // uses.
        this.scrollView.setTag(null);
        // Registers the included binding as a child, so that its changes can reach this binding.
        setContainedBinding(this.footerBinding);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.bannerBinding);
        this.messageTextView.setTag(null);
        setContainedBinding(this.dialogBinding);
        setContainedBinding(this.includedBinding);
        setContainedBinding(this.sectionBinding);
        this.amountTextView.setTag(null);
        this.spacer.setTag(null);
        setContainedBinding(this.headerBinding);
        this.actionButton.setTag(null);
        this.divider.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Each source id must match a case in _internalCallbackOnClick: 2 calls onViewBillPay and
        // 1 calls onBillHistory.
        this.viewBillPayListener = new ClickCallback(this, 2);
        this.billHistoryListener = new ClickCallback(this, 1);
        // Runs last because it calls into every included binding field, and those are only valid
        // after the assignments above.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 256 is 0x100, which passes all three masks in
            // executeBindings (0x190, 0x180 and 0x100), so the next pass rebinds every view and
            // attaches the listeners.
            mDirtyFlags = 256L;
        }
        // The included bindings are also fully invalidated, so each one does a complete pass when
        // executeBindingsOn runs on it.
        this.dialogBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        this.sectionBinding.invalidateAll();
        this.includedBinding.invalidateAll();
        this.bannerBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding or any of the six included bindings has unexecuted
     * changes. The binding's own flags are checked first, under the lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.dialogBinding.hasPendingBindings()) {
            return true;
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.sectionBinding.hasPendingBindings()) {
            return true;
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        if (this.bannerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other variable id, which tells the caller the variable does not
        // belong to this layout. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.billpay.viewmodel.MyChartBillPayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable org.kp.m.billpay.viewmodel.MyChartBillPayViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x80 passes the 0x190 and 0x180 masks but not 0x100. The view state is re-read and
            // the view model is pushed to the included bindings, but the listeners are not
            // reattached.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that LiveData observed by the included bindings follows the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.dialogBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.sectionBinding.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
        this.bannerBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n sets dirty bit 1 << n. For example, id 4 sets 0x10. A true result means
        // a rebind is needed; an unknown id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return onChangeScrollView((org.kp.m.billpay.databinding.RemainingBalanceBinding) object, fieldId);
            case 1:
                return onChangeFooterBinding((org.kp.m.billpay.databinding.ContactUsHeaderBinding) object, fieldId);
            case 2:
                return onChangeIncludedBinding((org.kp.m.billpay.databinding.BillPayErrorBaseBinding) object, fieldId);
            case 3:
                return onChangeBannerBinding((org.kp.m.billpay.databinding.BillPayHomeBinding) object, fieldId);
            case 4:
                return onChangeDialogBinding((LiveData) object, fieldId);
            case 5:
                return onChangeHeaderBinding((org.kp.m.billpay.databinding.NonGuarantorBinding) object, fieldId);
            case 6:
                return onChangeSectionBinding((org.kp.m.billpay.databinding.BillPayViewStateBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeScrollView(RemainingBalanceBinding ScrollView, int fieldId) {
        // Only a whole-object change (BR._all) counts here. Any other field id leaves the flags
        // untouched and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFooterBinding(ContactUsHeaderBinding FooterBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludedBinding(BillPayErrorBaseBinding IncludedBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBannerBinding(BillPayHomeBinding BannerBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds the view state LiveData registered in executeBindings. A new value sets 0x10,
     * which falls inside mask 0x190, so the next pass re-reads the state.
     */
    public final boolean onChangeDialogBinding(LiveData DialogLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHeaderBinding(NonGuarantorBinding HeaderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSectionBinding(BillPayViewStateBinding SectionBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared atomically. Changes that arrive during this pass set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyChartBillPayViewModel viewModel = this.mViewModel;
        // These defaults apply when the view model, the LiveData or its value is null: every
        // section is gone, the button is disabled, and the text and content description are null.
        SingleBillingOfficeMessagingItemInfo sboInfo = null;
        TextResource reviewBillingStatementText = null;
        String viewAndPayBillsContentDescription = null;
        boolean singleBillingOffice = false;
        boolean enableBillPay = false;
        boolean showHideNonSboUi = false;
        boolean showHideSboUi = false;
        boolean showHideMedicalBillPay = false;
        boolean sboFailure = false;
        boolean showHideViewPayBillsButton = false;
        boolean sboInfoVisible = false;
        // view state changed or a new view model was set
        if ((dirtyFlags & 0x190L) != 0) {
            LiveData<MyChartBillPayViewState> billPayViewState = null;
            if (viewModel != null) {
                billPayViewState = viewModel.getBillPayViewStateMutableLiveData();
            }
            // Replaces the observer in slot 4 with one on the current LiveData, or drops it when
            // the LiveData is null. This keeps only the current view model's state observed.
            updateLiveDataRegistration(4, billPayViewState);
            MyChartBillPayViewState viewState = null;
            if (billPayViewState != null) {
                viewState = billPayViewState.getValue();
            }
            if (viewState != null) {
                singleBillingOffice = viewState.isSingleBillingOffice();
                enableBillPay = viewState.getEnableBillPay();
                showHideNonSboUi = viewState.getShowHideNonSboUi();
                showHideSboUi = viewState.getShowHideSboUi();
                showHideMedicalBillPay = viewState.getShowHideMedicalBillPay();
                sboInfo = viewState.getSingleBillingOfficeMessagingItemInfo();
                sboFailure = viewState.getSboFailure();
                viewAndPayBillsContentDescription = viewState.viewAndPayBillsADA(getRoot().getContext());
                showHideViewPayBillsButton = viewState.showHideViewPayBillsButton();
                reviewBillingStatementText = viewState.reviewBillingStatementText();
            }
            // sboInfoVisible stays false when the view state carries no messaging info.
            if (sboInfo != null) {
                sboInfoVisible = sboInfo.isVisible();
            }
        }
        // Uses the same mask as the computation above, so views are written exactly when their
        // values were recomputed.
        if ((dirtyFlags & 0x190L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.scrollView, showHideSboUi);
            ViewBindingsKt.setVisibleOrGone(this.headerBinding.getRoot(), showHideMedicalBillPay);
            TextResourceBindingsKt.setTextResource(this.messageTextView, reviewBillingStatementText);
            ViewBindingsKt.setVisibleOrGone(this.footerBinding.getRoot(), sboInfoVisible);
            ViewBindingsKt.setVisibleOrGone(this.dialogBinding.getRoot(), sboFailure);
            ViewBindingsKt.setVisibleOrGone(this.bannerBinding.getRoot(), singleBillingOffice);
            ViewBindingsKt.setVisibleOrGone(this.amountTextView, showHideNonSboUi);
            // The spacer, the action button and the divider all follow showHideViewPayBillsButton,
            // so they appear and disappear together.
            ViewBindingsKt.setVisibleOrGone(this.spacer, showHideViewPayBillsButton);
            this.actionButton.setEnabled(enableBillPay);
            ViewBindingsKt.setVisibleOrGone(this.actionButton, showHideViewPayBillsButton);
            ViewBindingsKt.setVisibleOrGone(this.divider, showHideViewPayBillsButton);
            // The content description is set only when the build SDK level passes this check.
            if (getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(viewAndPayBillsContentDescription);
            }
        }
        // 0x180 covers a view model change or a full invalidation. A LiveData emission alone
        // (0x10) does not push the view model down again.
        if ((dirtyFlags & 0x180L) != 0) {
            this.footerBinding.setViewModel(viewModel);
            this.bannerBinding.setViewModel(viewModel);
            this.dialogBinding.setViewModel(viewModel);
            this.includedBinding.setViewModel(viewModel);
            this.sectionBinding.setViewModel(viewModel);
            this.headerBinding.setViewModel(viewModel);
        }
        // Reached only after invalidateAll. The listeners are final, so attaching them once is
        // enough.
        if ((dirtyFlags & 0x100L) != 0) {
            this.messageTextView.setOnClickListener(this.billHistoryListener);
            this.actionButton.setOnClickListener(this.viewBillPayListener);
        }
        // Runs after the included bindings received the view model above, so their passes see the
        // new value.
        executeBindingsOn(this.dialogBinding);
        executeBindingsOn(this.footerBinding);
        executeBindingsOn(this.sectionBinding);
        executeBindingsOn(this.includedBinding);
        executeBindingsOn(this.bannerBinding);
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                org.kp.m.billpay.viewmodel.MyChartBillPayViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onViewBillPay();
                }
                break;
            }
            case 1: {
                org.kp.m.billpay.viewmodel.MyChartBillPayViewModel viewModel1 = this.mViewModel;
                boolean viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.onBillHistory();
                }
                break;
            }

        }
    }

}
