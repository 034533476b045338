/*
 * Binds the pharmacy hours row of the order details screen to a HoursItemState. It copies the
 * label and hours text into two text views whenever the item state changes or the binding is fully
 * invalidated. The view model variable is accepted and stored but never read here, so setting it
 * schedules no rebind. The layout has no click handling.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel;
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.HoursItemState;

public class OrderDetailsHoursBinding extends OrderDetailsHoursBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every mapped view carries a binding expression, so there are no id-only views and no
     * included layouts.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout constraintLayout;
    public long dirtyFlags = -1;

    public OrderDetailsHoursBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public OrderDetailsHoursBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) objects[2]
                , (AppCompatTextView) objects[1]
        );
        this.pharmacyHours.setTag(null);
        constraintLayout = (ConstraintLayout) objects[0];
        constraintLayout.setTag(null);
        this.pharmacyHoursLabel.setTag(null);
        setRootTag(root);
        // Sets flag 0x4 so the first bind fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // The itemState variable id is routed to setHoursItemState, which writes the inherited
        // itemState field.
        if (BR.itemState == variableId) {
            setHoursItemState((HoursItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((OrderDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHoursItemState(@Nullable HoursItemState hoursItemState) {
        this.itemState = hoursItemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    /**
     * No dirty bit is set and no rebind is requested, because executeBindings reads only the item
     * state.
     */
    public void setViewModel(@Nullable OrderDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock so a concurrent setItemState is not
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HoursItemState hoursItemState = this.itemState;

        String hoursItemStatePharmacyHoursLabel = null;
        String hoursItemStatePharmacyHours = null;

        // Mask 0x5 covers an item state change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {


            // A null item state sends null to both text views.
            if (hoursItemState != null) {
                // read hoursItemState.pharmacyHoursLabel
                hoursItemStatePharmacyHoursLabel = hoursItemState.getPharmacyHoursLabel();
                // read hoursItemState.pharmacyHours
                hoursItemStatePharmacyHours = hoursItemState.getPharmacyHours();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.pharmacyHours, hoursItemStatePharmacyHours);
            TextViewBindingAdapter.setText(this.pharmacyHoursLabel, hoursItemStatePharmacyHoursLabel);
        }
    }
}
