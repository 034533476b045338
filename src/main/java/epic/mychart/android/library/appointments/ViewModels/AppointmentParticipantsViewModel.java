/*
 * Builds the video-visit participants row for a future appointment's details. The constructor sets
 * the title, a detail message listing invited guests, and a button whose label depends on whether
 * guests may be invited, then calls updateState and restoreState once those are in place. Taps
 * reach openAppointment, which hands the same appointment to an optional selection listener. The
 * static hasVideoParticipants and the instance hasParticipants test the same condition.
 */
package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.customobjects.DisplayText.FormattedResourceText;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;

import java.util.ArrayList;

public class AppointmentParticipantsViewModel extends FutureDetailItemViewModel
{
    public interface AppointmentSelectionListener
    {
        void onAppointmentSelected(@NonNull Appointment appointment);
    }

    /**
     * Null when no listener was given, in which case taps do nothing.
     */
    @Nullable
    private final AppointmentSelectionListener listener;

    @NonNull
    private final Appointment appointment;

    public AppointmentParticipantsViewModel(@NonNull Appointment appointment, @Nullable AppointmentSelectionListener listener)
    {
        this.listener = listener;
        this.appointment = appointment;

        addParticipantItems(appointment);
        updateState();
        restoreState();
    }

    /**
     * Returns the no-guests message when the invited-guest list is empty. Otherwise it joins every
     * guest name in list order and passes the result as the single format argument of the
     * has-guests message.
     */
    private static DisplayText buildParticipantsMessage(Appointment appointment)
    {
        if(appointment.getVideoVisitInvitedGuests().isEmpty())
        {
            return new FormattedResourceText(R.string.wp_future_appointment_vv_participants_detail_message_no_guests);
        }
        else
        {
            StringBuilder participantsBuilder = new StringBuilder();
            boolean isFirst = true;

            ArrayList<String> guests = appointment.getVideoVisitInvitedGuests();

            // Check if any of the guests contain a comma. If they do, use a semicolon as the delimiter instead of commas.
            boolean useSemicolon = false;
            for (String guest : guests)
            {
                if(guest.contains(","))
                {
                    useSemicolon = true;
                    break;
                }
            }

            // Example: guests Ann and Bo give "Ann, Bo". Guests Ann and "Lee, Jr." give "Ann; Lee,
            // Jr.", because a comma in any one name switches every separator to a semicolon.
            for(String guest : guests)
            {
                // For the first participant, don't put a leading comma or semi-colon
                if(isFirst)
                {
                    isFirst = false;
                }
                else
                {
                    // For every participant after the first, insert a comma or semi-colon to separate the participants.
                    if(useSemicolon)
                    {
                        participantsBuilder.append("; ");
                    }
                    else
                    {
                        participantsBuilder.append(", ");
                    }
                }
                participantsBuilder.append(guest);
            }

            return new FormattedResourceText(R.string.wp_future_appointment_vv_participants_detail_message_has_guests, participantsBuilder.toString());
        }
    }

    /**
     * True when guests can be invited or at least one is already invited; an appointment with
     * neither has nothing for this row to show.
     */
    public static boolean hasVideoParticipants(@NonNull Appointment appointment)
    {
        return (appointment.canInviteVideoVisitGuests() ||
            (!appointment.getVideoVisitInvitedGuests().isEmpty()));
    }

    private void addParticipantItems(@NonNull Appointment appointment)
    {
        setTitle(new FormattedResourceText(R.string.wp_video_visit_participants_title));
        setDetail(buildParticipantsMessage(appointment));

        FormattedResourceText buttonTitle;
        // Uses the invite wording only when inviting is allowed; otherwise the button label only
        // offers to show the participants.
        if(appointment.canInviteVideoVisitGuests())
        {
            buttonTitle = new FormattedResourceText(R.string.wp_future_appointment_show_invite_participants_message);
        }
        else
        {
            buttonTitle = new FormattedResourceText(R.string.wp_future_appointment_show_participants_message);
        }
        setButton(new IconTextButtonViewModel(buttonTitle, R.drawable.wp_icon_vv_participants));
    }

    public boolean hasParticipants()
    {
        return (appointment.canInviteVideoVisitGuests() || !appointment.getVideoVisitInvitedGuests().isEmpty());
    }

    public void openAppointment()
    {
        if(listener != null)
        {
            listener.onAppointmentSelected(appointment);
        }
    }
}
