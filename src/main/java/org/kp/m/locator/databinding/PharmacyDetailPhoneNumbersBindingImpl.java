/*
 * Wires the phone numbers item layout. The constructor finds the root constraint layout and the
 * phone label, and setVariable routes the viewState and viewModel ids to setters. The setters only
 * store their values and neither sets a dirty bit nor requests a rebind. executeBindings only
 * clears the flags, so neither variable changes any view here. Code needing the values reads the
 * fields, for instance through getViewModel.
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

import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyPhoneNumbersItemState;

public class PharmacyDetailPhoneNumbersBindingImpl extends PharmacyDetailPhoneNumbersBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout constraintLayout;
    public long dirtyFlags;

    public PharmacyDetailPhoneNumbersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root located by binding tag and 1 the phone label located through the
        // id table below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public PharmacyDetailPhoneNumbersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // Only the root's binding tag is cleared; the phone label is mapped by id and has no
        // binding tag to clear.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the phone label id in slot 1, the slot the constructor casts to TextView.
        sViewsWithIds.put(R.id.phone_label_textview, 1);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 only marks work as pending; executeBindings clears it without applying
            // anything.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                // Reports pending work from construction until the first executeBindings clears
                // the flags; the setters never make it pending again.
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, true after storing a known one.
        if (BR.viewState == variableId) {
            setViewState((PharmacyPhoneNumbersItemState) variable);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((PharmacyDetailViewModel) variable);
        }
        return true;
    }

    public void setViewState(@Nullable PharmacyPhoneNumbersItemState viewState) {
        this.viewState = viewState;
    }


    public void setViewModel(@Nullable PharmacyDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
