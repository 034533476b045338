/*
 * Binds the deactivate-account row so that a click on the title text calls onDeactivateClick on
 * the current view model. No other data is pushed to the views. The constructor maps eight view
 * slots, clears their tags, builds one click listener and calls invalidateAll, which marks a full
 * rebind (0x4). executeBindings then attaches that listener. setViewmodel only stores the model
 * and raises flag 0x2, because the click handler reads mViewModel when the click happens, not
 * during binding.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewModel;
import org.kp.m.settings.accountsecurity.viewmodel.itemstate.DeactivateItemState;
import org.kp.m.settings.generated.callback.ViewClickListener;

public class AccountSecurityDeactivateBinding extends DeactivateAccountItemBinding implements ViewClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 and 1 (root and title text) are found
     * by their tags, and slots 2 to 7 come from these ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(org.kp.m.settings.R.id.view_deactivate, 2);
        sViewsWithIds.put(org.kp.m.settings.R.id.dummy_space_top, 3);
        sViewsWithIds.put(org.kp.m.settings.R.id.iv_navigation, 4);
        sViewsWithIds.put(org.kp.m.settings.R.id.dummy_space_bottom, 5);
        sViewsWithIds.put(org.kp.m.settings.R.id.guideline_start, 6);
        sViewsWithIds.put(org.kp.m.settings.R.id.guideline_end, 7);
    }
    // Dirty flags: 0x2 viewmodel, 0x4 full rebind
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback8;

    public AccountSecurityDeactivateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the size of the bindings array, one slot per view from 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public AccountSecurityDeactivateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: this layout watches no observable, so onFieldChange never has a
        // change to handle. Each cast takes the slot registered above; for example, bindings[2] is
        // the view with id view_deactivate.
        super(bindingComponent, root, 0, (Space) bindings[5], (Space) bindings[3], (Guideline) bindings[7], (Guideline) bindings[6],
                (AppCompatImageView) bindings[4], (TextView) bindings[1], (View) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Built with this handler and source id 1. The handler below ignores the id because this
        // binding has a single click target.
        mCallback8 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewmodel
        AccountSecurityViewModel viewmodel = mViewModel;

        // A click before any view model is set, or after it is set to null, does nothing.
        if ((viewmodel != null)) {

            viewmodel.onDeactivateClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock. A setter that runs during binding then
        // raises new flags for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listener. A pass holding just 0x2 clears the flag and
        // changes no view.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(mCallback8);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to mark dirty.
        return false;
    }

    @Override
    public void setItemState(@Nullable DeactivateItemState ItemState) {
        this.mItemState = ItemState;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (SettingsBR.itemState == variableId) {
            setItemState((DeactivateItemState) variable);
        }
        else if (SettingsBR.viewmodel == variableId) {
            setViewmodel((AccountSecurityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        // False tells the caller that the id is not a variable of this layout.
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable AccountSecurityViewModel Viewmodel) {
        this.mViewModel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SettingsBR.viewmodel);
        super.requestRebind();
    }
}
