/*
 * Binds a pickup option row to a TitleItemState and a click listener passed in from outside. The
 * item state supplies the row's accessibility text, the icon and its description, the label text
 * and its text appearance, and a boolean that decides whether the row is clickable. mDirtyFlags
 * uses bit 1 for the listener, bit 2 for the item state and bit 4 for a full refresh.
 * executeBindings snapshots and clears the flags under the lock, then rebinds only what those bits
 * require.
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

public class PickupOptionBinding extends CheckoutProceedBinding2 {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final ConstraintLayout mcv1;

    public long mDirtyFlags = -1L;

    public PickupOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the root layout at 0, the icon at 1 and the label at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PickupOptionBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);

        this.mcv1 = (ConstraintLayout) bindings[0];
        this.mcv1.setTag(null);

        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        boolean variableSet = true;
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
        this.onProceedClick = OnProceedClick;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.onProceedClick);
        super.requestRebind();
    }

    @Override
    public void setItemState(@Nullable TitleItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final View.OnClickListener onProceedClick = this.onProceedClick;
        final TitleItemState itemState = this.itemState;


        boolean pickupOptionIsVisible = false;
        int pickupTextStyle = 0;
        String presentText = null;
        String pickupIconContentDescription = null;
        String pickUpTitleAda = null;
        int pickupIcon = 0;

        // Mask 7 covers all three bits, because the clickable flag is needed whenever either the
        // listener or the state changes. For example, setOnProceedClick alone gives flags 1: 1 & 7
        // = 1, so the indicator is read, but 1 & 6 = 0, so the other getters are skipped.
        if ((dirtyFlags & 7L) != 0) {
            if (itemState != null) {
                pickupOptionIsVisible = itemState.getIndicatorShipping();
                if ((dirtyFlags & 6L) != 0) {
                    pickupTextStyle = itemState.getPickupTextStyle();
                    presentText = itemState.getPickupText();
                    pickUpTitleAda = itemState.getPickUpTitleAda();
                    pickupIconContentDescription = itemState.getPickupIconContentDescription();
                    pickupIcon = itemState.getPickupIcon();
                }
            }
        }
        // Mask 6 is the item-state bit or the refresh bit. With a null item state, these calls
        // receive null strings, icon 0 and style 0.
        if ((dirtyFlags & 6L) != 0) {
            PharmacyBindingAdapters.adaOrContentUnavailable(this.mcv1, pickUpTitleAda);
            ViewBindingsKt.setImageResource(this.icon, pickupIcon);
            TextViewBindingAdapter.setText(this.label, presentText);
            if (ViewDataBinding.getBuildSdkInt() >= 4)
                this.icon.setContentDescription(pickupIconContentDescription);
            // TextView.setTextAppearance(int), the form that takes no Context, exists from API
            // level 23. Below that level the label keeps its current appearance.
            if (ViewDataBinding.getBuildSdkInt() >= 23)
                this.label.setTextAppearance(pickupTextStyle);
        }
        if ((dirtyFlags & 7L) != 0) {
            // ViewBindingAdapter.setOnClick attaches the listener and makes the container
            // clickable only when the indicator is true. A null item state leaves the flag false,
            // so the row is not clickable.
            ViewBindingAdapter.setOnClick(this.mcv1, onProceedClick, pickupOptionIsVisible);
        }
    }
}
