/*
 * Provides the visit-guide row of a future appointment's details. update sets the title, detail
 * and button only when the guide is available, and onGuideClicked relays a tap to the listener.
 * When the Get Ready items manager creates this row, its listener is the GetReadyViewModel, which
 * implements VisitGuideListener.
 */
package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.CollectionUtil;
import com.brivitra.patientengagement.core.utilities.CollectionUtil.Predicate;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText.FormattedResourceText;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;
import epic.mychart.android.library.utilities.SessionUtil;

public class VisitGuideViewModel extends FutureDetailItemViewModel implements ActionStateHandler
{
    public interface VisitGuideListener
    {
        void onVisitGuideClicked();
    }

    @Nullable
    private VisitGuideListener listener;

    /**
     * Ignores objects that are not a VisitGuideListener, keeping any earlier listener.
     */
    @Override
    public void setListener(@Nullable Object listener)
    {
        if (listener instanceof VisitGuideListener)
        {
            this.listener = (VisitGuideListener) listener;
        }
    }

    @Override
    public void update(@NonNull AppointmentFlagsItem args)
    {
        // When the guide is unavailable, this returns before any state is set, so the row's texts
        // and button stay as they were.
        if (!isVisitGuideAvailable(args))
        {
            return;
        }

        updateState();
        restoreState();

        setTitle(new FormattedResourceText(R.string.wp_future_appointment_visit_guide_detail_title));
        setDetail(new FormattedResourceText(R.string.wp_future_appointment_visit_guide_detail_message));
        setButton(new IconTextButtonViewModel(new FormattedResourceText(R.string.wp_future_appointment_view_visit_guide_button_title), R.drawable.wp_icon_appointments_pvg));
    }

    /**
     * Admissions with zero procedures and external-organization appointments never qualify.
     * Otherwise the account must hold the visit guide value, the visit guide feature must be on,
     * and the appointment itself or any of its component appointments must have a guide.
     */
    public static boolean isVisitGuideAvailable(@NonNull AppointmentFlagsItem item)
    {
        if (item.appointment.isAdmission() && item.appointment.getProcedureCount() == 0)
        {
            return false;
        }

        if(item.appointment.isExternalOrganization())
        {
            return false;
        }

        return (SessionUtil.hasCurrentAccountValue("PATIENTVISITGUIDE")
                && SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.VISIT_GUIDE)
                && (CollectionUtil.containsWhere(item.appointment.getComponentAppointments(), new Predicate<Appointment>()
        {
            @Override
            public boolean apply(Appointment appointment)
            {
                return (appointment.hasPvg());
            }
        }) || item.appointment.hasPvg()));
    }

    public void onGuideClicked()
    {
        if (listener != null)
        {
            listener.onVisitGuideClicked();
        }
    }
}
