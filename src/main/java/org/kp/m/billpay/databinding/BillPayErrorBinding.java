/*
 * Binds the error layout to a MyChartBillPayViewModel so that the refresh button calls
 * onRefreshBillPay. The constructor maps the layout's views into an array, hands them to
 * BillPayErrorBaseBinding and schedules a first bind. executeBindings then attaches a single
 * ClickCallback whose handler reads the current view model at tap time. A long bit mask, guarded
 * by synchronizing on the binding, carries what changed from setViewModel and invalidateAll to
 * executeBindings.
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
import org.kp.m.billpay.viewmodel.MyChartBillPayViewModel;

public class BillPayErrorBinding extends BillPayErrorBaseBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sparseViewIds;
    @NonNull
    public final View.OnClickListener refreshClickListener;

    public long dirtyFlags;

    static {
        sparseViewIds = new SparseIntArray();
        // Views with no binding expression are found by id, and each number is their slot in the
        // four-slot array that mapBindings fills. Slot 0 is the container and slot 1 the refresh
        // button.
        sparseViewIds.put(R.id.medical_bill_error_imageview, 2);
        sparseViewIds.put(R.id.error_description_textview, 3);
    }

    public BillPayErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sparseViewIds));
    }

    public BillPayErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.errorContainer.setTag(null);
        this.refreshButton.setTag(null);

        setRootTag(root);

        // Id 1 comes back as sourceId in _internalCallbackOnClick; with one clickable view that
        // method ignores it.
        this.refreshClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full rebind. It replaces any bits set earlier rather than adding to
            // them.
            dirtyFlags = 0x2L;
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
            setViewModel((MyChartBillPayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyChartBillPayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only the full-rebind bit attaches the listener, so a later setViewModel (bit 0x1) gives
        // a pass that changes nothing. The same listener stays and sees the new model on the next
        // tap.
        if ((dirtyFlags & 0x2L) != 0) {
            this.refreshButton.setOnClickListener(refreshClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        MyChartBillPayViewModel viewModel1 = viewModel;
        // A tap before any view model is set, or after it is set to null, does nothing.
        boolean viewModelButtonBoolean = viewModel1 != null;
        if (viewModelButtonBoolean) {
            viewModel1.onRefreshBillPay();
        }
    }

}
