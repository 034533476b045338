/*
 * Binds a collapsing-toolbar screen over a list. It only hands the mapped views to the base class
 * and holds no bound variables. As a result, setVariable accepts any id without storing anything,
 * and executeBindings just clears the dirty flag.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.app.R;

public class TodoListBinding extends CollapsingToolbarBinding2 {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps five view ids to slots 1 to 5; slot 0 holds the root coordinator layout, which makes up
     * the six-slot array that the constructor reads.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.todo_list_appbar_layout, 1);
        viewIds.put(R.id.todo_list_collapsing_toolbar, 2);
        viewIds.put(R.id.todo_list_title_textview, 3);
        viewIds.put(R.id.todo_list_toolbar, 4);
        viewIds.put(R.id.todo_list_recyclerview, 5);
    }

    public TodoListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    public TodoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base class's order: 1 app bar, 2 collapsing toolbar, 0
        // coordinator, 5 recycler view, 3 title text, 4 toolbar; the local field count is 0.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (CollapsingToolbarLayout) bindings[2], (CoordinatorLayout) bindings[0], (RecyclerView) bindings[5], (TextView) bindings[3], (Toolbar) bindings[4]);
        this.dirtyFlags = -1;
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses; it marks a pending pass that clears it
            // without touching any view.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value, so any variable set on this binding
        // is accepted and has no effect.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no variables to write to views; clearing the flag is what makes
            // hasPendingBindings return false after the pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
