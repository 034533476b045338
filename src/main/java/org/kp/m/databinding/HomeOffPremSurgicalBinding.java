/*
 * Binds the item_home_off_prem_with_surgical_procedure layout: a greeting, a status text and three
 * included bindings, which are one HomeAppointmentBinding header and two
 * AppointmentItineraryBinding cards. The HomeViewModel and the
 * SurgicalProcedureWithAppointmentUiModel item state are public fields that callers assign
 * directly. inflate creates the layout through ViewDataBinding.inflateInternal, and the short
 * overload supplies the default binding component.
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
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeOffPremSurgicalBinding extends ViewDataBinding {
    public HomeViewModel viewModel;
    public DashboardUiModel.SurgicalProcedureWithAppointmentUiModel itemState;
    public final GreetingTextView greetingView;
    public final HomeAppointmentBinding includedHeader;
    public final AppointmentItineraryBinding includedCardOne;
    public final AppointmentItineraryBinding includedCardTwo;
    public final TextView statusView;
    /**
     * The two itinerary cards share one binding type, so only the field tells them apart, and
     * nothing here feeds the view model or item state to the included bindings.
     */
    public HomeOffPremSurgicalBinding(Object _bindingComponent, View _root, int _localFieldCount, GreetingTextView greetingView, HomeAppointmentBinding includedHeader, AppointmentItineraryBinding includedCardOne, AppointmentItineraryBinding includedCardTwo, TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.greetingView = greetingView;
        this.includedHeader = includedHeader;
        this.includedCardOne = includedCardOne;
        this.includedCardTwo = includedCardTwo;
        this.statusView = statusView;
    }

    @NonNull
    public static HomeOffPremSurgicalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component, and the cast depends on the layout resource resolving
     * to this class.
     */
    @Deprecated
    @NonNull
    public static HomeOffPremSurgicalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HomeOffPremSurgicalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_off_prem_with_surgical_procedure, root, attachToRoot, bindingComponent);
    }
}
