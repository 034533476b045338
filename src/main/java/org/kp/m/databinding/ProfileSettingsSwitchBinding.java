/*
 * Binds a settings row that shows a label and a switch. The item state supplies the label's string
 * resource and the checked value, and the view model receives toggle events. Setters record what
 * changed in mDirtyFlags and request a rebind. executeBindings then updates the switch and label
 * when the item state changed, and attaches the checked-change listener only on a full
 * invalidation. When the switch changes, the handler reads the current item state and view model
 * and reports the switch type, the new value and whether the switch is pressed.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel;
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SwitchType;
import org.kp.m.dashboard.profilesettings.landingpage.viewmodel.ProfileSettingsViewModel;
import org.kp.m.generated.callback.CheckedChangeCallback;

public class ProfileSettingsSwitchBinding extends ProfileSettingsCheckMarkedBinding implements CheckedChangeCallback.CheckedChangeHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Neither includes nor id-only views are used, so mapBindings finds all three views
        // through their binding tags alone.
        INCLUDES = null;
        VIEW_IDS = null;
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    public final CompoundButton.OnCheckedChangeListener mCallback;
    // state invalidations
    public long mDirtyFlags = -1L;

    public ProfileSettingsSwitchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root at 0, the switch at 1 and the label at 2, the indices that
        // the array constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }


    public ProfileSettingsSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An observed-field count of 0 means no fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (SwitchMaterial) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags used to locate these views. invalidateAll then replaces the initial -1
        // flags with 0x4, so the first pass binds everything.
        this.switchView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new CheckedChangeCallback(this, 1);
        invalidateAll();
    }

    public void setProfileSettingViewModel(@Nullable ProfileSettingsViewModel profileSettingViewModel) {
        // Bit 0x2 is not tested by any branch of executeBindings, because the view model is read
        // only when the switch changes. Id 210 matches the setVariable branch.
        this.mViewModel = profileSettingViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    public void setUimodel(@Nullable SettingsUiModel.CheckMarkItemUiModel UIModel) {
        // Bit 0x1 makes the next pass update the switch and label. Id 277 matches the setVariable
        // branch for the item state.
        this.mItemState = UIModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg, boolean isCheck) {
        // localize variables for thread safety
        // itemState: {@link SettingsUiModel.CheckMarkItemUiModel}
        SettingsUiModel.CheckMarkItemUiModel itemState = this.mItemState;
        // viewModel: {@link ProfileSettingsViewModel}
        ProfileSettingsViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;

        // Reads the item state and view model at the moment of the change, so a newly set item
        // state or view model takes effect even before a rebind. Nothing is reported unless the
        // view model, the item state and the switch are all non-null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            itemStateJavaLangObjectNull = (itemState) != (null);
            if (itemStateJavaLangObjectNull) {
                SwitchType switchType = itemState.getSwitchType();

                if (callbackArg != null) {
                    // Sends the new checked value together with the switch's pressed state at the
                    // moment the change arrives.
                    viewModel.onSwitchToggleChanged(switchType, isCheck, callbackArg.isPressed());
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags inside the lock, so a setter running during this pass
        // schedules the next pass instead of being lost. Bit 0x1 comes from setUimodel, 0x2 from
        // setProfileSettingViewModel and 0x4 from invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Localize variable
        // labelId: title string resource
        int labelId = 0;
        // Localize variable
        // isChecked: switch state
        boolean isChecked = false;
        // Localize variable
        // uIModel: {@link SettingsUiModel.CheckMarkItemUiModel}
        SettingsUiModel.CheckMarkItemUiModel uIModel = this.mItemState;
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;

        // Mask 0x5 accepts a new item state or a full invalidation. When the item state is null,
        // labelId stays 0 and isChecked stays false, and those defaults are still written below.
        itemStateJavaLangObjectNull = (uIModel) != (null);
        if ((dirtyFlags & 0x5L) != 0 && itemStateJavaLangObjectNull) {


            // Read SettingsUiModel.CheckMarkItemUiModel.getTitle()
            labelId = uIModel.getTitle();
            // Read SettingsUiModel.CheckMarkItemUiModel.isChecked()
            isChecked = uIModel.isChecked();
        }
        // For example, after setUimodel the flags equal 0x1, so this branch runs and the 0x4
        // branch below is skipped. After invalidateAll the flags equal 0x4, so both branches run.
        if ((dirtyFlags & 0x5L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, isChecked);
            ViewBindingsKt.setTextResource(this.labelView, labelId);
        }
        // The listener never changes, so it is attached only on a full invalidation. The second
        // argument leaves no attribute-change listener on the switch.
        if ((dirtyFlags & 0x4L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.switchView, mCallback, null);
        }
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
    public void invalidateAll() {
        // Assigns 0x4 instead of combining bits, because that bit alone makes both update branches
        // run.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only ids 277 (the item state) and 210 (the view model) are handled and return true. Any
        // other id returns false and changes nothing.
        boolean variableSet = true;
        if (277 == variableId) {
            setUimodel((SettingsUiModel.CheckMarkItemUiModel) variable);
        } else if (210 == variableId) {
            setProfileSettingViewModel((ProfileSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
