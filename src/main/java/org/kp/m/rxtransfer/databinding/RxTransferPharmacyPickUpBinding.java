/*
 * Connects the six views of the chosen-pharmacy layout to the public fields of its base binding.
 * The constructor collects the views by id into an array, passes them to the base, tags the root
 * with this binding and asks for a first pass. No variables or observed fields exist, so the dirty
 * flag only moves between 1 (pass pending) and 0 (pass done). The views show whatever the calling
 * code writes through the base's fields.
 */
package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import org.kp.m.rxtransfer.R;

/**
 * The binding of layout include_rx_transfer_pharmacy_pick_up (the class the package's binder mapper creates for it), written from
 * its base RxTransferPharmacyPickUpBaseBinding: it finds the views by id and binds no expressions.
 */
public class RxTransferPharmacyPickUpBinding extends RxTransferPharmacyPickUpBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id names the array slot that the constructor reads back. Slot 0 is the root, so six
        // ids need an array of seven.
        sViewsWithIds.put(R.id.pickup_pharmacy_title, 1);
        sViewsWithIds.put(R.id.currently_chosen_pharmacy_label, 2);
        sViewsWithIds.put(R.id.default_pharmacy_name_text, 3);
        sViewsWithIds.put(R.id.invalid_pharmacy_icon, 4);
        sViewsWithIds.put(R.id.invalid_pharmacy_text, 5);
        sViewsWithIds.put(R.id.choose_different_pharmacy_text_view, 6);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll sets it to 1 before any pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    public RxTransferPharmacyPickUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RxTransferPharmacyPickUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout; a view of another type fails here,
        // at construction.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a pass does, because there is nothing to write into the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
