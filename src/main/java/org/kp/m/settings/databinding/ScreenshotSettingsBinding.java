/*
 * Wraps a settings screen layout that has no variables and no observed fields; it only resolves
 * views into the fields of KPAppSettingsBinding and into rootLayout. Because nothing is bound, a
 * binding pass just clears the dirty flags. As a result, hasPendingBindings is true only from
 * construction or invalidateAll until the next executeBindings.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;

public class ScreenshotSettingsBinding  extends KPAppSettingsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven ids fill slots 1 to 11 and slot 0 is the root ConstraintLayout, which has no id
     * entry, so 12 slots are passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_toolbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.language_text_view, 3);
        sViewsWithIds.put(R.id.language_update_disclaimer_text, 4);
        sViewsWithIds.put(R.id.disclaimer_divider_view, 5);
        sViewsWithIds.put(R.id.post_text_one, 6);
        sViewsWithIds.put(R.id.post_text_two, 7);
        sViewsWithIds.put(R.id.screen_shot_divider_view, 8);
        sViewsWithIds.put(R.id.enable_screen_shot_title_text_view, 9);
        sViewsWithIds.put(R.id.enable_screen_shot_switch, 10);
        sViewsWithIds.put(R.id.enable_screen_shot_disclaimer_text_view, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ScreenshotSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ScreenshotSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable local fields, so onFieldChange has nothing to handle and
        // always returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with the single bit 0x1 and
        // schedules the pass that clears it.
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
        // Reports every variable id as set while storing nothing.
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
            // Only resets the flags under the lock; no view is touched in any pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
