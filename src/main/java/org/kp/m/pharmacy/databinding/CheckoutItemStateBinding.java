/*
 * Binds an accessibility-option row (root layout, title, description and action text) to an
 * AccessibilityOptionItemState, with no click handling. Setting the item state sets bit 0 and
 * requests a rebind, and invalidateAll replaces the flags with bit 2. executeBindings clears the
 * flags under the lock and rewrites all three texts whenever either bit is set. setVariable
 * accepts a view model, but it is only stored: it sets no flag, requests no rebind and is never
 * read here.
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
import org.kp.m.pharmacy.cart.view.CartBindingAdaptersKt;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.AccessibilityOptionItemState;

public class CheckoutItemStateBinding extends CheckoutAccessibilityOptionsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;

    // bit 0: item state changed, bit 2: full rebind requested
    public long dirtyFlags = -1L;

    public CheckoutItemStateBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        // Maps the layout's 4 views; index 0 is the root layout, and indices 1 to 3 are cast in
        // the order the parent constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public CheckoutItemStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Sets bit 2 so the first pass writes every text.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock lets a setter that runs mid-pass queue another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = null;
        String accessibilityContent = null;
        boolean underlineRequired = false;
        String moreButton = null;
        AccessibilityOptionItemState itemState = mItemState;
        // Masks bits 0 and 2. With a null item state all strings stay null and underlineRequired
        // stays false, which clears the texts.
        long itemStateDirty  = dirtyFlags & 0b101;
        if (itemStateDirty != 0) {
            if (itemState != null) {
                title = itemState.getTitle();
                underlineRequired = itemState.isUnderlineRequired();
                moreButton = itemState.getMoreButton();
                accessibilityContent = itemState.getAccessibilityContent();
            }
        }

        if ((dirtyFlags & 0b101) != 0) {
            // The title view gets the accessibility content together with the underline flag
            // through the cart adapter; the description view shows the item's title.
            CartBindingAdaptersKt.setAccessibilityText(this.titleText, accessibilityContent, underlineRequired);
            TextViewBindingAdapter.setText(this.descriptionText, title);
            TextViewBindingAdapter.setText(this.actionText, moreButton);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with bit 2, which the 0b101 mask still treats as a reason
            // to rewrite every view.
            this.dirtyFlags = 0b100;
        }
        this.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((AccessibilityOptionItemState)value);
        } else if (BR.viewModel == variableId) {
            setViewModel((CheckoutFlowViewModel)value);
        } else {
            // Returns false for ids this layout does not declare.
            variableSet = false;
        }
        return variableSet;
    }



    public void setItemState(@Nullable AccessibilityOptionItemState ItemState) {
        // Assigned before the flag is set, so the next executeBindings reads the new state.
        this.mItemState = ItemState;
        synchronized (this) {
            dirtyFlags |= 0b1;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CheckoutFlowViewModel ViewModel) {
        // Only stored: no flag is set and no rebind is requested, so changing it leaves the views
        // as they are.
        this.mViewModel = ViewModel;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes are ignored.
        return false;
    }


}
