/*
 * Binds a settings-list layout, typed as SettingsListBinding, that includes the
 * settings_enable_notifications_banner layout as errorRowBinding. Most of its work keeps that
 * included binding in step. Invalidation, pending-binding checks, the lifecycle owner and the
 * binding pass are all handed on to errorRowBinding. A change to the banner's state property sets
 * a dirty bit here.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.kp.m.settings.R;
import org.kp.m.settings.SettingsBR;

public class EnableNotificationsBindingImpl extends SettingsListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in all. The view in slot 1 hosts the included banner layout, whose binding
        // lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"settings_enable_notifications_banner"}, new int[]{2},
                new int[]{R.layout.settings_enable_notifications_banner});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions are found by id and stored in slots 3 to 6.
        sViewsWithIds.put(R.id.content_container, 3);
        sViewsWithIds.put(R.id.notifications_pretext, 4);
        sViewsWithIds.put(R.id.push_notifications_list, 5);
        sViewsWithIds.put(R.id.overlay, 6);
    }

    public long mDirtyFlags = -1;

    public EnableNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven matches the slot count in sIncludes, so every index used in the next constructor
        // exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public EnableNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included banner binding, seen as field 0 in onFieldChange.
        // Slot 0 is the root RelativeLayout.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[1]
                , (RelativeLayout) bindings[3]
                , (SettingsItemBinding) bindings[2]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[0]
                , (ListView) bindings[5]
        );
        this.rootLayout.setTag(null);
        // Makes this binding the container of the banner binding, so the banner's rebind requests
        // are routed through this binding.
        setContainedBinding(this.errorRowBinding);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 marks a full invalidation for this binding.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the banner too, so its views are rebound in the same pass.
        errorRowBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the banner has work outstanding.
        if (errorRowBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The banner needs the same owner to observe LiveData in its own layout.
        errorRowBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the included banner binding.
                return onBannerStateChanged((SettingsItemBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onBannerStateChanged(SettingsItemBinding mContainingBinding, int fieldId) {
        // Only the banner's state property sets bit 0x1; other property ids return false.
        if (fieldId == SettingsBR.state) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing in this pass reads the cleared bits, so the flags are only reset.
            mDirtyFlags = 0;
        }
        // Runs the banner's pending bindings as part of this pass.
        executeBindingsOn(errorRowBinding);
    }
    /* flag mapping
        flag 0 (0x1L): included banner binding
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
