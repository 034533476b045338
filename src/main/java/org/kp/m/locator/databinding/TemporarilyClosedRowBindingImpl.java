/*
 * Binds a static temporarily-closed row made of an alert image, a text view and a divider, found
 * by resource id, with no variables or observed fields. executeBindings has nothing to write, so
 * the dirty mask only tracks whether a rebind was asked for and is cleared when one runs.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.R;

public class TemporarilyClosedRowBindingImpl extends ImageTextBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the three ids to slots 1 to 3; slot 0 is the root layout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.alert_image_view, 1);
        VIEWS_WITH_IDS.put(R.id.temporarily_closed_text_view, 2);
        VIEWS_WITH_IDS.put(R.id.locator_temp_closed_row_divider, 3);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    public TemporarilyClosedRowBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
                                           @NonNull View root) {
        this(dataBindingComponent, root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    public TemporarilyClosedRowBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] views) {
        // Slots are passed in the parent constructor's order: image, divider, text.
        super(dataBindingComponent, root, 0,
                (AppCompatImageView) views[1],
                (View) views[3],
                (AppCompatTextView) views[2]);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this row uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the mask under the lock; no view is changed.
            dirtyFlags = 0;
        }
    }
}
