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
 * Base binding for a questionnaire row. It holds seven view references plus a view model field and
 * an item model field.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public abstract class AppointmentDetailsQuestionnaireItemBinding extends ViewDataBinding {
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final TextView dateTextView;
    public final TextView timeTextView;
    public final ConstraintLayout rootLayout;
    public final ImageView icon;
    public final ImageButton editButton;
    public org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel viewModel;
    public org.kp.m.appts.appointmentdetail.ncal.ui.model.QuestionnaireModel itemModel;
    /**
     * Inflates and binds the layout for AppointmentDetailsQuestionnaireItemBinding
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
    public static AppointmentDetailsQuestionnaireItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup container,
                                                                     boolean attachToParent) {
        // Delegates using the component registered with DataBindingUtil, which may be null.
        return inflate(inflater, container, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for AppointmentDetailsQuestionnaireItemBinding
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
    public static AppointmentDetailsQuestionnaireItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup container,
                                                                     boolean attachToParent,
                                                                     @Nullable Object component) {
        // The layout id selects the concrete binding. The container and attachToParent arguments
        // behave as in LayoutInflater.inflate.
        return ViewDataBinding.<AppointmentDetailsQuestionnaireItemBinding>inflateInternal(inflater, org.kp.m.appts.R.layout.item_appointment_details_questionnaire, container, attachToParent, component);
    }
    public AppointmentDetailsQuestionnaireItemBinding(Object _bindingComponent, View _root,
                                                      int _localFieldCount, TextView titleTextView, TextView subtitleTextView,
                                                      TextView dateTextView, TextView timeTextView,
                                                      ConstraintLayout rootLayout, ImageView icon,
                                                      ImageButton editButton) {
        // _localFieldCount sizes the observable slots that the concrete class registers.
        super(_bindingComponent, _root, _localFieldCount);
        // The view fields are final, so each one is assigned exactly once, from the mapped
        // bindings.
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.dateTextView = dateTextView;
        this.timeTextView = timeTextView;
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.editButton = editButton;
    }
}
