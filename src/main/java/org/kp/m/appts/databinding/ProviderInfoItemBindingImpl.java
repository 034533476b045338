/*
 * Binds a ProviderDetailModel to the provider entry, setting the icon resource, the icon's
 * visibility and the provider name. setProviderDetailsItemState marks bit 0x1 and requests a
 * rebind, and invalidateAll marks bit 0x2. executeBindings snapshots and clears the flags, then
 * pushes all three values through helper functions whenever either bit is set.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.ProviderDetailModel;
import org.kp.mobile.core.ViewBindingsKt;

public class ProviderInfoItemBindingImpl extends ProviderInfoItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map: the container, icon and name are all reached through the bindings array
     * alone.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout providerInfoContainer;
    /**
     * Bit 0x1 marks a new item state and 0x2 a full rebind. The initial -1 holds every bit until
     * invalidateAll sets 2.
     */
    public long dirtyFlags = -1;

    public ProviderInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ProviderInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the container, 1 the icon and 2 the name; mapBindings was asked for exactly
        // three slots.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.providerIcon.setTag(null);
        this.providerName.setTag(null);
        this.providerInfoContainer = (ConstraintLayout) bindings[0];
        this.providerInfoContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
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
        // Only providerDetailsItemState is accepted; any other id returns false.
        if (AppointmentsBR.providerDetailsItemState == variableId) {
            setProviderDetailsItemState((ProviderDetailModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProviderDetailsItemState(@Nullable ProviderDetailModel itemState) {
        this.itemState = itemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AppointmentsBR.providerDetailsItemState);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int providerIconRes = 0;
        boolean isProviderIconVisible = false;
        String providerNameText = null;
        ProviderDetailModel itemState = this.itemState;
        // Mask 0x3 means any pending change refreshes all three values together, since one
        // variable feeds them all.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the defaults remain, so resource 0, visibility false and a null
            // name go to the helpers.
            if (itemState != null) {
                providerIconRes = itemState.getIcon();
                providerNameText = itemState.getProviderName();
                isProviderIconVisible = itemState.isVisible();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.setImageSrc(this.providerIcon, providerIconRes);
            ViewBindingsKt.setVisibleOrGone(this.providerIcon, isProviderIconVisible);
            ViewBindingsKt.setVisibleWithTextOrGone(this.providerName, providerNameText);
        }
    }
}
