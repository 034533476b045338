/*
 * Binds a shipping option row: an icon, a text and a clickable container, filled from a
 * TitleItemState and a click listener set through setItemState and setOnProceedClick. Each setter
 * sets its own dirty bit and requests a rebind. executeBindings then reads only the item-state
 * values that the set bits require and applies them to the views. The dirty bits are 0x1 for the
 * listener, 0x2 for the item state and 0x4 for invalidateAll. Nothing observable is registered, so
 * the views change only through the setters.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.TitleItemState;

public class ShippingOptionBinding extends CheckoutProceedBinding {

    /**
     * Both tables are null, so the three views are found only by their binding tags: container in
     * slot 0, icon in slot 1, text in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public ShippingOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ShippingOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        this.imageView.setTag(null);
        this.textView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the proceed-click and item-state ids; any other id returns false and
        // changes nothing.
        if (BR.onProceedClick == variableId) {
            setOnProceedClick((View.OnClickListener) variable);
        } else if (BR.itemState == variableId) {

            setItemState((TitleItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnProceedClick(@Nullable View.OnClickListener OnProceedClick) {
        this.mProceedClickListener = OnProceedClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onProceedClick);
        super.requestRebind();
    }

    @Override
    public void setItemState(@Nullable TitleItemState ItemState) {
        this.mItemState = ItemState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener proceedClickListener = this.mProceedClickListener;
        boolean itemStateIndicatorPickup = false;
        java.lang.String itemStateShippingText = null;
        TitleItemState itemState = this.mItemState;
        int itemStateShippingIcon = 0;
        java.lang.String itemStateShippingIconContentDescription = null;
        java.lang.String itemStateShippingTitleAda = null;
        int itemStateShippingTextStyle = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // The display values depend only on the item state, so they are reread for bits 0x2
            // and 0x4 but not for a listener-only change.
            if ((dirtyFlags & 0x6L) != 0 && itemState != null) {
                // read itemState.shippingText
                itemStateShippingText = itemState.getShippingText();
                // read itemState.shippingTitleAda
                itemStateShippingTitleAda = itemState.getShippingTitleAda();
                // read itemState.shippingTextStyle
                itemStateShippingTextStyle = itemState.getShippingTextStyle();
                // read itemState.shippingIcon
                itemStateShippingIcon = itemState.getShippingIcon();
                // read itemState.shippingIconContentDescription
                itemStateShippingIconContentDescription = itemState.getShippingIconContentDescription();
            }

            // indicatorPickup is read for any bit because the click binding uses both the listener
            // and this flag; with a null item state it stays false.
            if (itemState != null) {
                // read itemState.indicatorPickup
                itemStateIndicatorPickup = itemState.getIndicatorPickup();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(itemStateShippingIconContentDescription);
            }
            // With a null item state, the icon resource is 0 and the text and descriptions are
            // null.
            ViewBindingsKt.setImageResource(this.imageView, itemStateShippingIcon);
            TextViewBindingAdapter.setText(this.textView, itemStateShippingText);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.container, itemStateShippingTitleAda);
            // setTextAppearance(int) needs API 23, so on older devices the text style is not
            // applied.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                this.textView.setTextAppearance(itemStateShippingTextStyle);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Attaches the listener and makes the container clickable only when indicatorPickup is
            // true. Example: setOnProceedClick alone gives dirtyFlags 0x1, so the text and icon
            // above are skipped, but this line still runs with the freshly read flag.
            ViewBindingAdapter.setOnClick(this.container, proceedClickListener, itemStateIndicatorPickup);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x6 and 0x7 masks, so the next pass applies every view value.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
