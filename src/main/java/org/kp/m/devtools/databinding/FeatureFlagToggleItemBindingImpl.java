/*
 * Binds one feature flag row to a FeatureToggleItemState: its title, version strings, hardcoded
 * value, overridden status and toggle state. setItemState stores the state, marks bit 0x1 and
 * requests a rebind, and invalidateAll marks bit 0x4. executeBindings snapshots the mask and, if
 * either bit is set, reads every item field and pushes it to the views. The viewModel variable is
 * stored, but no bind step reads it.
 */
package org.kp.m.devtools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.devtools.BR;
import org.kp.m.devtools.R;

public class FeatureFlagToggleItemBindingImpl extends FeatureFlagToggleItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 11 are the prefix labels, which carry no expressions and are found by id;
        // slots 1 to 7 hold the bound views, found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.isEnabled_prefix_textview, 8);
        sViewsWithIds.put(R.id.toggle_versionAdded_prefix_textview, 9);
        sViewsWithIds.put(R.id.toggle_versionToEnable_prefix_textview, 10);
        sViewsWithIds.put(R.id.toggle_versionToDelete_prefix_textview, 11);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FeatureFlagToggleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, seven tagged views at 1 to 7 and four id views at 8 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FeatureFlagToggleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.descriptionTextView.setTag(null);
        // rootLayout is declared in this class rather than the base, and is read from slot 0 after
        // the base fields are set.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusTextView.setTag(null);
        this.toggleSwitch.setTag(null);
        this.valueTextView.setTag(null);
        this.versionAddedTextView.setTag(null);
        this.versionAddedToDeleteTextView.setTag(null);
        this.versionToEnableTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; executeBindings tests 0x5, so a full
                // invalidation rebinds the same views a new item state does.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are compared against BR constants; any other id returns false, so callers can tell
        // it was not handled.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.devtools.featureflagtoggle.viewmodel.FeatureToggleItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.devtools.featureflagtoggle.viewmodel.FeatureToggleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.devtools.featureflagtoggle.viewmodel.FeatureToggleItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            // Bit 0x1 is set under the lock before requestRebind, so the next executeBindings sees
            // the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.devtools.featureflagtoggle.viewmodel.FeatureToggleViewModel ViewModel) {
        // Only the reference changes: no dirty bit, notification or rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask in one locked step means a setter that runs during this
        // pass sets a fresh bit and is picked up by the next pass instead of lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reach the views when itemState is null: empty texts, an
        // unchecked switch and false for the status view's visibility.
        boolean itemStateOverriden = false;
        java.lang.String itemStateHardcodedEnabled = null;
        java.lang.String itemStateVersionToDelete = null;
        java.lang.String itemStateVersionToEnable = null;
        java.lang.String itemStateVersionAdded = null;
        java.lang.String itemStateTitle = null;
        org.kp.m.devtools.featureflagtoggle.viewmodel.FeatureToggleItemState itemState = mItemState;
        boolean itemStateToggleEnabled = false;

        // Example: after setItemState alone, mDirtyFlags is 0x1, and 0x1 & 0x5 is nonzero, so the
        // fields are read; a mask of 0x2 alone would skip both blocks.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemState != null) {
                    // read itemState.overriden
                    itemStateOverriden = itemState.isOverriden();
                    // read itemState.hardcodedEnabled
                    itemStateHardcodedEnabled = itemState.getHardcodedEnabled();
                    // read itemState.versionToDelete
                    itemStateVersionToDelete = itemState.getVersionToDelete();
                    // read itemState.versionToEnable
                    itemStateVersionToEnable = itemState.getVersionToEnable();
                    // read itemState.versionAdded
                    itemStateVersionAdded = itemState.getVersionAdded();
                    // read itemState.title
                    itemStateTitle = itemState.getTitle();
                    // read itemState.toggleEnabled
                    itemStateToggleEnabled = itemState.getToggleEnabled();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // descriptionTextView shows the hardcoded value and valueTextView shows the title,
            // while the status view's visibility follows isOverriden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, itemStateHardcodedEnabled);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.statusTextView, itemStateOverriden);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, itemStateToggleEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTextView, itemStateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionAddedTextView, itemStateVersionAdded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionAddedToDeleteTextView, itemStateVersionToDelete);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionToEnableTextView, itemStateVersionToEnable);
        }
    }
}
