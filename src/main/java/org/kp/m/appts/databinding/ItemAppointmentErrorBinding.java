/*
 * Declares the views of an appointment list error row (message, icon, retry button and title)
 * along with the list view model and ErrorItemState it is shown with. The inflate methods turn
 * R.layout.item_appointment_error into the concrete binding for that layout. The constructor
 * stores the views after handing the root and field count to ViewDataBinding.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ErrorItemState;

public abstract class ItemAppointmentErrorBinding extends ViewDataBinding {

    public final TextView messageText;

    public final AppCompatImageView errorIcon;

    public final Button retryButton;

    public final TextView titleText;

    /**
     * Public, non-final slots for the bound view model and the error state; both start as null.
     */
    public AppointmentListViewModel mViewModel;
    public ErrorItemState mItemState;

    public ItemAppointmentErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView messageText
        , AppCompatImageView errorIcon
        , Button retryButton
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.errorIcon = errorIcon;
        this.retryButton = retryButton;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemAppointmentErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, which is null unless one was set globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAppointmentErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding typed as this class; with
        // attachToRoot true the row is added to root.
        return ViewDataBinding.<ItemAppointmentErrorBinding>inflateInternal(inflater, R.layout.item_appointment_error, root, attachToRoot, bindingComponent);
    }
}
