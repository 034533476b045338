package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;

import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.AutoWaitListAppointment;
import epic.mychart.android.library.appointments.Models.Offer;
import epic.mychart.android.library.appointments.Models.WaitListEntry;

import java.util.Date;

/**
 * View model for a wait list entry that has an active offer.
 */
public class WaitListViewModel2 implements AppointmentStateHandler, AppointmentBannerListener {

    /**
     * Holds a WaitListOfferViewModel for the offered slot, built with false, or null when the
     * active offer carries no appointment.
     */
    @NonNull
    public final ObservableValue offerAppointment = new ObservableValue<>(null);
    /**
     * Holds a WaitListOfferViewModel for the entry's own appointment, built with true, unlike the
     * offer's view model which is built with false.
     */
    @NonNull
    public final ObservableValue waitListAppointment = new ObservableValue<>(null);
    @Nullable
    private WaitListEntry waitListEntry;
    @Nullable
    private Listener listener;

    /**
     * updateEntry ignores an entry without an active offer, so both observables stay null and the
     * entry stays unset in that case.
     */
    public WaitListViewModel2(@NonNull epic.mychart.android.library.appointments.Models.WaitListEntry waitListEntry, @Nullable Listener listener) {
        this.listener = listener;
        updateEntry(waitListEntry);
    }

    /**
     * Leaves the entry null, so accept and decline do nothing until bind supplies an entry whose
     * offer is Active.
     */
    public WaitListViewModel2() { }

    public void accept() {
        if (listener != null && waitListEntry != null) {
            listener.onAccepted(waitListEntry);
        }
    }

    public void decline() {
        if (listener != null && waitListEntry != null) {
            listener.onDeclined(waitListEntry);
        }
    }

    /**
     * An object that is not a Listener is ignored, and any listener already set is kept.
     */
    @Override
    public void setListener(@Nullable Object o) {
        if (o instanceof Listener) {
            this.listener = (Listener)o;
        }
    }

    @Override
    public void update(@NonNull AppointmentFlagsItem args) {
        Appointment appointment = args.appointment;
        updateEntry(appointment.getWaitListEntry());
    }

    public static boolean hasActiveOffer(@NonNull AppointmentFlagsItem args) {
        return isActiveOffer(args.appointment.getWaitListEntry());
    }

    private static boolean isActiveOffer(@Nullable WaitListEntry waitListEntry) {
        if (waitListEntry == null) return false;
        Offer offer = waitListEntry.getOffer();
        if (offer == null) return false;
        Offer.OfferStatus offerStatus = offer.getStatus();
        return (offerStatus == Offer.OfferStatus.Active);
    }

    /**
     * An entry whose offer is missing or not Active returns early without clearing anything, so
     * values from an earlier bind remain in place.
     */
    private void updateEntry(@Nullable WaitListEntry waitListEntry) {
        //Sanity Check that there is an active offer.
        if (!isActiveOffer(waitListEntry)) {
            return;
        }

        // Set the entry
        this.waitListEntry = waitListEntry;

        // Load the appointment offered
        Offer offer = waitListEntry.getOffer();
        if (offer != null) {
            AutoWaitListAppointment apptOffered = offer.getAppointment();
            if (apptOffered != null) {
                offerAppointment.setValue(new WaitListOfferViewModel(apptOffered, false));
            } else {
                offerAppointment.setValue(null);
            }
        } else {
            offerAppointment.setValue(null);
        }

        // Load the appointment from the entry
        AutoWaitListAppointment entryAppointment = waitListEntry.getAppointment();
        if (entryAppointment != null) {
            waitListAppointment.setValue(new WaitListOfferViewModel(entryAppointment, true));
        } else {
            waitListAppointment.setValue(null);
        }
    }

    /**
     * Returns a time span text for the offer.
     * Returns null if there is no offer.
     * @param context a context for the strings.
     * @return The string representation.
     */
    @Nullable
    public CharSequence getOfferTimeSpan(Context context) {
        // The stored entry is only ever set when its offer was Active at the time it was bound.
        Offer offer = waitListEntry == null ? null : waitListEntry.getOffer();
        if (offer == null) return null;
        Date startTime = offer.getDate();
        if (startTime == null) {
            // Fall back to the current time when the offer has no date
            startTime = new Date();
        }
        return AppointmentDisplayManager.getOfferExpireText(context,
                startTime, true);
    }

    /**
     * Returns the formatted time of the offer.
     * Returns null if there is no offer.
     * @param context A Context for the strings
     * @return A string describing the offer time.
     */
    @Nullable
    public String getOfferTimeText(Context context) {
        Offer offer = waitListEntry == null ? null : waitListEntry.getOffer();
        if (offer == null) return null;
        Date startTime = offer.getDate();
        if (startTime == null) {
            // Fall back to the current time when the offer has no date
            startTime = new Date();
        }
        return AppointmentDisplayManager.getOfferExpireString(context, startTime);
    }

    public interface Listener {
        void onDeclined(@NonNull WaitListEntry entry);

        void onAccepted(@NonNull WaitListEntry entry);
    }
}
