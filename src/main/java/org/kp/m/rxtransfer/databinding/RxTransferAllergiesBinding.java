/*
 * Wraps the allergies screen layout, which embeds invalid_character_layout as an included child
 * binding alongside a divider, a RecyclerView and a footer TextView. mapBindings uses the include
 * table to place the child binding in slot 1 and the id table for slots 2 to 4, and the private
 * constructor hands all four to the base class. No expressions exist, so a rebind only clears
 * mDirtyFlags.
 */
package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import org.kp.m.rxtransfer.R;

/**
 * The binding of layout fragment_rx_transfer_allergies (the class the package's binder mapper creates for it), written from
 * its base RxTransferListBinding: it finds the views by id and binds no expressions.
 */
public class RxTransferAllergiesBinding extends RxTransferListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 5 to match the bindings array; only index 0, the root, lists includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Inside slot 0, an included invalid_character_layout becomes a child binding stored in
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"invalid_character_layout"}, new int[]{1}, new int[]{R.layout.invalid_character_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_view, 2);
        sViewsWithIds.put(R.id.prescription_list_view, 3);
        sViewsWithIds.put(R.id.footer_text_view, 4);
    }

    private long mDirtyFlags = -1L;

    public RxTransferAllergiesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RxTransferAllergiesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments do not follow slot order: slot 2, the divider, comes first and slot 1, the
        // included child binding cast to AbstractRxAlertBinding, second, matching the base
        // constructor.
        super(bindingComponent, root, 0, (View) bindings[2], (AbstractRxAlertBinding) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[4]);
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
