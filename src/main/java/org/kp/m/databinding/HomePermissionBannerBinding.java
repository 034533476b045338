/*
 * Holds the PermissionBannerView of item_home_permission_banner together with a listener field and
 * a content-model field. It also provides static inflate helpers that return this type.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.sharedfeatures.permissionbanner.PermissionBannerListener;
import org.kp.m.sharedfeatures.permissionbanner.PermissionContentModel;
import org.kp.m.sharedfeatures.permissionbanner.view.PermissionBannerView;

public abstract class HomePermissionBannerBinding extends ViewDataBinding {
    /**
     * Go by the types, not the names: the Data field holds a PermissionBannerListener and the
     * ViewModel field holds a PermissionContentModel. Both stay null until assigned.
     */
    public PermissionBannerListener mPermissionBannerData;
    public PermissionContentModel mPermissionBannerViewModel;
    @NonNull
    public final PermissionBannerView permissionBannerView;

    public HomePermissionBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, PermissionBannerView permissionBannerView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.permissionBannerView = permissionBannerView2;
    }

    @NonNull
    public static HomePermissionBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomePermissionBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot behaves as it does for LayoutInflater. The cast throws if the layout's
        // binding is not this type.
        return (HomePermissionBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_permission_banner, root, attachToRoot, component);
    }
}
