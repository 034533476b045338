package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a day title row. It has a single text view, a view model and a title resource
 * field.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public abstract class EpicAppointmentDayTitleBinding extends ViewDataBinding {
    public final TextView titleTextView;
    public org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel viewModel;
    // titleResId is a boxed Integer, so it can be null as well as 0.
    public Integer titleResId;
    /**
     * Inflates and binds the layout for EpicAppointmentDayTitleBinding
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
    public static EpicAppointmentDayTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup container,
                                                         boolean attachToParent) {
        // Delegates using the component registered with DataBindingUtil, which may be null.
        return inflate(inflater, container, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for EpicAppointmentDayTitleBinding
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
    public static EpicAppointmentDayTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup container,
                                                         boolean attachToParent,
                                                         @Nullable Object component) {
        // The layout id selects the concrete binding. The container and attachToParent arguments
        // behave as in LayoutInflater.inflate.
        return ViewDataBinding.<EpicAppointmentDayTitleBinding>inflateInternal(inflater, org.kp.m.appts.R.layout.item_epic_appointment_day_title, container, attachToParent, component);
    }
    public EpicAppointmentDayTitleBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, TextView titleTextView) {
        // _localFieldCount sizes the observable slots that the concrete class registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
    }
}
