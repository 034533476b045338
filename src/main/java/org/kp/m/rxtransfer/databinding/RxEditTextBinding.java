/*
 * Wraps a single-line transfer field layout: mapBindings finds four views by id, and the private
 * constructor passes them to the base class as a label TextView, a KPEditText, a counter TextView
 * and a helper TextView. The root's tag is then cleared, the root is tagged with this binding and
 * a rebind is requested, which binds nothing and just resets mDirtyFlags.
 */
package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import org.kp.m.rxtransfer.R;
import org.kp.m.widget.KPEditText;

/**
 * The binding of layout rx_transfer_edit_text (the class the package's binder mapper creates for it), written from
 * its base AbstractRxEditTextBinding: it finds the views by id and binds no expressions.
 */
public class RxEditTextBinding extends AbstractRxEditTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_label, 1);
        sViewsWithIds.put(R.id.rx_edit_text, 2);
        sViewsWithIds.put(R.id.rx_counter, 3);
        // Slots 1 to 4 follow the constructor's argument order, so changing a number here would
        // hand the wrong view to the base class or make its cast throw ClassCastException.
        sViewsWithIds.put(R.id.rx_helper_text, 4);
    }

    private long mDirtyFlags = -1L;

    public RxEditTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four id-found views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RxEditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (KPEditText) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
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
        // No variables exist, so every id yields false.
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
