/*
 * Wraps a layout holding a tick icon image and header and sub-header text views. The constructor
 * finds them by ID and hands them to CareGapEmptyStateBinding. No variables are bound, so the
 * dirty flag only marks a pending rebind between invalidateAll and executeBindings.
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

import org.kp.app.R;

public class TickItemBinding extends CareGapEmptyStateBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view IDs to slots 1 to 3. Slot 0 is the root ConstraintLayout, so mapBindings asks
     * for 4 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tick_icon_imageview, 1);
        sViewsWithIds.put(R.id.header_textview, 2);
        sViewsWithIds.put(R.id.sub_header_textview, 3);
    }

    public TickItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TickItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the ID table: slot 2 is header_textview, slot 3 is sub_header_textview
        // and slot 1 is tick_icon_imageview.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[1]);
        // All bits are set briefly; invalidateAll then sets the value to 1.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write to views, so clearing the flag is the whole pass.
     */
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
