/*
 * Wraps the pharmacy-selection layout, which holds two included layouts and no id-found views.
 * mapBindings turns the includes under the root into child bindings in slots 1 and 2, and the
 * private constructor passes them to the base class as the pick-up and without-pharmacy bindings.
 * The root's tag is then cleared, this binding is recorded on the root and a rebind is scheduled,
 * which only resets mDirtyFlags.
 */
package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import org.kp.m.rxtransfer.R;

/**
 * The binding of layout fragment_select_pharmacy (the class the package's binder mapper creates for it), written from
 * its base RxTransferIncludesBaseBinding: it finds the views by id and binds no expressions.
 */
public class RxTransferIncludesBinding extends RxTransferIncludesBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit under the root at index 0; the three arrays are read in parallel, so
        // the first name goes with slot 1 and its layout id, the second with slot 2.
        sIncludes.setIncludes(0, new String[]{"include_rx_transfer_pharmacy_pick_up", "include_rx_transfer_without_pharmacy"}, new int[]{1, 2}, new int[]{R.layout.include_rx_transfer_pharmacy_pick_up, R.layout.include_rx_transfer_without_pharmacy});
        // Empty, because every view this binding exposes comes from an include.
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1L;

    public RxTransferIncludesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RxTransferIncludesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RxTransferPharmacyPickUpBaseBinding) bindings[1], (RxTransferWithoutPharmacyBaseBinding) bindings[2]);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
