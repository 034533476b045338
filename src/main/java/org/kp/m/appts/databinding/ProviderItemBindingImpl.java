/*
 * Binds a provider row from an EpicAppointmentProviderItemState. The setter stores the state and
 * schedules a rebind, and executeBindings writes the provider name, department name and icon
 * resource into the row's views. mDirtyFlags uses 0x1 for a new state and 0x2 for a full
 * invalidate, and either bit refreshes all three values. The state is not observed, so updates
 * inside an existing state object show only after the setter or invalidateAll runs again.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentProviderItemState;
import org.kp.mobile.core.ViewBindingsKt;

public class ProviderItemBindingImpl extends ProviderInformationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    public long mDirtyFlags = -1L;

    public ProviderItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 4 is the bindings array size; with no id map, every view is found by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public ProviderItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
        );
        this.providerNameTextView.setTag(null);
        this.providerAddressTextView.setTag(null);
        this.providerInfoLayout.setTag(null);
        this.providerIconImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidate and falls within the 0x3 mask.
            mDirtyFlags = 2;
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
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Other ids return false, so the caller can tell the variable is not part of this layout.
        if (AppointmentsBR.providerItemState == variableId) {
            setProviderItemState((EpicAppointmentProviderItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProviderItemState(@Nullable final EpicAppointmentProviderItemState providerItemState) {
        this.mProviderItemState = providerItemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AppointmentsBR.providerItemState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps a setter call made during binding from
            // being lost.
            mDirtyFlags = 0;
        }

        String providerNameText = null;
        int providerIconId = 0;
        String providerAddressText = null;
        EpicAppointmentProviderItemState itemState = this.mProviderItemState;
        boolean needToUpdateProviderInformationUI = (dirtyFlags & 0x3L) != 0;

        // With a null state, the name and address stay null and the icon id stays 0, and those
        // defaults are still applied below.
        if (needToUpdateProviderInformationUI && itemState != null) {
            providerNameText = itemState.getProviderName();
            providerIconId = itemState.getIcon();
            providerAddressText = itemState.getDepartmentName();
        }

        if (needToUpdateProviderInformationUI) {
            TextViewBindingAdapter.setText(this.providerNameTextView, providerNameText);
            // The address view shows the department name from the state.
            TextViewBindingAdapter.setText(this.providerAddressTextView, providerAddressText);
            ViewBindingsKt.setImageResource(this.providerIconImageView, providerIconId);
            // API level 4 is the first with setContentDescription, so on current devices the check
            // passes and the provider name also becomes the view's accessibility description.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.providerNameTextView.setContentDescription(providerNameText);
            }
        }
    }
}
