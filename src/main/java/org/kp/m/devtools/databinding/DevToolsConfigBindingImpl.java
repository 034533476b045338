/*
 * Binds the developer tools configuration layout to the views its base class expects, declaring no
 * variables or observed fields. The static id table gives each view a slot in the array
 * mapBindings fills. The constructor casts each slot to its view type, passes it up, then tags the
 * root and calls invalidateAll. executeBindings only clears the 0x1 dirty bit that invalidateAll
 * set.
 */
package org.kp.m.devtools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.devtools.R;

public class DevToolsConfigBindingImpl extends GeneratedSessionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 come from these ids; slot 0, the root ConstraintLayout, is found by tag
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_toolbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.session_timeout_textview, 3);
        sViewsWithIds.put(R.id.session_timeout_spinner, 4);
        sViewsWithIds.put(R.id.axe_devtools_switch, 5);
        sViewsWithIds.put(R.id.killswitch_textinput, 6);
        sViewsWithIds.put(R.id.appupdate_textinput, 7);
    }
    public long mDirtyFlags = -1L;

    public DevToolsConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DevToolsConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the base constructor's, not the slot order: slot 7
        // (R.id.appupdate_textinput) comes second and slot 0, the root, comes fifth.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with the single bit 0x1, so the first bind pass
        // starts from a known mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables exist, so every id reports success.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
