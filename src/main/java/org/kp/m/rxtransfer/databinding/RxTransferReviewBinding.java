/*
 * Concrete binding for RxInfoTextBinding on the review layout: it finds four text views by id plus
 * the root layout and sets up the usual dirty-mask handling. No variable is bound, so a bind pass
 * only clears the mask and leaves every view as it was inflated.
 */
package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.rxtransfer.R;

public class RxTransferReviewBinding extends RxInfoTextBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps the title, review-update, content and sub-text ids to slots 1 to 4; slot 0 is the root
     * layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rx_title_view, 1);
        sViewsWithIds.put(R.id.rx_review_update, 2);
        sViewsWithIds.put(R.id.rx_content_view, 3);
        sViewsWithIds.put(R.id.rx_sub_text, 4);
    }

    public RxTransferReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root and the four text views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RxTransferReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules an initial bind, which in this class only clears the mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true, and 1 is the only bit this
            // class uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is read from the mask because no view depends on a variable; resetting it ends
        // the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
