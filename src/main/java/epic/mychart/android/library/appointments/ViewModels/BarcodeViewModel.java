/*
 * Fills observable barcode fields for an appointment's detail screen each time update receives an
 * AppointmentFlagsItem. Nothing is written unless the appointment has any barcode, so when it has
 * none, earlier values stay in place. The title is a lazy text source that builds its string from
 * a Context at display time and adds eCheck-in status to the help text. When the appointment has
 * components, the first component with a barcode value supplies the key and bitmap; otherwise the
 * appointment's own are used. The listener setter does nothing, so this view model raises no
 * callbacks.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.location.models.MonitoredForArrivalAppointment;

/**
 * View model representing the barcode of an appointment
 */
public class BarcodeViewModel implements AppointmentStateHandler
{
    //region Members
    @NonNull
    public final ObservableValue barcodeTitle = new ObservableValue(null);

    /**
     * Receives the barcode key text from the appointment or a component, and is set to null when
     * no component has a barcode value.
     */
    @NonNull
    public final ObservableValue locationName = new ObservableValue(null);

    /**
     * Receives the barcode bitmap from the same appointment or component that supplied the key.
     */
    @NonNull
    public final ObservableValue locationAddress = new ObservableValue(null);

    /**
     * Starts as true; update then sets it to the inverse of isInArrivalWindow, so true means the
     * appointment is outside that window.
     */
    @NonNull
    public final ObservableValue isArrivalMonitored = new ObservableValue(Boolean.TRUE);
    //endregion

    //region - AppointmentStateHandler overrides
    @SuppressWarnings("unchecked")
    @Override
    public void setListener(@Nullable final Object delegate)
    {
        // Not implemented
    }

    @Override
    public void update(@NonNull final AppointmentFlagsItem appointmentArgs)
    {
        // This early return leaves every observable at its previous value when the appointment has
        // no barcode at all.
        if (!isBarcodeVisible(appointmentArgs)) {
            return;
        }

        final Appointment appointment = appointmentArgs.appointment;

        barcodeTitle.setValue(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider()
        {
            @Override
            public String provideString(@NonNull Context context)
            {
                String echeckinHelpText = context.getString(R.string.wp_appointment_barcode_section_title_help_text);
                String barcodeSectionTitle;

                // Add additional eCheck-in information depending on appointment status
                String checkInTime = AppointmentDisplayManager.getEcheckinDetails(context, appointment);
                // There are three cases. If eCheck-in is available but not completed, the help
                // text comes first and the uncompleted line follows. If eCheck-in is completed,
                // the completed line comes first and the help text follows. Any other state shows
                // only the help text.
                if (appointment.getECheckInStatus() != Appointment.ECheckInStatus.Completed && AppointmentDisplayManager.isEcheckinAvailable(appointment))
                {
                    barcodeSectionTitle = echeckinHelpText + "\n" + context.getString(R.string.wp_appointment_barcode_section_title_echeckin_uncompleted, checkInTime);
                }
                else if (appointment.getECheckInStatus() == Appointment.ECheckInStatus.Completed)
                {
                    barcodeSectionTitle = context.getString(R.string.wp_appointment_barcode_section_title_echeckin_completed, checkInTime) + "\n" + echeckinHelpText;
                }
                else
                {
                    barcodeSectionTitle = echeckinHelpText;
                }

                return barcodeSectionTitle;
            }
        }));


        if (appointment.hasComponentAppointments())
        {
            // Get the first component appointment that should have a visible barcode
            boolean didFillComponentValues = false;
            // The loop stops at the first component with a barcode value, so the order of
            // getComponentAppointments decides which one is shown.
            for (final Appointment componentAppt : appointment.getComponentAppointments())
            {
                if (AppointmentDisplayManager.hasBarcodeValue(componentAppt))
                {
                    locationName.setValue(new DisplayText.LiteralText(componentAppt.getBarcodeKey()));
                    locationAddress.setValue(componentAppt.getBarcodeBitmap());
                    didFillComponentValues = true;
                    break;
                }
            }

            // If no appointment component has a barcode, hide the barcode location ui
            if (!didFillComponentValues)
            {
                // Clearing both fields means an earlier update's key and bitmap do not linger.
                locationName.setValue(null);
                locationAddress.setValue(null);
            }
        }
        else
        {
            locationName.setValue(new DisplayText.LiteralText(appointment.getBarcodeKey()));
            locationAddress.setValue(appointment.getBarcodeBitmap());
        }

        // The stored flag is the negation of isInArrivalWindow, computed here on every update that
        // passes the barcode check.
        isArrivalMonitored.setValue(!(new MonitoredForArrivalAppointment(appointment, 0).isInArrivalWindow()));
    }
    //endregion

    //region Helpers
    public static boolean isBarcodeVisible(@NonNull final AppointmentFlagsItem args)
    {
        // update uses this as its gate; it is static so callers can check visibility without an
        // instance.
        return AppointmentDisplayManager.hasAnyBarcode(args.appointment);
    }
    //endregion
}
