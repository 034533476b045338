package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.NotificationUpdateItemState;
import org.kp.m.pharmacy.utils.SectionItemSelectionListener;

/**
 * The notification-updates item on order confirmation. The utilities listener is a public field
 * that may be null; no setter for it is declared here.
 */
public abstract class OrderConfirmationNotificationUpdatesBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView messageText;
    public NotificationUpdateItemState itemState;
    public SectionItemSelectionListener utilities;

    /**
     * The view arguments are positional: title text, then message text.
     */
    public OrderConfirmationNotificationUpdatesBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * This method receives 3 parameters.
     *
     * @param inflater     The LayoutInflater used to inflate the view.
     * @param parent       the parent view.
     * @param attachToRoot a boolean indicating if the view should be attached to the parent when inflated.
     * @return OrderConfirmationNotificationUpdatesBinding object
     */
    @NonNull
    public static OrderConfirmationNotificationUpdatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives 4 parameters.
     *
     * @param inflater         The LayoutInflater used to inflate the view.
     * @param parent           the parent view.
     * @param attachToRoot     a boolean indicating if the view should be attached to the parent when inflated.
     * @param bindingComponent The bindings to use, or null to use the default.
     * @return OrderConfirmationNotificationUpdatesBinding object.
     */
    @Deprecated
    @NonNull
    public static OrderConfirmationNotificationUpdatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
              , boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes item_order_confirmation_notification_updates binds to this class;
        // otherwise this throws ClassCastException.
        return (OrderConfirmationNotificationUpdatesBinding) inflateInternal(inflater
              , R.layout.item_order_confirmation_notification_updates, parent, attachToRoot, bindingComponent);
    }


}
