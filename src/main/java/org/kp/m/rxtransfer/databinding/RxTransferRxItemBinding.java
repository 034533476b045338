/*
 * Passes the ten views of one prescription section on the review step to its base binding: the
 * name, number, strength, directions, duration, refills left, the pharmacy's name, phone and
 * extension, and a divider. The constructor maps them by id into an eleven-slot array, clears the
 * root's layout tag, tags the root with this binding and asks for a first pass. The layout has no
 * variables or observables, so each later pass only resets the dirty flag. The views keep whatever
 * the code that fills the section writes through the base's fields.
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

/**
 * The binding of layout rx_transfer_review_prescription_section (the class the package's binder mapper creates for it), written from
 * its base PrescriptionItemBinding: it finds the views by id and binds no expressions.
 */
public class RxTransferRxItemBinding extends PrescriptionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rx_name_textView, 1);
        sViewsWithIds.put(R.id.rx_number_textView, 2);
        sViewsWithIds.put(R.id.rx_strength_textView, 3);
        sViewsWithIds.put(R.id.rx_direction_text_view, 4);
        sViewsWithIds.put(R.id.rx_duration_text_view, 5);
        sViewsWithIds.put(R.id.refills_remaining_textview, 6);
        sViewsWithIds.put(R.id.rx_pharmacy_name_text_view, 7);
        sViewsWithIds.put(R.id.rx_pharmacy_phone_no_text_view, 8);
        sViewsWithIds.put(R.id.rx_pharmacy_phone_ext_text_view, 9);
        // The divider is read as a plain View; it is the only slot not cast to TextView.
        sViewsWithIds.put(R.id.divider, 10);
    }

    private long mDirtyFlags = -1L;

    public RxTransferRxItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 11: the highest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RxTransferRxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (View) bindings[10]);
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
            // This is true only between a request and the pass that follows it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because the layout has no variables to set.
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
