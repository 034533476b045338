/*
 * Binds a screen made of an app bar, a toolbar, a list and an included go-to-cart layout to an
 * OrderByRxViewModel. Setting the view model, a new value in its view-state LiveData, or a change
 * in the included binding sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * reads the current view state and passes its cart-button state and the click listener to the
 * included binding. A click there calls goToCartClicked. After the constructor, every read and
 * write of mDirtyFlags holds the lock on this.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.generated.callback.ClickCallback;

public class FindByRxBinding3 extends FindByRxBinding2 implements ClickCallback.ClickHandler {

    /**
     * Tells mapBindings that the view in slot 0 holds one include, whose binding is stored in slot
     * 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Views found by id rather than by binding tag, with their slots: app bar 2, toolbar 3, list
     * 4.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Bits: 1 view-state LiveData changed, 2 included binding changed, 4 view model set, 8 full
     * rebind. The masks in executeBindings combine them, so 13 is 1 | 4 | 8.
     */
    public long mDirtyFlags;

    @NonNull
    public final ConstraintLayout mboundView0;

    @Nullable
    public final View.OnClickListener mcallback31;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(0, new String[]{"include_medication_go_to_cart_layout"}, new int[]{1}, new int[]{R.layout.include_medication_go_to_cart_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.app_toolbar, 2);
        sparseIntArray.put(R.id.order_by_rx_toolbar, 3);
        sparseIntArray.put(R.id.order_by_rx_recyclerview, 4);
    }

    public FindByRxBinding3(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, viewIdMap));
    }

    public FindByRxBinding3(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 2 is the number of observed fields, matching ids 0 and 1 in onFieldChange.
        super(dataBindingComponent, view, 2, (AppBarLayout) objArr[2], (RecyclerView) objArr[4], (Toolbar) objArr[3], (ViewStateButtonBinding) objArr[1]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        // Links the included binding to this one so its own rebind requests are handled through
        // this binding.
        setContainedBinding(this.contentBinding);
        setRootTag(view);
        // Id 1 identifies this listener; _internalCallbackOnClick ignores the id, since this is
        // the only click callback here.
        this.mcallback31 = new ClickCallback(this, 1);
        // Replaces the -1 set above with 8 and schedules the first pass, which binds every view.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onViewStateChanged((LiveData) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onGoToCartChanged((ViewStateButtonBinding) obj, i2);
    }

    public final boolean onViewStateChanged(LiveData liveData, int i) {
        // Only a change with id org.kp.m.pharmacy.BR._all marks the field dirty. Other ids return
        // false and cause no rebind.
        if (i != org.kp.m.pharmacy.BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 is in neither mask of executeBindings, so the rebind it triggers only reaches the
     * included binding through executeBindingsOn.
     */
    public final boolean onGoToCartChanged(ViewStateButtonBinding viewStateButtonBinding, int i) {
        if (i != org.kp.m.pharmacy.BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler
    public final void _internalCallbackOnClick(int i, View view) {
        org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxViewModel fVar = this.viewModel;
        // Clicks arriving before a view model is set do nothing.
        if (fVar != null) {
            fVar.goToCartClicked();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // org.kp.m.pharmacy.databinding.FindByRxBinding2
    public void setViewModel(@Nullable org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxViewModel fVar) {
        this.viewModel = fVar;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Example: from 0 the flags become 4; in the next pass 4 & 13 is non-zero and 4 & 8 is
        // zero, so the view state is reread but the listener is not set again.
        notifyPropertyChanged(org.kp.m.pharmacy.BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        org.kp.m.pharmacy.medicationlist.viewmodel.GoToCartButtonState aVar;
        // Flags are copied and cleared under the lock, so a change arriving during the pass sets
        // fresh bits for the next one.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxViewModel bVar = this.viewModel;
        boolean z = false;
        if ((j & 13) != 0) {
            LiveData<org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxListViewState> viewState = bVar != null ? bVar.getViewState() : null;
            // Observes the LiveData in field slot 0, so a new value calls onFieldChange with id 0;
            // with no view model, null is registered instead.
            updateLiveDataRegistration(0, viewState);
            org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxListViewState aVar2 = viewState != null ? (org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxListViewState) viewState.getValue() : null;
            aVar = aVar2 != null ? aVar2.getGoToCartButtonState() : null;
            if (aVar != null) {
                z = aVar.getFloatingButtonVisibility();
            }
        } else {
            aVar = null;
        }
        // The listener is handed over only on a full rebind, so the same instance stays attached.
        if ((j & 8) != 0) {
            this.contentBinding.setClick(this.mcallback31);
        }
        if ((j & 13) != 0) {
            this.contentBinding.setViewState(aVar);
            // z stays false when the view model, the LiveData value or the button state is null.
            ViewBindingsKt.setVisibleOrGone(this.contentBinding.getRoot(), z);
        }
        ViewDataBinding.executeBindingsOn(this.contentBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.contentBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; other bits need not survive, since 8 alone passes both
            // masks in executeBindings.
            this.mDirtyFlags = 8L;
        }
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id org.kp.m.pharmacy.BR.viewModel is accepted; other ids return false. A value of
        // the wrong type throws ClassCastException.
        if (org.kp.m.pharmacy.BR.viewModel != i) {
            return false;
        }
        setViewModel((org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxViewModel) obj);
        return true;
    }
}
