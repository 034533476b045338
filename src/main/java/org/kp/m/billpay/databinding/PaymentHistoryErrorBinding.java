/*
 * Binds the payment history error layout. Its only bound behaviour is a retry click listener,
 * attached during the first full pass after invalidateAll. A click goes through ClickCallback to
 * _internalCallbackOnClick, which calls onCreate on the view model current at that moment.
 * setViewModel only stores the view model and sets a dirty bit; no view reads it.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;

public class PaymentHistoryErrorBinding extends PaymentHistoryItemBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener retryClickListener;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        // Gives the image and description views slots 2 and 3 so that they appear in the bindings
        // array without binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_history_error_imageview, 2);
        sViewsWithIds.put(R.id.payment_history_error_description_textview, 3);
    }

    public PaymentHistoryErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: root layout 0, button 1, image 2 and description 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PaymentHistoryErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        );
        mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1. _internalCallbackOnClick ignores the id, so every click from this callback
        // is handled the same way.
        this.retryClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings checks. Replacing the flags with it means the
            // next pass attaches the retry listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x1 marks the view model change, but no mask in executeBindings tests it. The pass
            // runs and changes no view, because the click handler reads mViewModel directly when
            // the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed local fields (count 0), so nothing here can mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reached after invalidateAll, which the constructor calls, so the listener is in place
        // after the first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.retryClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With no view model set, the click does nothing.
        org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onCreate();
        }
    }

}
