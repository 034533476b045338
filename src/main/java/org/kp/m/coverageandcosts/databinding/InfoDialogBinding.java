/*
 * Binds an info dialog layout that has no binding variables: it only locates the title,
 * description, divider and OK button views and passes them to its base class. executeBindings
 * clears the dirty flag without touching any view, so a rebind changes nothing on screen.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;

public class InfoDialogBinding extends CoverageTextBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        // Slots 1 to 4 hold these id-only views and slot 0 holds the root, which matches the size
        // 5 given to mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleTextView, 1);
        sparseIntArray.put(R.id.descriptionTextView, 2);
        sparseIntArray.put(R.id.lineDividerView, 3);
        sparseIntArray.put(R.id.okButton, 4);
    }

    public InfoDialogBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, viewsWithIds));
    }

    public InfoDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot order for the base class: 2 is the description, 3 the divider, 4 the OK button and
        // 1 the title.
        super(dataBindingComponent, view, 0, (TextView) objArr[2], (View) objArr[3], (TextView) objArr[4], (TextView) objArr[1]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate; clearing the flag is what makes
            // hasPendingBindings return false afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts any id and ignores the value, since no variables are read anywhere in this
        // binding.
        return true;
    }
}
