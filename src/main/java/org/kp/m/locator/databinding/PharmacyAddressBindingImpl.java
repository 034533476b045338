/*
 * Keeps the pharmacy address row in step with its state. Setting the item state marks it dirty,
 * and a later executeBindings pass writes the address into the text view. Setting the view model
 * only stores it, because the click handler reads it when the address is tapped. A long bit mask,
 * guarded by the instance lock, records what changed between passes: 0x1 item state, 0x2 view
 * model, 0x4 full refresh.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.generated.callback.ClickCallback;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyAddressItemState;

public class PharmacyAddressBindingImpl extends PharmacyAddressBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener mapClickListener;
    public long dirtyFlags = -1;

    public PharmacyAddressBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
                                      @NonNull View root) {
        // mapBindings collects two views: slot 0 is the root layout and slot 1 the address text.
        this(dataBindingComponent, root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    public PharmacyAddressBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] views) {
        super(dataBindingComponent, root, 0,
                (TextView) views[1]);
        this.rootLayout = (ConstraintLayout) views[0];
        // Clears the view tags once the views have been mapped.
        this.rootLayout.setTag(null);
        this.pharmacyAddressText.setTag(null);
        setRootTag(root);
        // Callback id 1 routes address taps to _internalCallbackOnClick.
        this.mapClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change has not yet been written to the views.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with the full-refresh bit, which selects both the address update
            // and the click listener in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        if (BR.viewState == variableId) {
            setViewState((PharmacyAddressItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PharmacyDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewState(@Nullable PharmacyAddressItemState viewState) {
        this.viewState = viewState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        // The rebind runs later, so several setter calls before it merge into one pass through the
        // OR-ed mask.
        super.requestRebind();
    }

    public void setViewModel(@Nullable PharmacyDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the mask under the lock, so a change made during this pass
            // schedules a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PharmacyAddressItemState viewState = this.viewState;
        String address = null;

        // 0x5 means the item state changed or a full refresh was asked for. Example: setViewState
        // alone gives mask 0x1, so the address is written but the listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null state leaves address null, and it is passed on as is.
            if (viewState != null) {
                address = viewState.getPharmacyAddress();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setVisibleWithTextOrGone(this.pharmacyAddressText, address);
        }
        // The listener is attached only on a full refresh, which the constructor triggers, since
        // the listener object never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.pharmacyAddressText.setOnClickListener(this.mapClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int variable, View view) {
        PharmacyDetailViewModel viewModel = this.viewModel;
        // Taps before a view model is set do nothing.
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.onMapClicked();
        }
    }
}
