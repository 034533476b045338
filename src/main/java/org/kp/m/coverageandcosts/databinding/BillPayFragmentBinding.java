/*
 * Binds one bill-pay card: a name label, an action button and five included layouts. These are a
 * guarantor/guest-pay panel, a balance panel and a loading message under the root, and success and
 * error panels inside the content layout. Setters record changes as bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits, uses the item state's loading
 * and error flags to decide which panels are visible, passes the item and view model down to every
 * include, and runs their bindings in the same pass. A click on the action button goes through
 * mCallback1 to the view model's onItemSelected with the current item.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsBillPayItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public class BillPayFragmentBinding extends ItemCostCoverageBillpayBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray idMap;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x8, the
     * full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    public final CoverageInfoItemBinding mboundView7;
    public final LoadingMessageBinding mContainedBinding8;
    public final CoverageInfoBinding mboundView4;
    public final ContactActionBinding mboundView5;
    /**
     * Built in the constructor with this binding as its callback and source id 1. It is attached
     * to the button only in a pass where bit 0x8 is set.
     */
    public final View.OnClickListener mCallback1;

    static {
        // Ten slots in total. Root slot 0 hosts includes in slots 6, 7 and 8, and content layout
        // slot 2 hosts the success and error includes in slots 4 and 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0,
                new String[]{"include_guarantor_guest_pay", "include_hpa_balance", "include_billpay_loading"},
                new int[]{6, 7, 8},
                new int[]{org.kp.m.coverageandcosts.R.layout.include_guarantor_guest_pay,
                        org.kp.m.coverageandcosts.R.layout.include_hpa_balance,
                        org.kp.m.coverageandcosts.R.layout.include_billpay_loading});
        includedLayouts.setIncludes(2,
                new String[]{"include_billpay_success", "include_billpay_error"},
                new int[]{4, 5},
                new int[]{org.kp.m.coverageandcosts.R.layout.include_billpay_success,
                        org.kp.m.coverageandcosts.R.layout.include_billpay_error});
        idMap = new SparseIntArray();
        idMap.put(R.id.item_icon_imageview, 9);
    }

    public BillPayFragmentBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, idMap));
    }

    public BillPayFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the guarantor include, which onFieldChange handles as
        // local field 0.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[2]
                , (AppCompatButton) bindings[3]
                , (ItemInfoBinding2) bindings[6]
                , (TextView) bindings[1]
                , (ImageView) bindings[9]
        );
        this.containerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.actionButton.setTag(null);
        // setContainedBinding links each include to this binding so that its rebinds are driven
        // from here.
        setContainedBinding(this.guarantorGuestPay);
        this.nameTextView.setTag(null);
        this.mboundView7 = (CoverageInfoItemBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mContainedBinding8 = (LoadingMessageBinding) bindings[8];
        setContainedBinding(this.mContainedBinding8);
        this.mboundView4 = (CoverageInfoBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (ContactActionBinding) bindings[5];
        setContainedBinding(this.mboundView5);

        setRootTag(root);
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x8 makes the next pass rebind text, visibility, variables and the click
                // listener. Every include is also invalidated, so the whole card redraws.
                mDirtyFlags = 0x8L;
        }
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        this.guarantorGuestPay.invalidateAll();
        this.mboundView7.invalidateAll();
        this.mContainedBinding8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in any of the five includes counts. The first one found
        // returns true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (guarantorGuestPay.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (this.mContainedBinding8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Two variable ids are accepted. Any other id returns false and is ignored.
        boolean variableSet = true;
        if (BindingVariables.infoItem == variableId) {
            setInfoItem((CoverageAndCostsBillPayItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((CoverageAndCostsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfoItem(@Nullable CoverageAndCostsBillPayItemState InfoItem) {
        this.infoItem = InfoItem;
        synchronized (this) {
            // Bit 0x2 makes the next pass recompute the name, label and every panel's visibility
            // from the new item. The flag is set under the lock because executeBindings reads and
            // clears it there.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CoverageAndCostsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 only re-sends the view model to the includes. Text and visibility are not
            // recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to each include so that lifecycle-aware data in them follows the
        // same owner as this card.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        this.guarantorGuestPay.setLifecycleOwner(lifecycleOwner);
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
        this.mContainedBinding8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the guarantor include, is observed. Changes on any other local field
        // are reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIncludeGuarantorGuestPay((ItemInfoBinding2) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemIncludeGuarantorGuestPay(ItemInfoBinding2 ItemIncludeGuarantorGuestPay, int fieldId) {
        // Only a whole-object change (BindingVariables._all) marks bit 0x1. Other field ids return false.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset in one locked step. A setter that runs during this pass
        // then sets bits that survive for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CoverageAndCostsBillPayItemState infoItem = this.infoItem;
        CoverageAndCostsViewModel viewModel = this.viewModel;
        // 0x2: infoItem changed, 0x4: viewModel changed, 0x8: full rebind
        long infoItemFlags = dirtyFlags & 0xaL;
        boolean billPayLoading;
        String infoItemName;
        boolean notLoading;
        boolean showContent;
        String infoItemTargetLabel;
        if (infoItemFlags != 0L) {
            boolean billPayLoadingForContent;
            if (infoItem != null) {
                billPayLoading = infoItem.isBillPayLoading();
                billPayLoadingForContent = infoItem.isBillPayLoading();
                infoItemName = infoItem.getName();
                infoItemTargetLabel = infoItem.getTargetLabel();
            } else {
                infoItemName = null;
                infoItemTargetLabel = null;
                billPayLoading = false;
                billPayLoadingForContent = false;
            }
            if (infoItemFlags != 0L) {
                // Bits 0x10 to 0x200 are local to this pass and record which loading branch was
                // taken. 0x20 means loading, and 0x80 with 0x200 means not loading.
                dirtyFlags |= billPayLoading ? 0x20L : 0x10L;
            }
            notLoading = !billPayLoading;
            showContent = !billPayLoadingForContent;
            if ((dirtyFlags & 0xaL) != 0L) {
                if (notLoading) {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                }
            }
        } else {
            // With neither item bit set, all derived values default to null or false, and the view
            // updates further down are skipped because bindFlags is 0.
            infoItemTargetLabel = null;
            infoItemName = null;
            notLoading = false;
            billPayLoading = false;
            showContent = false;
        }
        long viewModelFlags = dirtyFlags & 0xcL;
        boolean billPayError;
        boolean showSuccess;
        // Mask 0x2a0 is set whenever the item branch above ran, so the error flag is read in both
        // the loading and not-loading cases.
        if ((dirtyFlags & 0x2a0L) != 0L) {
            if (infoItem != null) {
                billPayError = infoItem.isBillPayError();
            } else {
                billPayError = false;
            }
            // Bit 0x80 is present only when not loading. So success shows only for an item that is
            // neither loading nor in error.
            showSuccess = (0x80L & dirtyFlags) != 0L ? !billPayError : false;
        } else {
            showSuccess = false;
            billPayError = false;
        }
        long bindFlags = 0xaL & dirtyFlags;
        boolean showLoading;
        boolean showError;
        if (bindFlags != 0L) {
            // Trace loading=false, error=true: notLoading is true, showLoading is false,
            // showSuccess is false and showError is true. showContent is also true, so the button,
            // guarantor panel and error panel are shown. With loading=true, only the loading
            // message appears, and only if error is false.
            showLoading = billPayLoading ? !billPayError : false;
            if (!notLoading) {
                showSuccess = false;
            }
            showError = notLoading ? billPayError : false;
        } else {
            showLoading = false;
            showError = false;
            showSuccess = false;
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // The listener is set only on a full rebind, because a new item or view model does not
            // change it.
            this.actionButton.setOnClickListener(mCallback1);
        }
        // The include's variables are set before executeBindingsOn runs below. The includes
        // therefore render this item during this pass.
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, infoItemTargetLabel);
            ViewBindingsKt.setVisibleOrGone(this.actionButton, showContent);
            this.guarantorGuestPay.setInfoItem(infoItem);
            ViewBindingsKt.setVisibleOrGone(this.guarantorGuestPay.getRoot(), showContent);
            TextViewBindingAdapter.setText(this.nameTextView, infoItemName);
            this.mboundView7.setInfoItem(infoItem);
            ViewBindingsKt.setVisibleOrGone(this.mContainedBinding8.getRoot(), showLoading);
            this.mboundView4.setInfoItem(infoItem);
            ViewBindingsKt.setVisibleOrGone(this.mboundView4.getRoot(), showSuccess);
            this.mboundView5.setInfoItem(infoItem);
            ViewBindingsKt.setVisibleOrGone(this.mboundView5.getRoot(), showError);
        }
        // Mask 0xc covers a new view model and a full rebind.
        if (viewModelFlags != 0L) {
            this.guarantorGuestPay.setViewModel(viewModel);
            this.mboundView7.setViewModel(viewModel);
            this.mboundView4.setViewModel(viewModel);
            this.mboundView5.setViewModel(viewModel);
        }
        // Each include runs its pending bindings now, right after receiving its variables, so the
        // whole card updates together.
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(guarantorGuestPay);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mContainedBinding8);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CoverageAndCostsViewModel viewModel = this.viewModel;
        CoverageAndCostsBillPayItemState infoItem = this.infoItem;
        // With no view model the click does nothing. A null item is passed on unchanged.
        if (viewModel != null) {
            viewModel.onItemSelected(infoItem);
        }
    }

}
