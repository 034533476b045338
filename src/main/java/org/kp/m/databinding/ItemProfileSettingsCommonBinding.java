/*
 * Declares the icon, title and subtitle views of a common profile-settings row. It also declares
 * three variables for a subclass to bind: the row's ProfileSettingsItemUiModel, the
 * ProfileSettingsViewModel and a UiNotificationType. The inflate overloads inflate
 * R.layout.item_profile_settings_common and cast the result to this type.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.UiNotificationType;
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel.ProfileSettingsItemUiModel;
import org.kp.m.dashboard.profilesettings.landingpage.viewmodel.ProfileSettingsViewModel;

public abstract class ItemProfileSettingsCommonBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * These are public and mutable; this class only declares them and never reads them.
     */
    public ProfileSettingsItemUiModel mItemModel;

    public ProfileSettingsViewModel mViewModel;

    public UiNotificationType mNotificationType;

    /**
     * The views are taken as title, icon, subtitle, not in field order, and a subclass depends on
     * this order.
     */
    public ItemProfileSettingsCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, ImageView iconImage, TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Deprecated
    public static ItemProfileSettingsCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemProfileSettingsCommonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_settings_common, root, attachToRoot, component);
    }

    @NonNull
    public static ItemProfileSettingsCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component via the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
