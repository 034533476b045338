/*
 * Keeps the error layout's icon, header and sub-header views as fields, along with a one-bit dirty
 * flag, but binds no data. No variable is stored, and executeBindings only clears the flag without
 * writing to any view.
 */
package org.kp.m.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.login.R;

/**
 * Implementation of {@link ErrorBinding}; the layout has no bound variables.
 */
@SuppressWarnings("unused")
public class ErrorBindingImpl extends ErrorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 hold views found by id, and slot 0 is the root. The constructor casts slot
        // 1 to the ImageView, slot 2 to errorText and slot 3 to errorSubText.
        viewsWithIds.put(R.id.iv_error, 1);
        viewsWithIds.put(R.id.header, 2);
        viewsWithIds.put(R.id.sub_header_text_view, 3);
    }
    public long dirtyFlags;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * @param bindingComponent The DataBindingComponent which provides instances of BindingAdapters
     * @param root             The root View of the inflated layout.
     */
    @SuppressWarnings("UnusedDeclaration")
    public ErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root at index 0 plus the three id-mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    @SuppressWarnings({"UnusedDeclaration", "SameParameterValue"})
    public ErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag((String) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a rebind only clears the flag, so hasPendingBindings turns
            // false.
            dirtyFlags = 0L;
        }
    }
}
