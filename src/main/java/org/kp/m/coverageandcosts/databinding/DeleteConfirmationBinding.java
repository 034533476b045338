/*
 * Binds a two-button delete confirmation layout that holds no variables. The static id map places
 * the title, description, two dividers and the cancel and delete buttons in slots 1 to 6, with the
 * root constraint layout in slot 0. The constructor passes the six id-mapped views to the parent.
 * The dirty-flag methods track a single pending bit that executeBindings clears without writing to
 * any view.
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

public class DeleteConfirmationBinding extends DeleteConfirmationBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray idMap;

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        idMap = new SparseIntArray();

        // Slot numbers here decide which array index each view lands in. The constructor's casts
        // read the same indexes, so the two lists must change together.
        idMap.put(org.kp.m.coverageandcosts.R.id.titleTextView, 1);
        idMap.put(org.kp.m.coverageandcosts.R.id.descriptionTextView, 2);
        idMap.put(org.kp.m.coverageandcosts.R.id.lineDividerView, 3);
        idMap.put(org.kp.m.coverageandcosts.R.id.cancelButton, 4);
        idMap.put(org.kp.m.coverageandcosts.R.id.lineDivider1View, 5);
        idMap.put(org.kp.m.coverageandcosts.R.id.deleteButton, 6);
    }

    public DeleteConfirmationBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Seven slots: the six id-mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, idMap));
    }

    public DeleteConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (View) bindings[5]
                , (View) bindings[3]
                , (TextView) bindings[1]
        );
        // The root has no id entry and is kept in this class rather than passed to the parent. Its
        // binding tag is cleared once mapping is done.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used. It stays set until executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so field changes are never handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
