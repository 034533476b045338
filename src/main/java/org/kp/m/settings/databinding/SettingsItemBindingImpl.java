/*
 * Binds a preference section header's PreferenceSectionHeaderItemState to its title text view: the
 * text, the content description and an alpha that follows the enabled flag. setItemState ORs bit
 * 0x1 into mDirtyFlags and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * applies all three properties whenever either bit, under mask 0x3, is set.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.SettingsBindingAdaptersKt;
import org.kp.m.settings.viewmodel.itemstate.PreferenceSectionHeaderItemState;

public class SettingsItemBindingImpl extends ItemSmartNotificationsSectionHeaderBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;
    // Bit flags of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public SettingsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root layout at index 0 and the title text at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SettingsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are used, since the item state is read as plain values.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.titleTextView.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Leaves 0x2 in the flags, so the first pass applies the title even before any state is
        // set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final PreferenceSectionHeaderItemState itemState = this.itemState;


        // Example: after setItemState the flags are 0x1, giving 0x1 here; after invalidateAll they
        // are 0x2, giving 0x2; either is non-zero.
        final long dirtyFlagsRead1 = (dirtyFlagsLocal & 0x3L);
        String titleItemStateAccessibleName = null;
        String titleItemStateTitle = null;
        boolean titleItemStateEnabled = false;

        // With a null state the values stay null, null and false. The title text and description
        // are cleared and setAlphaBasedOnEnable receives false.
        if ((dirtyFlagsRead1 != 0)
                && (itemState != null)) {
            titleItemStateAccessibleName = itemState.getTitleAccessLabel();
            titleItemStateTitle = itemState.getTitle();
            titleItemStateEnabled = itemState.getEnabled();
        }

        if ((dirtyFlagsRead1) != 0) {
            // The content description is set only when the build SDK level reported by the base
            // class is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.titleTextView.setContentDescription(titleItemStateAccessibleName);
            }
            TextViewBindingAdapter.setText(this.titleTextView, titleItemStateTitle);
            SettingsBindingAdaptersKt.setAlphaBasedOnEnable(this.titleTextView, titleItemStateEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setItemState(@Nullable PreferenceSectionHeaderItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            // Bit 0x1 alone passes the 0x3 mask, so a new state reapplies text, description and
            // alpha.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SettingsBR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Only itemState is accepted; other ids return false.
        if (SettingsBR.itemState == variableId) {
            setItemState((PreferenceSectionHeaderItemState) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
