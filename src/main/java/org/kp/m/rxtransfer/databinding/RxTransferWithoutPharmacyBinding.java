/*
 * Passes the four views of the no-pharmacy choose step to its base binding: the sub-header, the
 * attention container, its text and the choose button. Construction maps them by id, tags the root
 * with this binding and asks for one pass. A pass only clears the dirty flag, since nothing in the
 * layout is bound to data. The calling code sets text and visibility through the base's fields.
 */
package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import org.kp.m.rxtransfer.R;

/**
 * The binding of layout include_rx_transfer_without_pharmacy (the class the package's binder mapper creates for it), written from
 * its base RxTransferWithoutPharmacyBaseBinding: it finds the views by id and binds no expressions.
 */
public class RxTransferWithoutPharmacyBinding extends RxTransferWithoutPharmacyBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub_header_text, 1);
        // The container is cast only to View, so its layout type can vary. Slot 4 must be a
        // Button.
        sViewsWithIds.put(R.id.attention_container, 2);
        sViewsWithIds.put(R.id.attention_text, 3);
        sViewsWithIds.put(R.id.rx_transfer_select_pharmacy, 4);
    }

    private long mDirtyFlags = -1L;

    public RxTransferWithoutPharmacyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 5: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RxTransferWithoutPharmacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2], (TextView) bindings[3], (Button) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Asks for the first pass straight away, so hasPendingBindings reports true until that
        // pass runs.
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
        // Refuses every id with false, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to run, so resetting the flag ends the pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
