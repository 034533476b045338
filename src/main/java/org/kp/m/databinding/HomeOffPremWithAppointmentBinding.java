/*
 * Data-binding holder for the item_home_off_prem_with_appointment layout. It keeps a
 * GreetingTextView, title and subtitle texts, and three child bindings for included sections. One
 * of these is the HomeAppointmentBinding of this package, so the parent reaches each section's
 * views and variables through that child. The layout's own variables are the HomeViewModel and an
 * OffPremWithAppointmentUiModel.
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

public abstract class HomeOffPremWithAppointmentBinding extends ViewDataBinding {

	@NonNull
	@Deprecated
	public static HomeOffPremWithAppointmentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates with an explicit binding component, attaching to root only when attachToRoot is
		// true.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_off_prem_with_appointment, root, attachToRoot,
				component);
	}

	@NonNull
	public static HomeOffPremWithAppointmentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Uses DataBindingUtil's default component, which is null unless one was set.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public HomeViewModel viewModel;

	/**
	 * Off-premises state for this card. It is a plain field, so assigning it triggers no
	 * rebinding.
	 */
	public DashboardUiModel.OffPremWithAppointmentUiModel offPremState;

	public final GreetingTextView greetingText;

	/**
	 * The section bindings are final and assigned once in the constructor. Each section therefore
	 * stays the same binding object for the life of its parent.
	 */
	public final HomeAppointmentBinding appointmentSection;

	public final ItineraryBedsideBinding promptSection;

	public final AppointmentItineraryBinding alertSection;

	public final TextView titleText;

	public final TextView subtitleText;

	/**
	 * Takes the already-built child bindings alongside the plain views and stores each one
	 * unchanged.
	 */
	public HomeOffPremWithAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
			GreetingTextView greetingText, HomeAppointmentBinding appointmentSection, ItineraryBedsideBinding promptSection,
			AppointmentItineraryBinding alertSection, TextView titleText, TextView subtitleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.greetingText = greetingText;
		this.appointmentSection = appointmentSection;
		this.promptSection = promptSection;
		this.alertSection = alertSection;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

}
