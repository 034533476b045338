/*
 * Holds the views of the surgical-failure list item, together with the item state and the list
 * view model it shows, and inflates that layout. The static inflate methods turn the
 * item_appointment_surgical_failure layout into views and return its binding cast to this type;
 * the two model fields start null.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.SurgeryKillSwitchItemState;

public abstract class ItemAppointmentSurgicalFailureBinding extends ViewDataBinding {

    public final TextView titleText;
    public final AppCompatImageView statusIcon;
    public final CardView cardView;
    public final ConstraintLayout rootLayout;

    /**
     * Both fields start null, and nothing in this class writes them.
     */
    public SurgeryKillSwitchItemState mItemState;
    public AppointmentListViewModel mViewModel;

    public ItemAppointmentSurgicalFailureBinding(Object _bindingComponent, View _root, int _localFieldCount,TextView titleText
            , AppCompatImageView statusIcon, CardView cardView, ConstraintLayout rootLayout
    ) {
        // The base class receives the root view and the count of observed-value slots before the
        // four views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.statusIcon = statusIcon;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ItemAppointmentSurgicalFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default DataBindingComponent, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAppointmentSurgicalFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal returns the binding created for this layout
        // resource; attachToRoot decides whether the new views are added to root.
        return (ItemAppointmentSurgicalFailureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_appointment_surgical_failure, root, attachToRoot, bindingComponent);
    }
}
