/*
 * Binds a separator row whose root view is its only view, kept in separatorView. The single
 * variable, an isVisible flag, is stored in the base class field without marking dirtyFlags or
 * requesting a rebind. executeBindings writes nothing and only clears the flags, so the flag does
 * not change the separator within this class.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VisibilityBinding2 extends ProfileSettingsPaddingSeparatorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View separatorView;
    public long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public VisibilityBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setIsVisible(@Nullable Boolean isVisible) {
        this.visible = isVisible;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the one declared id is accepted, and any other id returns false. A non-Boolean
        // value for that id fails the cast, while null is stored as null.
        if (133 != variableId) {
            return false;
        }
        setIsVisible((Boolean) variable);
        return true;
    }

    public VisibilityBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0);
        // -1 marks every bit dirty until invalidateAll at the end narrows the flags to 2 and
        // schedules the empty first pass.
        this.dirtyFlags = -1L;
        View rootView = (View) bindings[0];
        this.separatorView = rootView;
        rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
