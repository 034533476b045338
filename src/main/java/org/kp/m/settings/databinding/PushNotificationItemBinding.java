/*
 * Abstract binding for a push notification item with an icon, status icon, three text views, a
 * divider and an action text. It holds a PushNotificationViewModel in a mutable field that a
 * concrete subclass sets through setViewModel. No inflate helper is declared, so instances come
 * from a subclass or from DataBindingUtil.
 */
package org.kp.m.settings.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.pushnotification.viewmodel.PushNotificationViewModel;

public abstract class PushNotificationItemBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final ImageView statusIcon;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView subtitleText;
    public final View divider;
    public final TextView actionText;
    /**
     * Mutable, unlike the view references; setViewModel is the entry point for changing it.
     */
    public PushNotificationViewModel viewModel;

    @SuppressWarnings("unchecked")
    public PushNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , ImageView statusIcon
        , TextView titleText
        , TextView valueText
        , TextView subtitleText
        , View divider
        , TextView actionText
    ) {
        // The parent receives only the component, root and observed field count; the seven views
        // are stored here in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.actionText = actionText;
    }
    /**
     * Nullable, so an implementation must handle the row without a view model.
     */
    public abstract void setViewModel(@Nullable PushNotificationViewModel viewModel);

}
