/*
 * Concrete binding for the permission banner. Its setters record what changed in dirty bits and
 * request a rebind. The rebind then writes the model's title into the text view, and attaches the
 * click callbacks only on a full rebind. Clicks on the title and the close button reach this class
 * through CallbackClickListener ids 1 and 2. The listener and model are read at click time, so a
 * new listener works without touching the views.
 */
package org.kp.m.sharedfeatures.databinding;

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
import org.kp.m.sharedfeatures.BindingVariables;
import org.kp.m.sharedfeatures.generated.callback.CallbackClickListener;
import org.kp.m.sharedfeatures.permissionbanner.PermissionBannerListener;
import org.kp.m.sharedfeatures.permissionbanner.PermissionContentModel;

public class PermissionBannerCustomViewBindingImpl extends PermissionBannerCustomViewBinding implements CallbackClickListener.ClickCallbackReceiver {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Click forwarder for the close button, created with id 2. Clicks forwarded with that id are
     * routed to onBannerCloseButtonClick.
     */
    public final View.OnClickListener closeCallback;
    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;
    /**
     * Click forwarder for the title text, created with id 1. Clicks forwarded with that id are
     * routed to onBannerClick.
     */
    public final View.OnClickListener titleCallback;
    // Dirty bits: 1 = model, 2 = click listener, 4 = full rebind
    public long mDirtyFlags;

    public PermissionBannerCustomViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 matches the three views taken from the bindings array: root layout [0],
        // title text [1] and close image [2].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }

    public PermissionBannerCustomViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2]);
        // All bits are set first, but invalidateAll below replaces them with only the full-rebind
        // bit 4.
        this.mDirtyFlags = -1;
        // Clears the view tags used to locate the views, as is done for each bound view here.
        this.closeButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        this.closeCallback = new CallbackClickListener(this, 2);
        this.titleCallback = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Id 1 sends the current model to onBannerClick, and id 2 sends it to
     * onBannerCloseButtonClick. Any other id does nothing, and so does a null listener. The model
     * may be null and is passed on unchanged.
     */
    @Override // CallbackClickListener.ClickCallbackReceiver
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean z = false;
        if (sourceId != 1) {
            if (sourceId == 2) {
                PermissionContentModel permissionContentModel = this.model;
                PermissionBannerListener permissionBannerListener = this.clickListener;
                if (permissionBannerListener != null) {
                    z = true;
                }
                if (z) {
                    permissionBannerListener.onBannerCloseButtonClick(permissionContentModel);
                    return;
                }
                return;
            }
            return;
        }
        PermissionContentModel permissionContentModel2 = this.model;
        PermissionBannerListener permissionBannerListener2 = this.clickListener;
        if (permissionBannerListener2 != null) {
            z = true;
        }
        if (z) {
            permissionBannerListener2.onBannerClick(permissionContentModel2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        // The flags are copied and cleared under the lock, so a setter that runs during the rebind
        // sets bits again for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PermissionContentModel permissionContentModel = this.model;
        // Bits 1 and 4 both refresh the title. For example, flags 1 after setModel give 1, so the
        // title updates but the listeners are not reattached. Flags 2 alone give 0, and no view
        // changes.
        long j2 = j & 5;
        if (j2 == 0 || permissionContentModel == null) {
            str = null;
        } else {
            str = permissionContentModel.getTitle();
        }
        // Listeners are attached only on a full rebind. They read the current fields at click
        // time, so they never need reattaching.
        if ((j & 4) != 0) {
            this.closeButton.setOnClickListener(this.closeCallback);
            this.mboundView1.setOnClickListener(this.titleCallback);
        }
        if (j2 != 0) {
            // Called with a null title when there is no model.
            ViewBindingsKt.setClickEventOnText(this.mboundView1, str, null, null, false, false);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit, including the listener bit 2, is still waiting for
            // executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flags rather than ORing them, which drops bits 1 and 2. Bit 4 alone
            // already covers the title and the listeners.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is never anything to
        // rebind from here.
        return false;
    }

    @Override // PermissionBannerCustomViewBinding
    public void setClickListener(@Nullable PermissionBannerListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override // PermissionBannerCustomViewBinding
    public void setModel(@Nullable PermissionContentModel model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.model == variableId) {
            setModel((PermissionContentModel) variable);
            return true;
        } else if (BindingVariables.clickListener != variableId) {
            return false;
        } else {
            setClickListener((PermissionBannerListener) variable);
            return true;
        }
    }
}
