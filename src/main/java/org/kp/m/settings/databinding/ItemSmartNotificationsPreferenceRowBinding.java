/*
 * Abstract data binding for one smart notifications preference row, with a title text view and a
 * material switch. It is bound to a SettingsViewModel and a PreferenceStatusItemState. The
 * three-argument inflate supplies the default binding component and calls the four-argument form,
 * which inflates R.layout.item_smart_notifications_preference_row through inflateInternal.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.kp.m.settings.R;
import org.kp.m.settings.viewmodel.SettingsViewModel;
import org.kp.m.settings.viewmodel.itemstate.PreferenceStatusItemState;

public abstract class ItemSmartNotificationsPreferenceRowBinding extends ViewDataBinding {
    public SettingsViewModel viewModel;

    /**
     * Per-row preference state, kept separate from the view model.
     */
    public PreferenceStatusItemState itemState;

    public final TextView titleTextView;

    /**
     * Switch reference, final and fixed at construction.
     */
    public final SwitchMaterial preferenceSwitch;

    /**
     * Only two views are held, and the concrete subclass passes them in title-then-switch order.
     */
    public ItemSmartNotificationsPreferenceRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                      TextView titleTextView, SwitchMaterial preferenceSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.preferenceSwitch = preferenceSwitch;
    }

    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

    public abstract void setItemState(@Nullable PreferenceStatusItemState itemState);

    @NonNull
    public static ItemSmartNotificationsPreferenceRowBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSmartNotificationsPreferenceRowBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                                     @Nullable Object component) {
        // When root is null the row is inflated without a parent and attachToRoot has no effect.
        return ViewDataBinding.<ItemSmartNotificationsPreferenceRowBinding>inflateInternal(inflater,
                R.layout.item_smart_notifications_preference_row, root, attachToRoot, component);
    }
}
