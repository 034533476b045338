/*
 * Binds the cart footer row: the footer TextView shows CartFooterItemState's button text, and a
 * click on it calls launchMedList on the current CheckoutFlowViewModel. Both setters raise a dirty
 * bit under the instance lock, notify the property change and request a rebind. executeBindings
 * snapshots and clears that mask, then applies only the work its bits select. The click listener
 * is built once in the constructor and attached only on the full-rebind pass that invalidateAll
 * triggers. The shipping method view is located by id and receives no bound values.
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
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.CartFooterItemState;

public class CheckoutFooterButtonBindingImpl extends CheckoutShoppingCartFooterBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Puts the shipping method view in slot 2, the index the constructor casts to View.
        viewsWithIds.put(R.id.shipping_method_view, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * A single listener serves for the lifetime of the binding; its id 1 comes back as sourceId in
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback1;

    /**
     * 0x1 marks the item state, 0x2 the view model and 0x4 a full rebind. -1 keeps every bit set
     * until invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    public CheckoutFooterButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public CheckoutFooterButtonBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (View) bindings[2]);
        this.footerText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // The listener must exist before invalidateAll triggers the first executeBindings, because
        // that pass attaches it.
        this.mCallback1 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.itemState == variableId) {
            setItemState((CartFooterItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CheckoutFlowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable CartFooterItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable CheckoutFlowViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is raised, but executeBindings tests only against 0x5 and 0x4. A view model
            // change alone (mask 0x2) therefore rewrites no view; the click handler reads the
            // field at click time instead.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CartFooterItemState itemState = this.itemState;

        String stringUnwrappedItemStateFooterButton = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (itemState != null) {
                stringUnwrappedItemStateFooterButton = itemState.getFooterButton();
            }
        }
        // Only a full invalidation (0x4) attaches the listener, which never changes afterwards. A
        // later pass for the item state alone (0x1) skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.footerText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs for 0x1 or 0x4; a null item state sets the footer text to null.
            TextViewBindingAdapter.setText(this.footerText, stringUnwrappedItemStateFooterButton);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The view model is read when the click happens, so the most recently set one is used; if
        // none is set, the click does nothing. sourceId is not checked, because this layout has a
        // single callback.
        CheckoutFlowViewModel viewModel = this.viewModel;
        boolean JavaDataBindingComponentNullViewModel = viewModel != null;
        if (JavaDataBindingComponentNullViewModel) {
            viewModel.launchMedList();
        }
    }
}
