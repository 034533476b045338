/*
 * Abstract fragment that inflates the booking-details layout, binds its text views and the where
 * layout into public fields, and then hands off to a subclass to fill them. onCreateView runs in a
 * fixed order: inflate, look up each view, cast the parent create fragment, load the instruction
 * strings if attached, and only then call setData. Subclasses read these fields rather than
 * looking views up themselves, so all of them share the same layout ids.
 */
package org.kp.m.appts.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.kp.m.appts.R;
import org.kp.m.appts.presentation.fragment.ncal.NCalAppointmentFragment;

/**
 * Fragment to show the booking details that will be included in an appointment request.
 */


public abstract class BaseBookingDetailsFragment extends AppointmentChildFragment {
    public String titleText = null;
    public View detailsRoot;
    public TextView providerView = null;
    public TextView dateView = null;
    public TextView patientView = null;
    public TextView typeView = null;
    public TextView commentView = null;
    public TextView facilityView = null;
    public TextView clinicView = null;
    public TextView routingView = null;
    public TextView callbackNumberView = null;
    public LinearLayout whereLayout = null;


    /**
     * Assigned in onCreateView by casting the parent create fragment, so it is null before the
     * view is created.
     */
    public NCalAppointmentFragment parentNCalFragment;


    /**
     * These three strings stay null when the fragment is not added at the time onCreateView runs.
     */
    public String telephoneInstructions;
    public String videoInstructions;
    public String videoReviewInstructions;



    public BaseBookingDetailsFragment() {
        super();
    }

    /**
     * Called at the end of onCreateView, after every view field, parentNCalFragment and the
     * instruction strings are assigned.
     */
    public abstract void setData();


    /**
     * Fills every view field from one layout, so a subclass that changes the layout must keep all
     * ten ids present, or the matching field becomes null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout
        detailsRoot = inflater.inflate(R.layout.appts_activity_fragment__create_appointment_booking_details,
                container, false);
        providerView = (TextView) detailsRoot.findViewById(R.id.appointment_detail_provider);
        dateView = (TextView) detailsRoot.findViewById(R.id.appointment_detail_date);
        patientView = (TextView) detailsRoot.findViewById(R.id.appointment_detail_patient);
        typeView = (TextView) detailsRoot.findViewById(R.id.appointment_detail_type);
        commentView = (TextView) detailsRoot.findViewById(R.id.appointment_detail_comment);
        facilityView = (TextView) detailsRoot.findViewById(R.id.appointment_detail_facility_name);
        clinicView = (TextView) detailsRoot.findViewById(R.id.appointment_detail_clinic_name);
        routingView = (TextView) detailsRoot.findViewById(R.id.appointment_detail_patient_routing);
        callbackNumberView = (TextView) detailsRoot.findViewById(R.id.appointment_review_callback_number);
        whereLayout = (LinearLayout)detailsRoot.findViewById(R.id.appointment_detail_where_layout);
        // The cast throws ClassCastException if the parent create fragment is any other type, so
        // this class only works under an NCal appointment flow.
        parentNCalFragment = (NCalAppointmentFragment) getParentAppointmentCreateFragment();


        // Fragment.getResources throws IllegalStateException when the fragment is not attached, so
        // the strings are loaded only when isAdded holds.
        if (isAdded()) {
            telephoneInstructions = getResources().getString(R.string.appts_ncal_telephone_appointment);
            videoInstructions = getResources().getString(R.string.appts_ncal_appointment_video_instructions);
            videoReviewInstructions = getResources().getString(R.string.appts_ncal_appointment_review_video_instructions);
        }

        // Because the isAdded guard can skip the string loads, setData may see null instruction
        // strings and has to handle that case.
        setData();
        return detailsRoot;
    }

}
