/*
 * Concrete binding for a prescription card that has no bound variables. The constructor maps the
 * inflated view tree into an array, passes the name, number, strength, divider and update views to
 * RxTransferSectionBinding, and keeps the CardView root. Its rebind cycle only sets and clears a
 * dirty mask, so executeBindings writes nothing to the views.
 */
package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.rxtransfer.R;

public class RxItemCardBinding extends RxTransferSectionBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public final CardView cardView;
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // These ids fill slots 1 to 5 of the bindings array. Slot 0 holds the root card.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rx_name_textView, 1);
        viewIds.put(R.id.rx_number_textView, 2);
        viewIds.put(R.id.rx_strength_textView, 3);
        viewIds.put(R.id.divider_view, 4);
        viewIds.put(R.id.update, 5);
    }

    public RxItemCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    public RxItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by slot number: the divider (4), then name, number and strength (1 to
        // 3), then update (5).
        super(bindingComponent, root, 0,
                (View) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[5]);
        this.cardView = (CardView) bindings[0];
        // Clears the tag that located this view during mapping.
        this.cardView.setTag(null);
        setRootTag(root);
        // Sets the mask to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the mask; no view is changed.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
