/*
 * Binds the postcard preference screen: a toolbar plus three included row layouts, each with its
 * own binding. It passes the three screen variables down to those child bindings. The item state
 * goes to all three rows and sets the toolbar title, while the switch state and view model go only
 * to channelFooterItem. Invalidation, pending checks, lifecycle owner and execution all cascade to
 * the children. Bits 0x8, 0x10 and 0x20 track the item state, view model and switch state, and
 * 0x40 is the initial pass.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.kp.m.settings.R;

public class SmartNotificationPostcardBinding extends ActivityPostcardChannelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are six slots: slot 0 is the root, slot 1 the toolbar, slots 2 to 4 the included
        // rows and slot 5 the app bar. The includes are attached to the layout at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Each include name is paired by position with a slot and a layout: the go-green row goes
        // in slot 2, title-and-content in slot 3 and the with-switch row in slot 4.
        sIncludes.setIncludes(0,
                new String[] {"item_smart_notification_postcard_go_green_row", "item_smart_notification_postcard_title_and_content", "item_smart_notification_postcard_with_switch"},
                new int[] {2, 3, 4},
                new int[] {R.layout.item_smart_notification_postcard_go_green_row,
                        R.layout.item_smart_notification_postcard_title_and_content,
                        R.layout.item_smart_notification_postcard_with_switch});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_toolbar, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SmartNotificationPostcardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SmartNotificationPostcardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 gives one observed slot per included binding, matching onFieldChange
        // cases 0 to 2.
        super(bindingComponent, root, 3
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (org.kp.m.settings.databinding.ItemPostcardChannelCardBinding) bindings[2]
                , (org.kp.m.settings.databinding.ItemPostcardChannelBinding) bindings[4]
                , (org.kp.m.settings.databinding.PostcardChannelBaseBinding) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        setContainedBinding(this.channelCardItem);
        setContainedBinding(this.channelFooterItem);
        setContainedBinding(this.channelSwitchItem);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to only the initial bit 0x40. Every mask in executeBindings
            // includes that bit, so the next pass pushes all three variables and the title down.
            mDirtyFlags = 0x40L;
        }
        // Children are invalidated directly so their own views rebind too; the parent's flag alone
        // would only re-push the variables.
        channelCardItem.invalidateAll();
        channelSwitchItem.invalidateAll();
        channelFooterItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if the parent or any child has unbound changes.
        if (channelCardItem.hasPendingBindings()) {
            return true;
        }
        if (channelSwitchItem.hasPendingBindings()) {
            return true;
        }
        if (channelFooterItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. Each of the three known ids goes through its setter, so a
        // dirty bit is set and a rebind is requested.
        if (org.kp.m.settings.SettingsBR.itemState == variableId) {
            setItemState((org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceItemState) variable);
        } else if (org.kp.m.settings.SettingsBR.viewModel == variableId) {
            setViewModel((org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceViewModel) variable);
        } else if (org.kp.m.settings.SettingsBR.switchItemState == variableId) {
            setSwitchItemState((org.kp.m.settings.postcardchannel.viewmodel.PostcardSwitchItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceItemState ItemState) {
        this.mItemState = ItemState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(org.kp.m.settings.SettingsBR.itemState);
        super.requestRebind();
    }

    @Override
    public void setSwitchItemState(@Nullable org.kp.m.settings.postcardchannel.viewmodel.PostcardSwitchItemState SwitchItemState) {
        this.mSwitchItemState = SwitchItemState;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(org.kp.m.settings.SettingsBR.switchItemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(org.kp.m.settings.SettingsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same lifecycle owner, which any LiveData expressions in the rows
        // need in order to observe.
        super.setLifecycleOwner(lifecycleOwner);
        this.channelCardItem.setLifecycleOwner(lifecycleOwner);
        this.channelSwitchItem.setLifecycleOwner(lifecycleOwner);
        this.channelFooterItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 sets bit 0x1, field 1 sets 0x2 and field 2 sets 0x4, each only for
        // SettingsBR._all. No mask in executeBindings reads these bits, but they keep
        // hasPendingBindings true until the next pass.
        switch (localFieldId) {
            case 0:
                return onTitleAndContentChanged((org.kp.m.settings.databinding.ItemPostcardChannelBinding) object, fieldId);
            case 1:
                return onWithSwitchChanged((org.kp.m.settings.databinding.PostcardChannelBaseBinding) object, fieldId);
            case 2:
                return onGreenRowChanged((org.kp.m.settings.databinding.ItemPostcardChannelCardBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onTitleAndContentChanged(ItemPostcardChannelBinding TitleAndContent, int fieldId) {
        if (fieldId == org.kp.m.settings.SettingsBR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onWithSwitchChanged(PostcardChannelBaseBinding WithSwitch, int fieldId) {
        if (fieldId == org.kp.m.settings.SettingsBR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onGreenRowChanged(ItemPostcardChannelCardBinding GreenRow, int fieldId) {
        if (fieldId == org.kp.m.settings.SettingsBR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so setter calls during the pass mark
            // new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceItemState itemState = this.mItemState;
        java.lang.String smartNotificationPostcardToolbarTitleItemStateScreenTitle = null;
        org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceViewModel viewModel = this.mViewModel;
        org.kp.m.settings.postcardchannel.viewmodel.PostcardSwitchItemState switchItemState = this.mSwitchItemState;

        // Worked case: after setItemState alone the flags are 0x8. 0x8 & 0x48 is nonzero, while
        // 0x8 & 0x60 and 0x8 & 0x50 are zero, so only the item state and the title are pushed.
        if ((dirtyFlags & 0x48L) != 0) {


            // A null item state clears the toolbar title and passes null to every row.
            if (itemState != null) {
                // read itemState.screenTitle
                smartNotificationPostcardToolbarTitleItemStateScreenTitle = itemState.getScreenTitle();
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.channelCardItem.setItemState(itemState);
            this.channelFooterItem.setItemState(itemState);
            this.channelSwitchItem.setItemState(itemState);
            this.toolbar.setTitle(smartNotificationPostcardToolbarTitleItemStateScreenTitle);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.channelFooterItem.setSwitchItemState(switchItemState);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.channelFooterItem.setViewModel(viewModel);
        }
        // Children run after their variables are set, so each row binds with the values pushed in
        // this same pass. These calls run whatever the flags are.
        executeBindingsOn(channelCardItem);
        executeBindingsOn(channelSwitchItem);
        executeBindingsOn(channelFooterItem);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelFooterItem
        flag 1 (0x2L): channelSwitchItem
        flag 2 (0x4L): channelCardItem
        flag 3 (0x8L): itemState
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): switchItemState
        flag 6 (0x40L): null
    flag mapping end*/
}
