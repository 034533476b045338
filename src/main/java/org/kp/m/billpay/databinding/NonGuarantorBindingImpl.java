/*
 * Sends taps on the non-guarantor notice's action text to
 * MyChartBillPayViewModel.onContactUsActivity. The root view is the contactUsContainer field
 * itself (slot 0), so no separate root field is kept. executeBindings only attaches mCallback1 to
 * actionText when bit 2, set by invalidateAll, is present. setViewModel marks bit 1, which only
 * keeps hasPendingBindings true until the next pass clears it.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.viewmodel.MyChartBillPayViewModel;

public class NonGuarantorBindingImpl extends NonGuarantorBinding implements ClickCallback.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public NonGuarantorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 4 views; slots 2 and 3 come from the ids put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public NonGuarantorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the action text, 3 the body, 0 the container and 2 the header, matching the
        // superclass parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3], (RelativeLayout) bindings[0], (TextView) bindings[2]);
        this.actionText.setTag((Object) null);
        this.contactUsContainer.setTag((Object) null);
        this.setRootTag(root);
        // Created before invalidateAll so the first pass has a listener to attach.
        this.mCallback1 = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        MyChartBillPayViewModel viewModel = this.mViewModel;
        boolean hasViewModel;
        if (viewModel != null) {
            hasViewModel = true;
        } else {
            hasViewModel = false;
        }

        // The model is read at tap time, so a model set after binding is still used without a
        // rebind.
        if (hasViewModel) {
            viewModel.onContactUsActivity();
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 2L) != 0L) {
            this.actionText.setOnClickListener(this.mCallback1);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the value, which clears any pending bit 1. That bit has no
            // visible effect.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (BR.viewModel == variableId) {
            this.setViewModel((MyChartBillPayViewModel) variable);
            handled = true;
        } else {
            // Unknown variable ids are reported as unhandled.
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable MyChartBillPayViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.non_guarantor_view, 2);
        sViewsWithIds.put(R.id.more_information, 3);
    }
}
