/*
 * Binds an error banner (root layout, title, message, icon and action text) to an
 * SddTimeErrorItemState and sends taps on the action text to a CheckoutFlowViewModel. Each setter
 * stores its variable, sets a bit in dirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock. It pushes item-state values into the views only when bit 0
 * or bit 2 is set. The single click listener is built in the constructor and attached only on a
 * full rebind. It reads the current item state and view model at tap time, so replacing either
 * needs no rebind for clicks to follow.
 */
package org.kp.m.pharmacy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.SddTimeErrorItemState;
import org.kp.m.pharmacy.generated.callback.ClickCallback;

public class CheckoutErrorBannerBinding extends CheckoutSddSelectTimeErrorBannerBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener errorBannerClickListener;

    // bit 0: item state changed, bit 1: view model changed, bit 2: full rebind requested
    public long dirtyFlags = -1L;

    public CheckoutErrorBannerBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        // mapBindings collects the layout's 5 views into an array. The next constructor casts them
        // by index, with index 0 being the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public CheckoutErrorBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[4]);
        // Clearing the tags removes the binding tags the layout used for mapping.
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.iconView.setTag(null);
        this.actionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which ignores the id because this is
        // the only listener.
        this.errorBannerClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable icon = null;
        boolean alert = false;
        SddTimeErrorItemState itemState = mItemState;
        // Masks bit 0 (new item state) and bit 2 (full rebind). For example, flags 0b010, where
        // only the view model changed, give 0 and skip every view update.
        long itemStateDirty  = dirtyFlags & 0b101;
        String linkContent = null;
        String title = null;
        String errorContent = null;
        if (itemStateDirty != 0) {
            // With a null item state the strings stay null and alert stays false, so the views get
            // null text and the alert-field icon.
            if (itemState != null) {
                linkContent = itemState.getLinkContent();
                alert = itemState.getAlert();
                errorContent = itemState.getErrorContent();
                title = itemState.getTitle();
            }

            if (itemStateDirty != 0) {
                dirtyFlags |= alert ? 0b10000 : 0b1000;
            }

            // alert true picks the order-status error icon and false the alert-field icon, loaded
            // with the icon view's own context.
            icon = AppCompatResources.getDrawable(this.iconView.getContext(), alert ? R.drawable.ic_order_status_error : R.drawable.ic_alert_field);
        }

        if ((dirtyFlags & 0b101) != 0) {
            // titleText shows the error content and messageText shows the title, and the content
            // descriptions below use the same strings.
            PharmacyBindingAdapters.textOrContentUnavailable(this.titleText, errorContent);
            PharmacyBindingAdapters.textOrContentUnavailable(this.messageText, title);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
            PharmacyBindingAdapters.textOrContentUnavailable(this.actionText, linkContent);
            if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(errorContent);
                this.messageText.setContentDescription(title);
                this.actionText.setContentDescription(linkContent);
            }
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0b100) != 0) {
            this.actionText.setOnClickListener(this.errorBannerClickListener);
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
            // Replaces rather than ORs the flags, so pending bits 0 and 1 are dropped. Bit 2 still
            // makes the 0b101 check rewrite every view.
            this.dirtyFlags = 0b100;
        }
        this.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((SddTimeErrorItemState)value);
        } else if (BR.viewModel == variableId) {
            setViewModel((CheckoutFlowViewModel)value);
        } else {
            // Unknown ids return false so the caller can tell this layout does not use the
            // variable.
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View objs) {
        SddTimeErrorItemState itemState = mItemState;
        CheckoutFlowViewModel viewModel = mViewModel;
        // Both variables must be set; a tap before either arrives does nothing.
        if ((viewModel != null ? true : false) && (itemState != null ? true : false)) {
            viewModel.errorBannerClick(itemState.getErrorBannerType());
        }
    }
    public void setItemState(@Nullable SddTimeErrorItemState ItemState) {
        // The field is assigned before bit 0 is set, so executeBindings, which reads mItemState
        // after taking the flags, sees the new value.
        this.mItemState = ItemState;
        synchronized (this) {
            dirtyFlags |= 0b1;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();  }
    public void setViewModel(@Nullable CheckoutFlowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 on its own changes no view; the view model is read only when the action text
            // is tapped.
            dirtyFlags |= 0b10;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }


}
