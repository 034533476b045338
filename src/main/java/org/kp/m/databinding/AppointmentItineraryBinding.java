package org.kp.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.data.model.Appointment2;
import org.kp.m.dashboard.itinerary.usecase.model.SurgicalProcedureRcCard;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

/**
 * This class has no inflate methods. Its three variables are set only through the abstract setters
 * below.
 */
public abstract class AppointmentItineraryBinding extends ViewDataBinding {

    // properties
    public final TextView titleView;
    /**
     * menuButton comes from AppCompatImageButton0, and timeView comes from timeViewName.
     */
    public final AppCompatImageButton menuButton;
    public final TextView timeView;
    // variables
    @Nullable
    
    public HomeViewModel homeViewModel;

    /**
     * promotedAppointment and surgicalProcedureModel are nullable independently, so either one can
     * be set without the other.
     */
    @Nullable
    
    public Appointment2 promotedAppointment;

    @Nullable
    
    public SurgicalProcedureRcCard surgicalProcedureModel;

    /**
    * Binding class Constructor
    * @param boundedComponent : Component class associated with this Binding Class
    * @param view : Current root view
    * @param integerValue : Number of observed local fields.
    * @param TextView0 : Layout Views with IDs from their corresponding tags.
    * @param AppCompatImageButton0 : Layout Views with IDs from their corresponding tags.
    * @param timeViewName : Layout Views with IDs from their corresponding tags.
    */
    public AppointmentItineraryBinding(Object boundedComponent, View view,
          int integerValue, TextView TextView0, AppCompatImageButton AppCompatImageButton0, TextView timeViewName
          ) {
        // super class constructor
        super(boundedComponent, view, integerValue);
        // binding properties and views
        this.titleView = TextView0;
        // titleView and timeView are both TextView, so only their position in the argument list
        // keeps them apart.
        this.menuButton = AppCompatImageButton0;
        this.timeView = timeViewName;
    }

    /**
    * Setter method to set the Appointment2 Object
    * @param Appointment2 : promotedAppointment value required for binding class set method
    **/

    public abstract void setPromotedAppointment(@Nullable Appointment2 Appointment2);

    /**
    * Setter method to set the SurgicalProcedureRcCard Object
    * @param SurgicalProcedureRcCard : surgicalProcedureModel value required for binding class set method
    **/

    public abstract void setSurgicalProcedureModel(@Nullable SurgicalProcedureRcCard SurgicalProcedureRcCard);

    /**
    * Setter method to set the HomeViewModel Object
    * @param HomeViewModel : view model value required for binding class set method
    **/

    public abstract void setViewModel(@Nullable HomeViewModel HomeViewModel);
}
