/*
 * Binds a shimmer placeholder item: the ShimmerLayout root gets its content description from the
 * title resource of the ShimmerType in the bound ShimmerItemState. setShimmerItem sets dirty bit
 * 0x1, invalidateAll sets 0x2, and executeBindings acts when either bit is set. Only the content
 * description is bound; nothing else on the layout changes.
 */
package org.kp.m.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.login.BR;
import org.kp.m.login.pemdashboard.view.viewholders.ShimmerType;
import org.kp.m.login.pemdashboard.viewmodel.itemstate.ShimmerItemState;
import org.kp.m.widget.ShimmerLayout;

public class ItemPemShimmerBindingImpl extends ItemPemShimmerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long dirtyFlags = -1L;

    public ItemPemShimmerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the ShimmerLayout root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemPemShimmerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShimmerLayout) bindings[0]
        );
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (BR.shimmerItem == variableId) {
            setShimmerItem((ShimmerItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShimmerItem(@Nullable ShimmerItemState ShimmerItem) {
        this.mShimmerItem = ShimmerItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shimmerItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShimmerItemState shimmerItem = mShimmerItem;
        // Stays 0 when the item or its shimmer type is null, and that 0 is then passed on as the
        // resource id.
        int shimmerItemShimmerTypeTitleRes = 0;
        ShimmerType shimmerItemShimmerType = null;

        // Mask 0x3 covers both bits. Example: the constructor's invalidateAll leaves 0x2, and 0x2
        // & 0x3 is nonzero, so the first pass runs even with no item set and passes 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (shimmerItem != null) {
                    // read shimmerItem.shimmerType
                    shimmerItemShimmerType = shimmerItem.getShimmerType();
                }


                // Checked for null on its own because a non-null item may still return a null
                // type.
                if (shimmerItemShimmerType != null) {
                    // read shimmerItem.shimmerType.titleRes
                    shimmerItemShimmerTypeTitleRes = shimmerItemShimmerType.getTitleRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives the raw resource id, which is 0 in the null cases above.
            ViewBindingsKt.setContentDescriptionOrEmpty(this.shimmerLayout, shimmerItemShimmerTypeTitleRes);
        }
    }
}
