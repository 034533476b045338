/*
 * Concrete binding that copies a BackCardItemState into the contact-info TextView. setItemState
 * raises dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the dirty bits
 * under the lock, reads the state's value and its back template's payer-ID flag, and pushes both
 * to the TextView. The view model is only stored, and no observable fields are registered, so
 * onFieldChange returns false.
 */
package org.kp.m.dmc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.dmc.BR;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel;
import org.kp.m.dmc.memberidcard.details.viewmodel.MemberIdCardBindingAdapters;
import org.kp.m.dmc.memberidcard.usecase.models.TemplateBackCard;

public class ContactInfoBackCardBindingImpl extends ContactInfoBackCardBinding  {

    /**
     * Both are null because this layout has no included layouts and no views that are looked up by
     * ID alone.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks itemState as changed and bit 0x4 requests a full refresh; the starting value
     * of -1 has every bit set, so the first executeBindings pass binds everything.
     */
    public long mDirtyFlags = -1L;

    public ContactInfoBackCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 bound views: index 0 is the ConstraintLayout root and index 1 is
        // the contact TextView passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ContactInfoBackCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contactInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the flags, leaving only the full-refresh bit 0x4, which
            // executeBindings' 0x5 mask still matches.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((BackCardItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BackCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable BackCardItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable BackCardViewModel ViewModel) {
        // Only the reference is stored: no dirty bit is set and no rebind is requested, because
        // executeBindings never reads viewModel.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing mDirtyFlags inside the lock means a setter that runs during this
        // pass sets fresh bits and schedules another pass instead of having its change lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BackCardItemState itemState = this.itemState;
        TemplateBackCard backTemplate = null;
        String itemOjectValue = null;
        boolean payerIdSpannable = false;

        // Mask 0x5 is the itemState bit 0x1 or the full-refresh bit 0x4. For example, after
        // invalidateAll the flags are 0x4, and 0x4 & 0x5 = 0x4, so the state is read.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null itemState, the value stays null and payerIdSpannable stays false,
                // and both are still pushed to the TextView below.
                if (itemState != null) {
                    // read itemState.backTemplate
                    backTemplate = itemState.getBackTemplate();
                    // read itemState.value
                    itemOjectValue = itemState.getValue();
                }

                if (backTemplate != null) {
                    // read itemState.backTemplate.payerIdSpannable
                    payerIdSpannable = backTemplate.isPayerIdSpannable();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.contactInfo, itemOjectValue);
            MemberIdCardBindingAdapters.setPayerIDSpannable(this.contactInfo, payerIdSpannable);
        }
    }

}
