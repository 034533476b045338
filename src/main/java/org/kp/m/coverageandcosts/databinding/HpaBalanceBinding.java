/*
 * Binds a loading layout made of a root ConstraintLayout, a progress bar and a text view, with no
 * bound values. It has no variables and no observed fields. Its only state is dirtyFlags, which
 * invalidateAll sets to 0x1 and executeBindings clears.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.kp.m.coverageandcosts.R;

public class HpaBalanceBinding extends HpaLoadingBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.hpa_balance_progressbar, 1);
        viewsWithIds.put(R.id.hpa_balance_loading_textview, 2);
    }

    //View references
    @NonNull
    public final ConstraintLayout rootLayout;
    //Holds the dirty flag state
    public long dirtyFlags = -1L;

    public HpaBalanceBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // 3 slots: the root at 0, and the progress bar and loading text from viewsWithIds at 1 and
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public HpaBalanceBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange reports no change for any id.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ProgressBar) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    /**
     * Clears the dirty flags; this layout has no bound expressions
     */
    @Override
    public void executeBindings() {
        // Writes under the lock that guards every other access, since a long write is not
        // guaranteed to be atomic without it.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Detects if any expected bindings have been missed
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * invalidates all bindings
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this layout uses. Once executeBindings runs, hasPendingBindings
            // returns false until the next invalidateAll.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Detects if any additional live data needs registration
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so every notification is answered with no rebind needed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
