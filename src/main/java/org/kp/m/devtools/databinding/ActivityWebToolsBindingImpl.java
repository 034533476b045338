/*
 * Binds the web tools layout, whose views have no binding expressions and which declares no
 * variables. Views are located by id through sViewsWithIds and handed to the base constructor.
 * invalidateAll then sets bit 0x1 and requests a rebind, and executeBindings only clears that
 * mask, which is what hasPendingBindings checks.
 */
package org.kp.m.devtools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.devtools.R;

public class ActivityWebToolsBindingImpl extends ActivityWebToolsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a fixed slot in the array mapBindings returns; slot 0 is left for the
        // root layout, which is found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.url_text, 1);
        sViewsWithIds.put(R.id.url_interception_switch, 2);
        sViewsWithIds.put(R.id.web_debugging_switch, 3);
        sViewsWithIds.put(R.id.open_url_button, 4);
    }
    public long mDirtyFlags = -1L;

    public ActivityWebToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityWebToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 4 is the button, 2
        // the interception switch, 1 the URL text and 3 the debugging switch.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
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
