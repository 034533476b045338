/*
 * Exposes the views of the app settings layout as public final fields, so the screen can reach the
 * toolbars, the screenshot switch, the disclaimers and the language labels without looking each
 * one up. The class is abstract, so only a subclass creates instances, through the protected
 * constructor. Callers get an instance from the static inflate methods, which hand the layout id
 * to the data binding library.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.kp.m.settings.R;

/**
 * Views of activity_kp_app_settings (the app settings screen: language and screenshots), in the
 * order ScreenshotSettingsBinding passes them; no variables.
 */
public abstract class KPAppSettingsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appToolbar;
    @NonNull
    public final View disclaimerDividerView;
    @NonNull
    public final TextView enableScreenShotDisclaimerTextView;
    /**
     * Typed as SwitchMaterial, so its on/off state goes through the CompoundButton API, such as
     * isChecked and setChecked.
     */
    @NonNull
    public final SwitchMaterial enableScreenShotsCheckbox;
    @NonNull
    public final TextView enableScreenShotTitleTextView;
    @NonNull
    public final TextView localeTextView;
    @NonNull
    public final TextView languageUpdateDisclaimerText;
    @NonNull
    public final TextView languageSelectionPoststringLabel;
    @NonNull
    public final TextView languageSelectionPoststringLabelEs;
    @NonNull
    public final View screenShotDividerView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters follow the field order, and a subclass must pass the views in exactly this
     * sequence. Swapping two TextView arguments would still compile but would bind the wrong
     * labels.
     */
    protected KPAppSettingsBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appToolbar,
            View disclaimerDividerView, TextView enableScreenShotDisclaimerTextView, SwitchMaterial enableScreenShotsCheckbox,
            TextView enableScreenShotTitleTextView, TextView localeTextView, TextView languageUpdateDisclaimerText,
            TextView languageSelectionPoststringLabel, TextView languageSelectionPoststringLabelEs, View screenShotDividerView,
            Toolbar toolbar) {
        // ViewDataBinding keeps the binding component, the root view and localFieldCount, and Java
        // requires this call before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.appToolbar = appToolbar;
        this.disclaimerDividerView = disclaimerDividerView;
        this.enableScreenShotDisclaimerTextView = enableScreenShotDisclaimerTextView;
        this.enableScreenShotsCheckbox = enableScreenShotsCheckbox;
        this.enableScreenShotTitleTextView = enableScreenShotTitleTextView;
        this.localeTextView = localeTextView;
        this.languageUpdateDisclaimerText = languageUpdateDisclaimerText;
        this.languageSelectionPoststringLabel = languageSelectionPoststringLabel;
        this.languageSelectionPoststringLabelEs = languageSelectionPoststringLabelEs;
        this.screenShotDividerView = screenShotDividerView;
        this.toolbar = toolbar;
    }

    /**
     * Passes DataBindingUtil's default component, so callers need not supply one. With
     * attachToRoot false, the returned root is not added to the given parent.
     */
    @NonNull
    public static KPAppSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static KPAppSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_kp_app_settings, root, attachToRoot, component);
    }
}
