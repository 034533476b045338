package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.pharmacy.BR;

@SuppressWarnings({"WeakerAccess", "deprecation"})
public class ShippingMethodTitleBinding extends CheckoutShippingMethodBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Looked up by id into slot 2, which is the second view cast in the constructor.
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.shipping_method_view, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ShippingMethodTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ShippingMethodTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is shippingMethodText; the 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shippingMethodText.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set so the first pass writes the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the full-invalidation bit, because itemState already uses 0x1.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.itemState, including a view-model id, returns false.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.ShippingMethodItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.ShippingMethodItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStateTitle = null;
        org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.ShippingMethodItemState itemState = this.mItemState;

        // Mask 0x3 covers both bits. For example, after setItemState the flags are 0x1, and 0x1 &
        // 0x3 = 1, so the title is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves itemStateTitle null, which clears the text.
                if (itemState != null) {
                    // read itemState.title
                    itemStateTitle = itemState.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingMethodText, itemStateTitle);
        }
    }
}
