package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an ECI row: an icon, three text views and an action button in a constraint
 * layout.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public abstract class NcalAppointmentDetailsEciBinding extends ViewDataBinding {
    public final ImageView icon;
    public final ConstraintLayout rootLayout;
    public final TextView titleTextView;
    public final TextView dateTextView;
    public final TextView timeTextView;
    public final ImageButton actionButton;
    // viewModel is typed NcalEciItemViewModel and itemViewModel is typed
    // NcalAppointmentDetailsViewModel. Go by the type when assigning them.
    public org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentEciItemState viewModel;
    public org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel itemViewModel;
    /**
     * Inflates and binds the layout for NcalAppointmentDetailsEciBinding
     * from the parent. Note that the root view of the layout is attached to the
     * parent (with the parent as the LayoutParams) if and only if
     * {@code attachToParent} param is true.
     *
     * @param inflater The LayoutInflater used to inflate and bind the layout.
     * @param container The root view that is the parent of the view being
     *                  bound if {@code attachToParent} is true.
     * @param attachToParent Whether the inflated hierarchy should be attached to
     *                       the parent (i.e., {@code container}).
     */
    @NonNull
    public static NcalAppointmentDetailsEciBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup container,
                                                           boolean attachToParent) {
        // Delegates using the component registered with DataBindingUtil, which may be null.
        return inflate(inflater, container, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for NcalAppointmentDetailsEciBinding
     * from the parent. Note that the root view of the layout is attached to the
     * parent (with the parent as the LayoutParams) if and only if
     * {@code attachToParent} param is true.
     *
     * @param inflater The LayoutInflater used to inflate and bind the layout.
     * @param container The root view that is the parent of the view being
     *                  bound if {@code attachToParent} is true.
     * @param attachToParent Whether the inflated hierarchy should be attached to
     *                       the parent (i.e., {@code container}).
     * @param component The DataBindingComponent or null.
     */
    @Deprecated
    @NonNull
    public static NcalAppointmentDetailsEciBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup container,
                                                           boolean attachToParent,
                                                           @Nullable Object component) {
        // The layout id selects the concrete binding. The container and attachToParent arguments
        // behave as in LayoutInflater.inflate.
        return ViewDataBinding.<NcalAppointmentDetailsEciBinding>inflateInternal(inflater, org.kp.m.appts.R.layout.item_ncal_appointment_details_eci, container, attachToParent, component);
    }
    public NcalAppointmentDetailsEciBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, ImageView icon, ConstraintLayout rootLayout,
                                            TextView titleTextView, TextView dateTextView,
                                            TextView timeTextView, ImageButton actionButton) {
        // _localFieldCount sizes the observable slots that the concrete class registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.titleTextView = titleTextView;
        this.dateTextView = dateTextView;
        this.timeTextView = timeTextView;
        this.actionButton = actionButton;
    }
}
