/*
 * Binds a payment card title. A TextView (index 1) shows the title from PaymentCardTitleItemState,
 * and the root ConstraintLayout (index 0) is shown or set to GONE depending on whether the state
 * reports HPA available. A divider view at index 2 has an id but no bound data. mDirtyFlags tracks
 * pending work, with bit 1 for a new item state and bit 2 for invalidateAll. setItemState sets its
 * bit and requests a rebind, and executeBindings reads and clears the flags under the lock before
 * it touches any view.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PaymentCardTitleItemState;

public class HpaStatusBinding extends PaymentCardTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public HpaStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public HpaStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. This layout observes none, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2]);
        this.mDirtyFlags = -1L;

        this.titleTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((PaymentCardTitleItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable PaymentCardTitleItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean hpaAvailable;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PaymentCardTitleItemState itemState = this.itemState;
        String title = null;
        // 0 is View.VISIBLE. The root stays visible unless the state says HPA is unavailable.
        int visibleOrGone = 0;
        // Mask 3 is bit 1 (item state) plus bit 2 (invalidateAll), so either a new state or a full
        // invalidation recomputes the title and the visibility.
        if ((dirtyFlags & 3) != 0) {
            if (itemState != null) {
                title = itemState.getTitle();
                hpaAvailable = itemState.isHpaAvailable();
            } else {
                // A null item state counts as HPA unavailable, so the root is hidden and the title
                // stays null.
                hpaAvailable = false;
            }
            if ((dirtyFlags & 3) != 0) {
                if (hpaAvailable) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (!hpaAvailable) {
                // 8 is View.GONE. Example: if isHpaAvailable() returns true, visibleOrGone stays 0
                // and the title shows; if it returns false, the value is 8 and the whole card
                // takes no space.
                visibleOrGone = 8;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // The content description is set only when the build SDK level is 4 or higher. It uses
            // the same title string as the visible text.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleTextView.setContentDescription(title);
            }
            TextViewBindingAdapter.setText(this.titleTextView, title);
            this.rootLayout.setVisibility(visibleOrGone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_view, 2);
    }
}
