/*
 * Declares the views of the care-gaps permission item, which are an icon, a permission button, a
 * close button and a title. It also carries the list view model and permission item state that a
 * concrete subclass binds to them. The static inflate methods build an instance from
 * item_dynamic_care_gaps_permission, using either the default binding component or one passed in
 * by the caller.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsPermissionItemState;

public abstract class DynamicCareGapsPermissionBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;

    public final AppCompatButton permissionButton;

    public final AppCompatImageButton closeButton;

    public final AppCompatTextView titleText;

    /**
     * Bound expressions read these variables. Assigning the fields directly does not request a
     * rebind.
     */
    public DynamicCareGapsListViewModel viewModel;

    public DynamicCareGapsPermissionItemState state;

    public DynamicCareGapsPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconImage, AppCompatButton permissionButton, AppCompatImageButton closeButton, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.permissionButton = permissionButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
    }

    @NonNull
    public static DynamicCareGapsPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DynamicCareGapsPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_dynamic_care_gaps_permission, attaching it to root only when attachToRoot
        // is true, and returns the binding that maps its views.
        return ViewDataBinding.<DynamicCareGapsPermissionBinding>inflateInternal(inflater, R.layout.item_dynamic_care_gaps_permission, root, attachToRoot, component);
    }

}
