/*
 * Binds a layout whose root is a RecyclerView and provides a slot for a
 * ReminderFrequencyViewModel, but it writes no view values. The setter only stores the view model,
 * and executeBindings only clears the dirty flags. The binding work done here is locating the
 * single view and tagging the root.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel;

public class ReminderFrequencyBinding2 extends SetReminderFrequencyBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public ReminderFrequencyBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single view is located, and it is the root itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ReminderFrequencyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root RecyclerView is passed to the superclass as its recyclerView field, together
        // with a count of 0 observed fields.
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit, and no other bit is set anywhere in this class.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the viewModel id; any other id is reported as not belonging to
        // this layout.
        if (BR.viewModel == variableId) {
            setViewModel((ReminderFrequencyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReminderFrequencyViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set, no property change is announced and no
        // rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change is reported as unhandled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the entire pass, and it makes hasPendingBindings return false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
