/*
 * Binds the fingerprint row. The title text and switch state come from the FingerPrintItemState,
 * and user toggles of the switch go to the AccountSecurityViewModel. Setters record bit 0x1
 * (itemState) or 0x2 (viewmodel) and request a rebind. executeBindings takes and clears the bits,
 * redraws from itemState when 0x1 or 0x4 is set, and installs the checked-change callback when 0x4
 * is set. That callback returns through _internalCallbackOnCheckedChanged, which reads both fields
 * at toggle time.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.settings.R;

public class ItemAccountSecurityFingerPrintBindingImpl extends ItemAccountSecurityFingerPrintBinding implements org.kp.m.settings.generated.callback.CompoundButtonCheckedChangeListener.CheckedChangeHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions get slots 3 to 7; slots 0 to 2 are the root, the
        // switch and the title.
        sViewsWithIds.put(R.id.deactivate_view, 3);
        sViewsWithIds.put(R.id.dummy_top_space, 4);
        sViewsWithIds.put(R.id.dummy_bottom_space, 5);
        sViewsWithIds.put(R.id.start_guideLine, 6);
        sViewsWithIds.put(R.id.end_guideline, 7);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener mCallback1;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ItemAccountSecurityFingerPrintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, matching the highest index 7 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemAccountSecurityFingerPrintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means neither variable is observed, so the row is redrawn only
        // when setItemState is called again.
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (Space) bindings[5]
                , (Space) bindings[4]
                , (Guideline) bindings[7]
                , (TextView) bindings[2]
                , (SwitchMaterial) bindings[1]
                , (Guideline) bindings[6]
        );
        this.title.setTag(null);
        this.fingerPrintSwitch.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.settings.generated.callback.CompoundButtonCheckedChangeListener(this, 1);
        // Sets 0x4 so the first pass both draws the row and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variables are accepted; any other id returns false.
        if (org.kp.m.settings.SettingsBR.itemState == variableId) {
            setItemState((org.kp.m.settings.accountsecurity.viewmodel.itemstate.FingerPrintItemState) variable);
        } else if (org.kp.m.settings.SettingsBR.viewmodel == variableId) {
            setViewmodel((org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.settings.accountsecurity.viewmodel.itemstate.FingerPrintItemState ItemState) {
        this.mItemState = ItemState;
        synchronized (this) {
            // 0x1 lies in the 0x5 redraw mask, so a new item state redraws the title and the
            // switch.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.settings.SettingsBR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // 0x2 lies in neither mask, so a new view model causes a pass that changes no view.
            // The callback still uses the new model because it reads mViewmodel when it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.settings.SettingsBR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change can require a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a setter called during the pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.settings.accountsecurity.viewmodel.itemstate.FingerPrintItemState itemState = mItemState;
        boolean itemStateChecked = false;
        int itemStateTitle = 0;
        // 0x5 is the item-state bit 0x1 plus the invalidateAll bit 0x4. For example, dirtyFlags
        // 0x2 gives 0x2 & 0x5 = 0, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item state leaves title resource 0 and an unchecked switch.
            if (itemState != null) {
                // read itemState.checked
                itemStateChecked = itemState.isChecked();
                // read itemState.title
                itemStateTitle = itemState.getTitle();
            }
            ViewBindingsKt.setTextResource(this.title, itemStateTitle);
            // On later passes the listener is already attached, so a redraw that flips the switch
            // also calls the view model. On the first pass, setChecked runs before setListeners,
            // so the initial state does not.
            CompoundButtonBindingAdapter.setChecked(this.fingerPrintSwitch, itemStateChecked);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // No inverse listener is passed, so switch changes go only to the view model call and
            // never back into itemState.
            CompoundButtonBindingAdapter.setListeners(this.fingerPrintSwitch, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
    }

    /**
     * sourceId is 1, from mCallback1, and isChecked is the switch's new state.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton button, boolean isChecked) {
        // localize variables for thread safety
        // itemState
        org.kp.m.settings.accountsecurity.viewmodel.itemstate.FingerPrintItemState itemState = mItemState;
        // viewModel
        org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewModel viewModel = mViewmodel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes the item state held at the moment of the toggle, which may be null.
            viewModel.onFingerprintItemSwitchToggle(isChecked, itemState);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
