/*
 * Declares the binding for the smart-notifications update-profile item. It exposes the item's
 * icon, card and five text views, plus two bindable variables: a PreferencesUpdateProfileItemState
 * and a PreferencesViewModel stored as ccpNotificationViewModel. The static inflate methods build
 * the concrete binding for R.layout.item_smart_notifications_update_profile. The two abstract
 * setters leave it to the subclass to store each value and schedule the update of the views.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.viewmodel.PreferencesViewModel;
import org.kp.m.settings.viewmodel.itemstate.PreferencesUpdateProfileItemState;

public abstract class SmartNotificationsUpdateProfileBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView footerText;
    /**
     * Both variables are nullable, per their setters, and stay null until set.
     */
    public PreferencesUpdateProfileItemState itemState;
    public PreferencesViewModel ccpNotificationViewModel;

    public SmartNotificationsUpdateProfileBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView iconView, final TextView titleText, final TextView subtitleText, final TextView descriptionText, final CardView cardView, final TextView actionText, final TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.cardView = cardView;
        this.actionText = actionText;
        this.footerText = footerText;
    }

    @NonNull
    public static SmartNotificationsUpdateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean isRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, parent, isRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SmartNotificationsUpdateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean isRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and hands back the binding created for it, hence the
        // cast.
        return (SmartNotificationsUpdateProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_smart_notifications_update_profile, parent, isRoot, component);
    }

    /**
     * Nullable; any handling of a null model belongs to the subclass.
     */
    public abstract void setCcpNotificationViewModel(@Nullable PreferencesViewModel ccpNotificationViewModel);

    /**
     * Nullable; the subclass decides what a null item state shows.
     */
    public abstract void setItemState(@Nullable PreferencesUpdateProfileItemState itemState);
}
