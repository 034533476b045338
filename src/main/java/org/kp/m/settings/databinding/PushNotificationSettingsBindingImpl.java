/*
 * Binds the push-notification settings screen: a root layout, a recycler view, and an included
 * banner layout with its own binding. The only variable is a PushNotificationViewModel, which
 * executeBindings forwards to the included binding. That happens on a new view model (0x2) or a
 * full invalidation (0x4). The included binding is observed as local field 0. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each cascade to it, and every pass ends by running its
 * bindings.
 */
package org.kp.m.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.kp.m.settings.R;
import org.kp.m.settings.SettingsBR;

public class PushNotificationSettingsBindingImpl extends ActivitySmartNotificationsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in all; entry 0 says the root view (slot 0) holds one include of
        // include_notifications_settings_banner, whose binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_notifications_settings_banner"},
            new int[] {1},
            new int[] {R.layout.include_notifications_settings_banner});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view is found by ID into slot 2.
        sViewsWithIds.put(R.id.push_notification_recyclerview, 2);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PushNotificationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PushNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for observing the included binding.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (org.kp.m.settings.databinding.PushNotificationItemBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the include as a child binding so its changes come back through onFieldChange.
        setContainedBinding(this.includedHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the included binding, so a full refresh rebinds the banner too.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (SettingsBR.viewModel == variableId) {
            setViewModel((org.kp.m.settings.pushnotification.viewmodel.PushNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.settings.pushnotification.viewmodel.PushNotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in the 0x6 mask, so the new view model is pushed into the included
            // binding on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SettingsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down so the included binding can observe lifecycle-aware
        // data.
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((org.kp.m.settings.databinding.PushNotificationItemBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBanner(org.kp.m.settings.databinding.PushNotificationItemBinding Banner, int fieldId) {
        // Only a whole-object change (_all) of the included binding marks bit 0x1; changes to
        // single fields return false.
        if (fieldId == SettingsBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.settings.pushnotification.viewmodel.PushNotificationViewModel viewModel = mViewModel;

        // Example: a banner change alone sets 0x1, and 0x1 & 0x6 is 0, so the view model is not
        // pushed again. A new view model sets 0x2, which is nonzero under the mask.
        if ((dirtyFlags & 0x6L) != 0) {
                    this.includedHeader.setViewModel(viewModel);
        }
        // Runs on every pass regardless of flags, so the included binding's own pending work is
        // always applied.
        executeBindingsOn(includedHeader);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Banner
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
