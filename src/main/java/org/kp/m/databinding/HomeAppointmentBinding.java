/*
 * Data-binding holder for an appointment card with title, image, date and time views. Bound values
 * reach it through the abstract setters, so a concrete subclass supplies the behaviour. It has no
 * inflate methods of its own and can be reached as a nested section of a parent binding. The
 * textResource variable has a field but no setter here.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.data.model.Appointment2;
import org.kp.mobile.core.aem.ItineraryContent;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeAppointmentBinding extends ViewDataBinding {
	public final TextView titleView;

	public final ImageView imageView;

	public final TextView dateView;

	public final TextView timeView;

	public Appointment2 promotedAppointment;

	public HomeViewModel viewModel;

	/**
	 * A boxed Boolean, so it can hold null as well as true or false.
	 */
	public Boolean apptWithinHalfHour;

	/**
	 * The count is held as a String, not a number.
	 */
	public String count;

	public TextResource textResource;

	public ItineraryContent appointmentAemContent;

	public HomeAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView titleView, ImageView imageView, TextView dateView, TextView timeView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleView = titleView;
		this.imageView = imageView;
		this.dateView = dateView;
		this.timeView = timeView;
	}

	public abstract void setPromotedAppointment(@Nullable Appointment2 promotedAppointment);

	public abstract void setViewModel(@Nullable HomeViewModel viewModel);

	public abstract void setApptWithinHalfHour(@Nullable Boolean apptWithinHalfHour);

	public abstract void setCount(@Nullable String count);

	/**
	 * Sets the ItineraryContent held in appointmentAemContent, even though the parameter is named
	 * itineraryContent.
	 */
	public abstract void setAppointmentAemContent(@Nullable ItineraryContent itineraryContent);
}
