/*
 * Binds the order confirmation screen: a root layout holding a recycler view and an included
 * footer layout, whose binding is kept in headerView. The view model set here is forwarded to that
 * child binding, and the parent drives the child's pending work. executeBindings flushes the
 * child, hasPendingBindings asks it, and invalidateAll and setLifecycleOwner pass through to it.
 * The dirty bits are 0x1 for a child-binding change, 0x2 for a new view model and 0x4 for
 * invalidateAll.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel;

public class OrderConfirmationBinding extends PharmacyOrderConfirmationBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        // Three binding slots: the root (slot 0) includes the footer layout, whose binding is
        // placed in slot 1, and the recycler view is found by id into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                0, new String[]{"item_order_confirmation_footer"}, new int[]{1}, new int[]{R.layout.item_order_confirmation_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_confirmation_recycler_view, 2);
    }

    public OrderConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public OrderConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included child binding, reported through onFooterChanged.
        super(bindingComponent, root, 1
                , (OrderConfirmationFooterBinding) bindings[1]
                , (RecyclerView) bindings[2]
        );
        // Registers headerView as a contained binding, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.headerView);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OrderConfirmationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderConfirmationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding observe LiveData against the same
        // lifecycle.
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFooterChanged((OrderConfirmationFooterBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onFooterChanged(OrderConfirmationFooterBinding Footer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        OrderConfirmationViewModel viewModel = this.mViewModel;

        // Example: if only the child changed, dirtyFlags is 0x1 and 0x1 & 0x6 is 0, so the view
        // model is not reassigned; the child is still flushed below.
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerView.setViewModel(viewModel);
        }
        // Runs unconditionally, so the child's own dirty bindings are applied within this parent's
        // pass.
        executeBindingsOn(headerView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind of this screen also rebinds the footer.
        headerView.invalidateAll();
        requestRebind();
    }

}
