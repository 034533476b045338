/*
 * Wraps a bottom-sheet layout root without finding any child view: the id table is empty, so
 * mapBindings fills only the single root slot. Construction clears the root's tag, records this
 * binding on the root and marks it dirty; with no variables or observed fields, setVariable and
 * onFieldChange always return false and executeBindings merely zeroes mDirtyFlags.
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
 * The binding of the transfer-to-KP sheet's layout (fragment_rx_transfer_bottom_sheet), which the package's binder
 * mapper creates; written from that caller, it holds only the layout's root (the sheet looks its views up itself).
 */
public class RxTransferBottomSheetBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1L;

    public RxTransferBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RxTransferBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root so the data binding library can hand the same object
        // back for that view.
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
            // True from construction until the first executeBindings call runs.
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
        // Held under the instance lock like the writes in invalidateAll, so concurrent calls see a
        // consistent flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
