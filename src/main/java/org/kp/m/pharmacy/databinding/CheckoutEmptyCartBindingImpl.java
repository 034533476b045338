/*
 * Binds an empty-cart row: it keeps a dirty-bit mask, takes an EmptyCartItemState through
 * setItemState or setVariable, and on executeBindings copies the state's drawable and title into
 * the image and message views. The constructor maps the inflated views into a four-slot array,
 * clears their tags and calls invalidateAll, so the first pass always runs. setItemState raises a
 * bit under the instance lock and requests a rebind. executeBindings snapshots the mask and clears
 * it before touching any view. The view model is stored, but executeBindings never reads it.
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

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.EmptyCartItemState;

public class CheckoutEmptyCartBindingImpl extends CheckoutEmptyShoppingCartBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 3 of the bindings array is filled by this id lookup rather than by a tag, matching
        // the cast of bindings[3] in the constructor.
        viewsWithIds.put(R.id.top_corner_background_divider_view, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a new item state and 0x4 forces a full rebind. Starting at -1 sets every bit
     * until the constructor's invalidateAll narrows the mask to 0x4.
     */
    public long dirtyFlags = -1L;

    public CheckoutEmptyCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public CheckoutEmptyCartBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (View) bindings[3]);
        this.emptyCartImage.setTag(null);
        this.emptyCartMessage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops earlier bits, but 0x4 alone still passes the 0x5
            // test in executeBindings, so every view is rewritten.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for an unrecognised id, so the caller can tell that the variable does not
        // belong to this layout.
        if (BR.itemState == variableId) {
            setItemState((EmptyCartItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CheckoutFlowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable EmptyCartItemState ItemState) {
        // If this runs after invalidateAll, the mask becomes 0x4 | 0x1 = 0x5. Both bits pass the
        // same test, so a single pass covers them.
        this.itemState = ItemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable CheckoutFlowViewModel viewModel) {
        // Only stores the reference: no dirty bit is raised and no rebind is requested, and
        // executeBindings never reads the view model.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the mask under the lock means that a setter running mid-pass raises
        // fresh bits for the next pass instead of having them cleared here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EmptyCartItemState itemState = this.itemState;

        String stringUnwrappedItemStateEmptyCartTitle = null;
        int javaLangIntegerUnwrappedItemStateEmptyCartDrawable = 0;

        // 0x5 matches either a changed item state or a full invalidation. With a null state, the
        // views receive a null title and drawable id 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if (itemState != null) {
                stringUnwrappedItemStateEmptyCartTitle = itemState.getEmptyCartTitle();
                javaLangIntegerUnwrappedItemStateEmptyCartDrawable = itemState.getEmptyCartDrawable();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setImageResource(this.emptyCartImage, javaLangIntegerUnwrappedItemStateEmptyCartDrawable);
            PharmacyBindingAdapters.textOrContentUnavailable(this.emptyCartMessage, stringUnwrappedItemStateEmptyCartTitle);
        }
    }
}
