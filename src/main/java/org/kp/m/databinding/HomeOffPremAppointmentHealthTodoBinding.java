/*
 * Declares the view handles of a card layout: a container view, a greeting text view, title and
 * subtitle text, and four nested bindings for included sections. It also holds a card-state model
 * and a HomeViewModel for subclasses to bind from. The static inflate methods inflate
 * item_home_off_prem_with_appointment_health_todo and cast the result to this type.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.greeting.view.GreetingTextView;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.dashboard.viewmodel.DashboardUiModel.OffPremWithAppointmentAndHealthTodoUiModel;

public abstract class HomeOffPremAppointmentHealthTodoBinding extends ViewDataBinding {
    @NonNull
    public final HomeTaskCardBinding actionSection;
    @NonNull
    public final View containerView;
    @NonNull
    public final HomeAppointmentBinding greetingSection;
    @NonNull
    public final GreetingTextView greetingView;
    @NonNull
    public final AppointmentItineraryBinding healthTodo;
    @NonNull
    public final ItineraryBedsideBinding itineraryBedside;
    /**
     * Plain mutable fields with no setter in this class; they stay null until something assigns
     * them.
     */
    public OffPremWithAppointmentAndHealthTodoUiModel mAppointmentCardState;
    public HomeViewModel mViewModel;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Only stores references. _localFieldCount goes to ViewDataBinding, which sizes its table of
     * observed fields from it.
     */
    public HomeOffPremAppointmentHealthTodoBinding(Object _bindingComponent, View _root, int _localFieldCount, View containerView2, GreetingTextView greetingView2, HomeAppointmentBinding greetingSection2, ItineraryBedsideBinding itineraryBedside2, HomeTaskCardBinding actionSection2, AppointmentItineraryBinding healthTodo2, TextView titleText2, TextView subtitleText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerView = containerView2;
        this.greetingView = greetingView2;
        this.greetingSection = greetingSection2;
        this.itineraryBedside = itineraryBedside2;
        this.actionSection = actionSection2;
        this.healthTodo = healthTodo2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
    }

    @NonNull
    public static HomeOffPremAppointmentHealthTodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever DataBindingUtil holds as the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeOffPremAppointmentHealthTodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding built for this layout is a subtype of this class; otherwise
        // it throws ClassCastException.
        return (HomeOffPremAppointmentHealthTodoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_off_prem_with_appointment_health_todo, root, attachToRoot, component);
    }
}
