/*
 * Wraps a contact-update section layout: seven TextViews are found by the ids in the static table
 * and passed, in slot order 1 to 7, to the base class by the private constructor. Afterwards the
 * root's tag is cleared, this binding is recorded on the root and a rebind is requested; since no
 * expression exists, the rebind sets no text and only resets mDirtyFlags.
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
 * The binding of layout rx_transfer_review_update_section (the class the package's binder mapper creates for it), written from
 * its base RxTransferReviewUpdateSectionBinding: it finds the views by id and binds no expressions.
 */
public class RxTransferContactUpdateBinding extends RxTransferReviewUpdateSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_info_header_view, 1);
        sViewsWithIds.put(R.id.rx_day_time_phone_view, 2);
        sViewsWithIds.put(R.id.rx_evening_phone_view, 3);
        sViewsWithIds.put(R.id.rx_mobile_phone_view, 4);
        sViewsWithIds.put(R.id.rx_email_view, 5);
        sViewsWithIds.put(R.id.default_message_view, 6);
        // The last id takes slot 7, so the array needs eight slots once the root's slot 0 is
        // counted.
        sViewsWithIds.put(R.id.update, 7);
    }

    private long mDirtyFlags = -1L;

    public RxTransferContactUpdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RxTransferContactUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast is to TextView, so a view found under one of these ids that is not a TextView
        // would throw ClassCastException here.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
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
        // No variables exist, so false is returned for every id.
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
