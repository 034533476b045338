/*
 * Binds one prescribing-clinician option row, made up of a checkbox with a doctor name and a
 * divider below it. setItemState and setViewModel store their value, set a bit in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and copies
 * the item state into the views. It attaches the click listener only on a full rebind. A checkbox
 * click reaches _internalCallbackOnClick through ClickCallback, and that method hands the current
 * item state to the view model.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.MedListPrescribedByViewModel;
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState.PrescribingClinicianOptionsItemState;

public class PrescribedByDoctorBinding extends PrescribingClinicianOptionsBinding implements ClickCallback.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdsMap = null;
    @Nullable
    public final View.OnClickListener clickCallback;
    public final ConstraintLayout rootLayout;
    public final View divider;
    // Bit 0: item state, bit 1: view model, bit 2: full rebind.
    public long dirtyFlags;
    public PrescribedByDoctorBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Three view slots: index 0 is the root layout, 1 the checkbox, 2 the divider, as the next
        // constructor reads them.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includes, viewIdsMap));
    }

    public PrescribedByDoctorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox)bindings[1]);
        // All bits dirty at first; invalidateAll below replaces this with the full-rebind bit.
        this.dirtyFlags = -1L;
        // Clearing the tags that mapBindings used to locate each view leaves the views with no
        // tag.
        this.checkBox.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        View view = (View)bindings[2];
        this.divider = view;
        this.divider.setTag(null);
        this.setRootTag(root);
        // Id 1 is ignored by the handler, since the checkbox is the only clickable view.
        this.clickCallback = new ClickCallback(this, 1);
        this.invalidateAll();
    }
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Both fields are read at click time, so the click uses whatever is bound now; a null item
        // state is passed on as is.
        PrescribingClinicianOptionsItemState itemstate = this.itemState;
        MedListPrescribedByViewModel medlistprescribedbyviewmodel = this.viewModel;
        // Without a view model the click does nothing.
        if ((medlistprescribedbyviewmodel != null)) {
            medlistprescribedbyviewmodel.prescribeByDoctorCheckedOrUnchecked(itemstate);
        }
    }
    @Override
    public void executeBindings() {
        long flags;
        // Taking and zeroing the bits in one locked step means a setter called while binding runs
        // marks work for the next pass and is not lost.
        synchronized (this) {
            long pending = this.dirtyFlags;
            this.dirtyFlags = 0L;
            flags = pending;
        }
        String doctorNameLabel = null;
        boolean checked = false;
        String checkBoxAda = null;
        PrescribingClinicianOptionsItemState itemstate = this.itemState;

        // Mask 5 covers item state (1) and full rebind (4). After only setItemState, flags is 1: 1
        // & 5 = 1, so the views update, and 1 & 4 = 0, so the listener is not set again.
        long itemStateMask = flags & 5L;
        boolean showDivider = false;
        if (itemStateMask != 0L) {
            // With a null item state the views get the defaults: unchecked, null label and ADA
            // text, and the divider gone.
            if (itemstate != null) {
                doctorNameLabel = itemstate.getDoctorNameLabel();
                checked = itemstate.isChecked();
                showDivider = itemstate.getShowDivider();
                checkBoxAda = itemstate.getCheckBoxADA();
            }
        }

        if (itemStateMask != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
            PharmacyBindingAdapters.textOrContentUnavailable(this.checkBox, doctorNameLabel);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.checkBox, checkBoxAda);
            ViewBindingsKt.setVisibleOrGone(this.divider, showDivider);
        }
        // Bit 2 (view model) is never tested here, because the click handler reads viewModel when
        // the click happens.
        if ((flags & 4L) != 0L) {
            this.checkBox.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops any other pending bits, but 4 & 5 is still non-zero, so the item
            // state is read again anyway.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object object, int j) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    public void setItemState(@Nullable PrescribingClinicianOptionsItemState itemstate) {
        this.itemState = itemstate;

        synchronized (this) {
            this.dirtyFlags = dirtyFlags | 1L;
        }

        this.notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BR.itemState == i) {
            this.setItemState((PrescribingClinicianOptionsItemState)obj);
        } else {
            // Any id other than itemState or viewModel is refused with false.
            if (BR.viewModel != i)
                return false;

            this.setViewModel((MedListPrescribedByViewModel)obj);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable MedListPrescribedByViewModel medlistprescribedbyviewmodel) {
        this.viewModel = medlistprescribedbyviewmodel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
