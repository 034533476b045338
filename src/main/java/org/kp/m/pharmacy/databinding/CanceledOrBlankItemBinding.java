/*
 * Binds one canceled-or-blank order status row: a checked text view shows the item state's title
 * and an image view shows its icon. A caller passes the state through setVariable or
 * setCanceledOrBlankItemState, which stores it, sets bit 0x1 in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags and pushes the title and icon to the views. Bit
 * 0x2 comes from invalidateAll, so the first pass binds even with no state, writing null text and
 * icon 0.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CanceledOrBlankItemBinding extends ItemOrderDetailsCanceledOrBlankOrderStatusBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CanceledOrBlankItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of mapped views: bindings[0] is the root layout, [1] the status icon
        // and [2] the checked text, so no static ids or includes are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CanceledOrBlankItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Tags are cleared once the views are mapped, and setRootTag then ties this binding to the
        // root view.
        this.checkedText.setTag(null);
        this.statusIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the flags, so the all-ones start value becomes
                // just 0x2 and a full pass is scheduled.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether for a new state or a full refresh, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller sees that the variable was not taken.
        if (org.kp.m.pharmacy.BR.canceledOrBlankItemState == variableId) {
            setCanceledOrBlankItemState((org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.OrderStatusCanceledOrBlankItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCanceledOrBlankItemState(@Nullable org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.OrderStatusCanceledOrBlankItemState CanceledOrBlankItemState) {
        this.mItemState = CanceledOrBlankItemState;
        synchronized(this) {
            // The state is stored before the lock, and only the flag update is synchronized.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.canceledOrBlankItemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets its bit again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.OrderStatusCanceledOrBlankItemState canceledOrBlankItemState = this.mItemState;
        java.lang.String canceledOrBlankItemStateTitle = null;
        int canceledOrBlankItemStateIcon = 0;

        // Mask 0x3 covers a new state (0x1) and a full refresh (0x2); for example, after
        // construction and one setter call the flags are 0x3, so both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves the title null and the icon 0, and those defaults are still
                // written to the views below.
                if (canceledOrBlankItemState != null) {
                    // read canceledOrBlankItemState.getTitle()
                    canceledOrBlankItemStateTitle = canceledOrBlankItemState.getTitle();
                    // read canceledOrBlankItemState.getIcon()
                    canceledOrBlankItemStateIcon = canceledOrBlankItemState.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkedText, canceledOrBlankItemStateTitle);
            org.kp.mobile.core.ViewBindingsKt.setImageSrc(this.statusIcon, canceledOrBlankItemStateIcon);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): canceledOrBlankItemState
        flag 1 (0x2L): null
    flag mapping end*/
}
