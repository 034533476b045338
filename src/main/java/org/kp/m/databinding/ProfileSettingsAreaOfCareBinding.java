/*
 * Abstract binding for the item_profile_settings_area_of_care layout, exposing three text views
 * and a left and a right image. Its variables are an AreaOfCareUiModel and a
 * ProfileSettingsViewModel, each with an abstract setter a subclass implements. Instances come
 * from inflate, which passes the layout id to ViewDataBinding.inflateInternal and returns the
 * binding typed as this class. The constructor only stores the five views.
 */
package org.kp.m.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ProfileSettingsAreaOfCareBinding extends androidx.databinding.ViewDataBinding {


    public final android.widget.TextView nameText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView rightIcon;
    // variables
    public org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel.AreaOfCareUiModel mUimodel;
    public org.kp.m.dashboard.profilesettings.landingpage.viewmodel.ProfileSettingsViewModel mProfileSettingsViewModel;

    public ProfileSettingsAreaOfCareBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView nameText
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
    ) {
        // The base class records the component, root and observed-field count before the views are
        // kept as final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
    /**
     * Both setters accept null, so implementations must handle a missing view model or ui model
     * when binding.
     */
    public abstract void setProfileSettingsViewModel(@Nullable org.kp.m.dashboard.profilesettings.landingpage.viewmodel.ProfileSettingsViewModel ProfileSettingsViewModel);
    public abstract void setUimodel(@Nullable org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel.AreaOfCareUiModel Uimodel);
    @NonNull
    public static org.kp.m.databinding.ProfileSettingsAreaOfCareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; root may be null, and attachToRoot follows
        // LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static org.kp.m.databinding.ProfileSettingsAreaOfCareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Accepts a null binding component and forwards it with the fixed layout id to
        // inflateInternal.
        return androidx.databinding.ViewDataBinding.<org.kp.m.databinding.ProfileSettingsAreaOfCareBinding>inflateInternal(inflater, org.kp.app.R.layout.item_profile_settings_area_of_care, root, attachToRoot, bindingComponent);
    }
}
