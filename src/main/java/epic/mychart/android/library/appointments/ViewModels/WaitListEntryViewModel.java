/*
 * Wraps one wait-list entry for display, exposing its current offer as a WaitListOfferViewModel
 * and formatted expiry text, and forwarding accept or decline to a listener. The offer row is
 * built once in the constructor from the entry's offer at that moment. It changes only through
 * setOfferItem, while the two date methods read the offer again on each call.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.AutoWaitListAppointment;
import epic.mychart.android.library.appointments.Models.Offer;
import epic.mychart.android.library.appointments.Models.WaitListEntry;

import java.util.Date;

public class WaitListEntryViewModel implements AppointmentBannerListener {
    private @NonNull
    final WaitListEntry waitListEntry;
    private @Nullable
    Listener listener;

    private @Nullable
    WaitListOfferViewModel offerItem;

    public @Nullable
    WaitListOfferViewModel getOfferItem() {
        return offerItem;
    }

    public void setOfferItem(@Nullable WaitListOfferViewModel offerItem) {
        this.offerItem = offerItem;
    }

    /**
     * An offer row is created only when the entry has an offer and that offer carries an
     * appointment; otherwise offerItem stays null.
     */
    public WaitListEntryViewModel(@NonNull WaitListEntry waitListEntry, @Nullable Listener listener) {
        this.waitListEntry = waitListEntry;
        this.listener = listener;

        Offer currentOffer = waitListEntry.getOffer();

        if (currentOffer != null) {
            AutoWaitListAppointment appointment = currentOffer.getAppointment();

            if (appointment != null) {
                setOfferItem(new WaitListOfferViewModel(appointment, false));
            }
        }
    }

    public void acceptOffer(){
        // Reads the listener into a local before testing it. With no listener, accept does
        // nothing.
        Listener currentListener = this.listener;
        if(currentListener == null){
            return;
        }

        currentListener.onAccepted(waitListEntry);
    }

    public void declineOffer(){
        // Same pattern as acceptOffer: a null listener makes decline a no-op.
        Listener currentListener = this.listener;
        if(currentListener == null){
            return;
        }

        currentListener.onDeclined(waitListEntry);
    }

    /**
     * Returns null when the entry has no offer. An offer without a date is formatted using the
     * current time instead.
     */
    @Nullable
    public String getOfferDateText(Context context) {
        Offer offer = waitListEntry.getOffer();

        if(offer == null){
            return null;
        }

        Date offerDate = offer.getDate();

        if(offerDate == null){
            offerDate = new Date(); // use the current date so we at least get a date formatted
        }

        return AppointmentDisplayManager.getOfferExpireString(context, offerDate);
    }

    /**
     * Same null and missing-date handling as getOfferDateText, but formats through
     * getOfferExpireText with false as its third argument.
     */
    @Nullable
    public CharSequence getOfferDateTextWithTime(Context context) {
        Offer offer = waitListEntry.getOffer();

        if(offer == null){
            return null;
        }

        Date offerDate = offer.getDate();

        if(offerDate == null){
            offerDate = new Date(); // use the current date so we at least get a date formatted
        }

        return AppointmentDisplayManager.getOfferExpireText(context, offerDate, false);
    }

    public interface Listener {
        void onAccepted(@NonNull WaitListEntry waitListEntry);

        void onDeclined(@NonNull WaitListEntry waitListEntry);
    }
}
