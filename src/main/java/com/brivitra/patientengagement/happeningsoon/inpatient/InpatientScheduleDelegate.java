/*
 * Loads an inpatient's schedule for a window around today, stores the sections built from it, and
 * opens a detail popover for a tapped event based on the event's type. The events field stays null
 * until a request succeeds, unless the delegate is rebuilt from a parcel. confirm reports success
 * only when a schedule is actually present in the response; a missing encounter, an empty response
 * or a web service error all run the failure callback. Parcelable support writes the encounter
 * context, then the sections, so the delegate can travel in fragment arguments with its loaded
 * data.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.happeningsoon.HappeningSoonRequests;
import com.brivitra.patientengagement.happeningsoon.inpatient.fragments.AppointmentDetailsFragment;
import com.brivitra.patientengagement.happeningsoon.inpatient.fragments.MedAdminDetailsFragment;
import com.brivitra.patientengagement.happeningsoon.inpatient.fragments.TaskDetailsFragment;
import com.brivitra.patientengagement.happeningsoon.inpatient.fragments.UserEventDetailsFragment;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.HappeningSoonEvent;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.ScheduleContainer;
import com.brivitra.patientengagement.happeningsoon.interfaces.HappeningSoonEventItem;
import com.brivitra.patientengagement.happeningsoon.interfaces.HappeningSoonItems;
import com.brivitra.patientengagement.happeningsoon.models.HappeningSoonData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class InpatientScheduleDelegate implements HappeningSoonItems, Parcelable {

    private ArrayList<HappeningSoonData> events;
    private EncounterContext encounterContext;

    public InpatientScheduleDelegate(EncounterContext encounterContext) {
        this.encounterContext = encounterContext;
    }

    @Override
    public void confirm(final Runnable onSuccess, final Runnable onFailure, final Context context) {
        // The window runs from the start of yesterday to the start of the day after tomorrow. If
        // today begins at midnight on day D, the request covers D-1 00:00 up to D+2 00:00.
        Date now = DateUtil.getBeginningOfDay(new Date());
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        cal.add(Calendar.DAY_OF_MONTH, -1);

        final Date yesterday = cal.getTime();
        // The calendar is reset to today before adding days, so the end date is counted from today
        // and not from yesterday.
        cal.setTime(now);
        cal.add(Calendar.DAY_OF_MONTH, 2);
        final Date twoDaysFromNow = cal.getTime();
        // Without an encounter, no request is made and the failure callback runs.
        if (encounterContext.getEncounter() != null) {
            String csnIdString = encounterContext.getEncounter().getIdentifier();
            String csnTypeString = encounterContext.getEncounter().getUniversalIdentifier();
            // The encounter's identifier and universal identifier are both sent with the date
            // range.
            HappeningSoonRequests.getInstance().getInpatientSchedule(encounterContext, csnIdString, csnTypeString, yesterday, twoDaysFromNow)
                    .setCompleteListener(new CompleteListener() {
                        @Override
                        public void onWebServiceComplete(Object result) {
                            // The result is cast without a type check, so the request must deliver
                            // a ScheduleContainer or null.
                            ScheduleContainer scheduleContainer = (ScheduleContainer) result;
                            if (scheduleContainer != null && scheduleContainer.getSchedule() != null) {
                                // Events are stored before onSuccess runs, so the success callback
                                // can read them through getEvents.
                                events = scheduleContainer.getSchedule().buildSections(context);
                                onSuccess.run();
                            } else {
                                onFailure.run();
                            }
                        }
                    }).setErrorListener(new ErrorListener() {
                @Override
                public void onWebServiceError(WebServiceException webServiceException) {
                    // Any web service error is reported only as a failure, without passing the
                    // exception on.
                    onFailure.run();
                }
            }).run();
        } else {
            onFailure.run();
        }
    }

    @Override
    public ArrayList<HappeningSoonData> getEvents() {
        return events;
    }

    @Override
    public void bind(HappeningSoonEventItem item, ComponentHost componentHost) {
        // The item is cast without a type check, so only HappeningSoonEvent items may be passed
        // in.
        HappeningSoonEvent event = (HappeningSoonEvent) item;
        if (event == null) return;

        // The popup fragment is created even when there is no host, so an unsupported type throws
        // regardless.
        final Fragment popFrag = createPopupFragment(event);
        if (componentHost != null) {
            componentHost.launchComponentFragment(popFrag, NavigationType.INFORMATION_POPOVER);
        }
    }

    private Fragment createPopupFragment(HappeningSoonEvent event) {
        // All three appointment-like types share the appointment detail view.
        switch (event.getType()) {
            case SURGERY:
            case HOV_APPOINTMENT:
            case APPOINTMENT:
                return AppointmentDetailsFragment.newInstance(encounterContext, event);
            case USER_EVENT:
                return UserEventDetailsFragment.newInstance(encounterContext, event);
            case NURSING_TASK:
                return TaskDetailsFragment.newInstance(encounterContext, event);
            case MEDICATION_ADMINISTRATION:
                return MedAdminDetailsFragment.newInstance(encounterContext, event);
            default:
                // Reached when the type matches none of the cases above, which ends the tap with
                // an exception.
                throw new IllegalStateException("Unable to create popup for schedule event with no type");
        }
    }

    @Override
    public Boolean isEligible(HappeningSoonEventItem event) {
        // A null event is the only input that returns false; every type, including unlisted ones,
        // returns true below.
        if (event == null) {
            return false;
        }

        HappeningSoonEvent event1 = (HappeningSoonEvent) event;
        switch (event1.getType()) {
            case SURGERY:
            case HOV_APPOINTMENT:
            case APPOINTMENT:
                return true;
            case USER_EVENT:
                return true;
            case NURSING_TASK:
                return true;
            case MEDICATION_ADMINISTRATION:
                return true;
            default:
                return true;
        }
    }

    /*
    Parcelable
     */

    protected InpatientScheduleDelegate(Parcel in) {
        // Fields are read in the same order writeToParcel writes them: the encounter context
        // first, then the section list.
        encounterContext = in.readParcelable(EncounterContext.class.getClassLoader());
        events = new ArrayList<>();
        // Sections are rebuilt with HappeningSoonData's creator into a new list.
        in.readTypedList(events, HappeningSoonData.CREATOR);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(encounterContext, flags);
        // The sections are written as a typed list, matching readTypedList in the parcel
        // constructor.
        dest.writeTypedList(events);
    }

    /**
     * The creator is what lets getParcelable rebuild the delegate from a Bundle.
     */
    public static final Creator<InpatientScheduleDelegate> CREATOR = new Creator<InpatientScheduleDelegate>() {
        @Override
        public InpatientScheduleDelegate createFromParcel(Parcel in) {
            // Delegates to the protected parcel constructor, which restores both fields.
            return new InpatientScheduleDelegate(in);
        }

        @Override
        public InpatientScheduleDelegate[] newArray(int size) {
            return new InpatientScheduleDelegate[size];
        }
    };
}
