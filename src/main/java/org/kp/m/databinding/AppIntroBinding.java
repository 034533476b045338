/*
 * Wraps a layout holding a logo image, a ViewPager2, a TabLayout and two text views. The
 * constructor finds them by ID, passes them up to ViewPagerTabsBinding and registers the binding
 * on the root. No variables are bound, so the dirty flag only records whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.kp.app.R;

public class AppIntroBinding extends ViewPagerTabsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 holds the root ConstraintLayout,
     * which is why mapBindings is asked for 6 slots for five IDs.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.kp_logo, 1);
        sViewsWithIds.put(R.id.app_intro_viewpager, 2);
        sViewsWithIds.put(R.id.page_indicator, 3);
        sViewsWithIds.put(R.id.sign_in_text, 4);
        sViewsWithIds.put(R.id.register_text, 5);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public AppIntroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public AppIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the ID table, for example slot 2 is app_intro_viewpager and slot 3 is
        // page_indicator. The 0 means this binding observes no local fields.
        super(bindingComponent, root, 0, (ViewPager2) bindings[2], (ImageView) bindings[1], (TabLayout) bindings[3], (TextView) bindings[5], (TextView) bindings[4]);
        // Every bit is set here for a moment; invalidateAll then replaces the value with 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to write to views, clearing the flag is the whole pass, so hasPendingBindings
     * turns false afterwards.
     */
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
