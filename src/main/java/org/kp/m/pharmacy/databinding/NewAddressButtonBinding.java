/*
 * Binds a NewAddressItemState to an add-address text and its divider, and forwards taps on the
 * text to DeliveryAddressListViewModel.onAddNewAddressClicked. Each setter flags its change in
 * mDirtyFlags (0x1 item state, 0x2 view model, 0x4 full invalidate) and requests a rebind.
 * executeBindings applies the text and a shared visibility flag when the item state bit or full
 * bit is set. It attaches the listener only on a full invalidate. The view model is read only
 * inside the click handler.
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

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.DeliveryAddressListViewModel;
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.NewAddressItemState;
import org.kp.m.pharmacy.generated.callback.ClickCallback;

public class NewAddressButtonBinding extends NewDeliveryAddressItemBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    /**
     * This is the single callback, created with id 1 and attached to the address text. The click
     * handler ignores the id.
     */
    public final View.OnClickListener mCallback1;

    public NewAddressButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root at index 0, the divider at 1 and the address text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public NewAddressButtonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0 , (TextView) bindings[2]
            , (android.view.View) bindings[1]
        );
        this.addressText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((NewAddressItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DeliveryAddressListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable NewAddressItemState itemState) {
        this.itemState = itemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DeliveryAddressListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // No mask in executeBindings tests 0x2 by itself, so changing the view model redraws
            // nothing, and the next tap reads the new one.
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing the flags under the lock lets a setter called during this
            // pass schedule another pass rather than be lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemStateNewAddressText = null;
        boolean itemStateVisibility = false;
        NewAddressItemState itemState = this.itemState;

        // With a null item state the text becomes null and the visibility false, which hides both
        // the text and the divider.
        if ((dirtyFlags & 0x5L) != 0) {
                if (itemState != null) {
                    // read itemState.newAddressText
                    itemStateNewAddressText = itemState.getNewAddressText();
                    // read itemState.visibility
                    itemStateVisibility = itemState.getVisibility();
                }
        }
        // On the first pass the flags hold 0x4 from invalidateAll, so the listener is attached
        // once. Passes triggered only by the item state (0x1) skip this step.
        if ((dirtyFlags & 0x4L) != 0) {
            addressText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, itemStateNewAddressText);
            // One visibility flag drives both the text and the divider, so they always show or
            // hide together.
            ViewBindingsKt.setVisibleOrGone(this.addressText, itemStateVisibility);
            ViewBindingsKt.setVisibleOrGone(this.divider, itemStateVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DeliveryAddressListViewModel viewModel = this.viewModel;

        // A tap made before the view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onAddNewAddressClicked();
        }
    }
}
