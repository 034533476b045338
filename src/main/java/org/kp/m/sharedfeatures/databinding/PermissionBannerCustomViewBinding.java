/*
 * Base class for the permission banner's generated binding. It inflates the
 * permission_banner_custom_view layout and holds the banner's model, its click listener and a
 * reference to the close button. The subclass implements the two setters, which store a value and
 * schedule a rebind.
 */
package org.kp.m.sharedfeatures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.sharedfeatures.R;
import org.kp.m.sharedfeatures.permissionbanner.PermissionBannerListener;
import org.kp.m.sharedfeatures.permissionbanner.PermissionContentModel;

public abstract class PermissionBannerCustomViewBinding extends ViewDataBinding {
    /**
     * Banner content read when bindings run and passed to the listener on clicks. It may be null.
     */
    public PermissionContentModel model;

    /**
     * Receives banner and close clicks. When it is null, clicks are ignored.
     */
    public PermissionBannerListener clickListener;

    public final ImageView closeButton;

    public PermissionBannerCustomViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    }

    @NonNull
    public static PermissionBannerCustomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the data binding default component, so callers do not have to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PermissionBannerCustomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast holds as long as the layout's generated binding class is the implementation in
        // this package.
        return (PermissionBannerCustomViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.permission_banner_custom_view, root, attachToRoot, _bindingComponent);
    }

    public abstract void setClickListener(@Nullable PermissionBannerListener permissionBannerListener);

    public abstract void setModel(@Nullable PermissionContentModel permissionContentModel);
}
