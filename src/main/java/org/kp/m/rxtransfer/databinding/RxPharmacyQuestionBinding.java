/*
 * Wraps the previous-pharmacy question layout: six views are found by id, cast in the private
 * constructor to a question TextView, two Buttons, two TextViews and a ConstraintLayout Group, and
 * passed to the base class. After mapping, the root's tag is cleared, the root is tagged with this
 * binding and a rebind is scheduled, which sets no view values and only zeroes the dirty flag.
 */
package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import org.kp.m.rxtransfer.R;

/**
 * The binding of layout rx_transfer_alert_banner (the class the package's binder mapper creates for it), written from
 * its base RxPharmacyQuestionBaseBinding: it finds the views by id and binds no expressions.
 */
public class RxPharmacyQuestionBinding extends RxPharmacyQuestionBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pharmacy_question, 1);
        sViewsWithIds.put(R.id.yes_use_previous_pharmacy, 2);
        sViewsWithIds.put(R.id.do_not_use_previous_phamracy, 3);
        sViewsWithIds.put(R.id.previous_pharmacy_name, 4);
        sViewsWithIds.put(R.id.previous_pharmacy_no, 5);
        // The Group takes slot 6; the private constructor relies on these slot numbers matching
        // the order and types of the base constructor's parameters.
        sViewsWithIds.put(R.id.outside_pharmacy_alert_group, 6);
    }

    private long mDirtyFlags = -1L;

    public RxPharmacyQuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six id-found views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RxPharmacyQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (Button) bindings[2], (Button) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (Group) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings through the base class after the flag is set under the lock.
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
