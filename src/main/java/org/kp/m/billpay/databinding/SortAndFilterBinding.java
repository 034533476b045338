/*
 * Maps a sort-and-filter layout that binds no variables: it resolves only its root
 * ConstraintLayout and one button, and its rebind pass just clears the pending flags.
 * invalidateAll sets bit 1 and requests a rebind, executeBindings resets the flags to 0, and
 * setVariable takes any id without storing anything.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.R;

public class SortAndFilterBinding extends ActionButtonBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The button's id maps to index 1 of the bindings array; index 0 is the root layout read in
     * the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sort_and_filter_label_button, 1);
    }

    public final ConstraintLayout sortAndFilterLayout;
    /**
     * Every bit is set until the constructor's invalidateAll sets it to 1; only hasPendingBindings
     * reads it.
     */
    public long dirtyFlags = -1L;

    public SortAndFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root layout at 0 and the button at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SortAndFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields since nothing observable is registered, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[1]
        );
        this.sortAndFilterLayout = (ConstraintLayout) bindings[0];
        this.sortAndFilterLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No view holds a bound value, so a pass only zeroes the flags, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
