/*
 * Binds a pharmacy detail row. It writes text taken from a PharmacyDetailsItemState into the name
 * and address views, and forwards taps on the name view, together with that item state, to an
 * OrderDetailsViewModel. The setters OR bit 1 (item state) or bit 2 (view model) into dirtyFlags
 * and request a rebind, and invalidateAll sets bit 4. executeBindings reads the bits and uses mask
 * 5 (item state or full rebind) for the text and mask 4 for attaching the listener, so a
 * view-model change alone updates no view.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;

import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel;
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.PharmacyDetailsItemState;

public class PharmacyDetailBinding2 extends PharmacyDetailBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener pharmacyAddressListener;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The map container and map view get slots 3 and 4 by id. They are passed to the parent
        // but never bound here.
        VIEWS_WITH_IDS.put(R.id.map_container, 3);
        VIEWS_WITH_IDS.put(R.id.map_view, 4);
    }

    public PharmacyDetailBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    public PharmacyDetailBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[3], (FragmentContainerView) objArr[4], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.address.setTag(null);
        setRootTag(view);
        // Id 1 is the only callback, and _internalCallbackOnClick ignores the id.
        this.pharmacyAddressListener = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Both fields are read when the tap happens, so the latest item state and view model are
        // used. Without a view model the tap does nothing.
        PharmacyDetailsItemState pharmacyDetailsItemState = this.itemState;
        OrderDetailsViewModel orderDetailsViewModel = this.viewModel;
        boolean z = false;
        if (orderDetailsViewModel != null) {
            z = true;
        }
        if (z) {
            orderDetailsViewModel.onPharmacyAddressClick(pharmacyDetailsItemState);
        }
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String departmentName;
        FacilityDetails department;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PharmacyDetailsItemState pharmacyDetailsItemState = this.itemState;
        if ((j & 5) != 0) {
            // Null when either the item state or its department is null; otherwise the
            // department's name.
            departmentName = (pharmacyDetailsItemState == null || (department = pharmacyDetailsItemState.getDepartment()) == null) ? null : department.getDepartmentName();
            str = pharmacyDetailsItemState != null ? pharmacyDetailsItemState.getFormattedAddress() : null;
        } else {
            str = null;
            departmentName = null;
        }
        if ((j & 5) != 0) {
            // The name view receives the formatted address and the address view the department
            // name. With bit 1 or 4 set and no item state, both get null.
            TextViewBindingAdapter.setText(this.name, str);
            TextViewBindingAdapter.setText(this.address, departmentName);
        }
        if ((j & 4) != 0) {
            // Attached only on a full rebind, which the constructor triggers through
            // invalidateAll.
            this.name.setOnClickListener(this.pharmacyAddressListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces earlier bits with 4. Since 5 & 4 and 4 & 4 are both nonzero, one pass sets
            // both texts and the listener.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public void setPharmacyDetailItemState(@Nullable PharmacyDetailsItemState pharmacyDetailsItemState) {
        this.itemState = pharmacyDetailsItemState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.pharmacyDetailItemState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // The item-state id here is BR.pharmacyDetailItemState, not itemState. Any id other than
        // it and BR.viewModel returns false.
        if (BR.pharmacyDetailItemState == i) {
            setPharmacyDetailItemState((PharmacyDetailsItemState) obj);
        } else if (BR.viewModel != i) {
            return false;
        } else {
            setViewModel((OrderDetailsViewModel) obj);
        }
        return true;
    }

    public void setViewModel(@Nullable OrderDetailsViewModel orderDetailsViewModel) {
        this.viewModel = orderDetailsViewModel;
        synchronized (this) {
            // Bit 2 is in neither mask that executeBindings checks; the view model is only read at
            // click time.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
