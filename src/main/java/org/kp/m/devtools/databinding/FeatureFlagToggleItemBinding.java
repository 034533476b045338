/*
 * Abstract binding for one feature flag row. It holds the title, description, status, value,
 * default, version, hint and info text views, the toggle switch, and the row's item state and view
 * model. Inflation goes through R.layout.item_feature_flag_toggle, with either the default or a
 * given binding component. Subclasses supply the two setters, and the getters return mItemState
 * and mViewModel, so those setters are where the two fields get assigned.
 */
package org.kp.m.devtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.kp.m.devtools.R;
import org.kp.m.devtools.featureflagtoggle.viewmodel.FeatureToggleItemState;
import org.kp.m.devtools.featureflagtoggle.viewmodel.FeatureToggleViewModel;

public abstract class FeatureFlagToggleItemBinding extends ViewDataBinding {

    public final TextView titleTextView;
    public final TextView descriptionTextView;
    public final TextView statusTextView;
    public final SwitchMaterial toggleSwitch;
    public final TextView valueTextView;
    public final TextView defaultTextView;
    public final TextView versionAddedTextView;
    public final TextView hintTextView;
    public final TextView versionAddedToDeleteTextView;
    public final TextView infoTextView;
    public final TextView versionToEnableTextView;
    /**
     * The row's state; getItemState returns this field as it stands, so it is null until a
     * subclass setter stores a value.
     */
    public FeatureToggleItemState mItemState;
    /**
     * The row's view model; getViewModel returns this field, and it is null until setViewModel has
     * run.
     */
    public FeatureToggleViewModel mViewModel;

    /**
     * Views arrive in this parameter order, so a subclass must pass its mapped views in the same
     * order for each field to get the right view.
     */
    public FeatureFlagToggleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView titleTextView,
                                        TextView descriptionTextView,
                                        TextView statusTextView,
                                        SwitchMaterial toggleSwitch,
                                        TextView valueTextView,
                                        TextView defaultTextView,
                                        TextView versionAddedTextView,
                                        TextView hintTextView,
                                        TextView versionAddedToDeleteTextView,
                                        TextView infoTextView,
                                        TextView versionToEnableTextView) {

        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
        this.statusTextView = statusTextView;
        this.toggleSwitch = toggleSwitch;
        this.valueTextView = valueTextView;
        this.defaultTextView = defaultTextView;
        this.versionAddedTextView = versionAddedTextView;
        this.hintTextView = hintTextView;
        this.versionAddedToDeleteTextView = versionAddedToDeleteTextView;
        this.infoTextView = infoTextView;
        this.versionToEnableTextView = versionToEnableTextView;
    }

    @NonNull
    public static FeatureFlagToggleItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // This overload passes the app-wide default binding component to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeatureFlagToggleItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot,
                                                       @Nullable Object component) {
        // inflateInternal inflates item_feature_flag_toggle and returns the binding that data
        // binding associates with that layout, attaching it to root only when attachToRoot is
        // true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_feature_flag_toggle,
                root, attachToRoot, component);
    }

    /**
     * The parameter is named item, but it carries the whole FeatureToggleItemState for the row.
     */
    public abstract void setItemState(@Nullable FeatureToggleItemState item);

    public abstract void setViewModel(@Nullable FeatureToggleViewModel viewModel);

    @Nullable
    public FeatureToggleViewModel getViewModel() {
        return mViewModel;
    }

  @Nullable
  public FeatureToggleItemState getItemState() {
    return mItemState;
  }
}
