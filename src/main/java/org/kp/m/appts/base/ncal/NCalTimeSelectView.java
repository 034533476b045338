/*
 * A list row that shows one appointment slot's time, location, doctor with credentials and clinic.
 * It forwards the Checkable calls to its radio button, so a list in choice mode checks and
 * unchecks the button through this view. The two-argument constructor inflates the row layout into
 * the view itself and binds the child views; setFields then formats the slot's details and fills
 * them in. The one-argument constructor inflates nothing, so the view fields stay null until
 * inflateLayout is called.
 */
package org.kp.m.appts.base.ncal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.kp.m.appts.AppointmentDetails;
import org.kp.m.appts.R;
import org.kp.m.appts.util.AppointmentStringUtils;
import org.kp.m.commons.util.DateFormatters;
import org.kp.m.commons.util.StringUtil2;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * The time select view is an item in a list of selectable times in the {@see NCalSlotsAdapter}
 * listview. It encapsulates the layout to be used in each row, and its checked state follows the radio button.
 */
public class NCalTimeSelectView extends RelativeLayout implements Checkable {

    public TextView timeText;
    public TextView locationText;
    public TextView doctorText;
    public TextView specialityText;
    public RadioButton slotRadioButton;

    public NCalTimeSelectView(Context context) {
        super(context);
    }

    public NCalTimeSelectView(Context context, KaiserDeviceLog log) {
        super(context);
        inflateLayout(log);
    }

    /**
     * Must run after inflation, because findViewById only finds children already attached to this
     * view.
     */
    public final void bindViews() {
        slotRadioButton = (RadioButton) findViewById(R.id.ncal_new_appointment_slot_radio_button);

        timeText = (TextView) findViewById(R.id.ncal_time_text);
        doctorText = (TextView) findViewById(R.id.ncal_new_appointment_slot_doctor);
        locationText = (TextView) findViewById(R.id.ncal_new_appointment_slot_location);
        specialityText = (TextView) findViewById(R.id.ncal_new_appointment_slot_speciality);
    }

    /**
     * Inflates with attachToRoot true, so the row's children become children of this
     * RelativeLayout. Any exception is only logged as a warning, which may leave some of the view
     * fields unset.
     */
    public final void inflateLayout(KaiserDeviceLog log) {
        try {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            inflater.inflate(R.layout.appts_ncal_new_appointment_time_row, this, true);
            bindViews();
        } catch (Exception e) {
            String appointmentsTag = "Appointments:NCalTimeSelectView";
            log.w(appointmentsTag, e);
        }
    }

    @Override
    public boolean isChecked() {
        return slotRadioButton.isChecked();
    }

    /**
     * Sets the checked state of the internal radio button.
     *
     * @param checked true to check the radio button, false to uncheck it
     */
    @Override
    public void setChecked(boolean checked) {
        slotRadioButton.setChecked(checked);
    }

    public void setClinicName(String clinicName) {
        // A KP-null clinic name sets the speciality line to GONE so it takes up no space.
        // Otherwise the name is case-converted, its encoded ampersands are replaced, and the line
        // is made visible again, which a recycled row needs.
        if (!StringUtil2.isKpNull(clinicName)) {
            specialityText.setText(StringUtil2.replaceEncodedAmpersand(StringUtil2.toCamelCase(clinicName)));
            specialityText.setVisibility(View.VISIBLE);
        } else {
            specialityText.setVisibility(View.GONE);
        }
    }

    public void setDoctor(String doctorName) {
        doctorText.setText(doctorName);
    }

    public void setFields(AppointmentDetails appointmentDetails) {
        Date appointmentDetailsTime = appointmentDetails.getTime();

        // NCalAppointmentSlot parses slot times as UTC, so formatting here in any other zone would
        // shift the displayed time away from the slot string's wall-clock value.
        Object referenceForDateTime = DateFormatters.getOutputUTCFormatter().get();
        String strDateTime = ((SimpleDateFormat) referenceForDateTime)
                .format(appointmentDetailsTime);

        setTimeString(strDateTime);

        String location = StringUtil2.replaceEncodedAmpersand(StringUtil2.toCamelCase(appointmentDetails.getLocation()));
        setLocation(location);

        String name = StringUtil2.replaceEncodedAmpersand(StringUtil2.toCamelCase(appointmentDetails.getDoctor()));
        // The credentials are joined to the name after the name has been case-converted, so they
        // keep their original casing.
        String docName = AppointmentStringUtils.getInstance().getProviderWithCredentials(name, appointmentDetails.getCredentials());
        setDoctor(docName);

        setClinicName(appointmentDetails.getClinicName());
    }

    public void setLocation(String location) {
        locationText.setText(location);
    }

    public void setTimeString(String timeString) {
        timeText.setText(timeString);
    }

    /**
     * Ignore checked state, toggle button status only
     */
    @Override
    public void toggle() {
        slotRadioButton.toggle();
    }
}
