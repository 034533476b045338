/*
 * Shows an order-confirmation success message: the item state's order header and sub header are
 * written as text into two inherited text views. setOrderConfirmationSuccessItemState stores the
 * state in the inherited itemState field, sets bit 0x1 and requests a rebind. executeBindings
 * copies and clears the bits and rewrites both texts whenever bit 0x1 or the full-refresh bit 0x2
 * is pending. The success image is only located by id and is never written.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;

@SuppressWarnings("all")
public class OrderConfirmationSuccessBinding extends ItemOrderConfirmationSuccessBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The success image is found by its id rather than by a binding tag and goes into slot 3.
        // That is why it gets no setTag(null) below.
        sViewsWithIds.put(R.id.order_confirmation_success_imageview, 3);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // stateful
    public long mDirtyFlags = -1L;

    public OrderConfirmationSuccessBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the two text views at 1 and 2, and the image at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public OrderConfirmationSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // The argument order must match the base constructor, which takes index 2 before index 1;
        // reordering would bind the texts to the wrong views.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Replaces the -1 initial flags with 0x2, so the first pass writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.orderConfirmationSuccessItemState is accepted. BR.itemState returns false even
        // though the value ends up in a field named itemState.
        if (BR.orderConfirmationSuccessItemState == variableId) {
            setOrderConfirmationSuccessItemState((org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.OrderConfirmationSuccessItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderConfirmationSuccessItemState(@Nullable org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.OrderConfirmationSuccessItemState OrderConfirmationSuccessItemState) {
        this.itemState = OrderConfirmationSuccessItemState;
        synchronized (this) {
            // The OR keeps a pending full-refresh bit; calling this right after construction
            // leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderConfirmationSuccessItemState);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked. Changes inside the item state appear only after the
        // setter is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under one lock keeps a concurrent setter's bit from
            // being lost: it lands either in this snapshot or in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.OrderConfirmationSuccessItemState OrderConfirmationSuccessItemState = this.itemState;
        // orderConfirmationSuccessItemState.orderHeader

        java.lang.String orderConfirmationSuccessItemStateOrderHeader = null;
        // orderConfirmationSuccessItemState.orderSubHeader

        java.lang.String orderConfirmationSuccessItemStateOrderSubHeader = null;


        // 0x3 covers both bits, so any pass with pending flags rewrites both texts. For example,
        // right after construction 0x2 & 0x3 = 0x2, so both views get null text when no state is
        // set yet.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null state both strings stay null and still overwrite the views.
            if (OrderConfirmationSuccessItemState != null) {
                // read orderConfirmationSuccessItemState.orderHeader
                orderConfirmationSuccessItemStateOrderHeader = OrderConfirmationSuccessItemState.getOrderHeader();
                // read orderConfirmationSuccessItemState.orderSubHeader
                orderConfirmationSuccessItemStateOrderSubHeader = OrderConfirmationSuccessItemState.getOrderSubHeader();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The header goes to titleText and the sub header to messageText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, orderConfirmationSuccessItemStateOrderHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, orderConfirmationSuccessItemStateOrderSubHeader);
        }
    }
    /* flag mapping
        flag 0 (0x1L): orderConfirmationSuccessItemState
        flag 1 (0x2L): null
    flag mapping end*/
}
