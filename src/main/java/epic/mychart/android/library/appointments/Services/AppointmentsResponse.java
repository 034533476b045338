/*
 * Collects one server response's appointments, its wait list entries and its incremental-loading
 * trackers. Each list element is handed to XmlParser.readList with its item tag, and the results
 * are appended to final lists that start empty, so the getters never return null. Unlike the model
 * classes, parseFromXml looks at the parser's current event first instead of skipping it.
 */
package epic.mychart.android.library.appointments.Services;

import androidx.annotation.NonNull;

import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.WaitListEntry;
import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.sharedmodel.IncrementalLoadingTracker;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A list of appointments from the server (future or past), with the wait list entries that came
 * with them and, for paged lists, where each organization's next page starts.
 */
public class AppointmentsResponse implements IXmlParsable {
    private final List<Appointment> appointments = new ArrayList<>();
    private final List<WaitListEntry> waitListEntries = new ArrayList<>();
    private final List<IncrementalLoadingTracker> incrementalLoadingTrackers = new ArrayList<>();

    @NonNull
    public List<Appointment> getAppointments() {
        return appointments;
    }

    @NonNull
    public List<WaitListEntry> getWaitListEntries() {
        return waitListEntries;
    }

    @NonNull
    public List<IncrementalLoadingTracker> getIncrementalLoadingTrackers() {
        return incrementalLoadingTrackers;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        // Uses the current event instead of calling next(), so an element the parser already rests
        // on is examined too.
        int eventType = parser.getEventType();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = XmlParser.getElementName(parser);
                switch (name.toLowerCase(Locale.US)) {
                    case "appointments":
                        // addAll means repeated Appointments elements, or a second parseFromXml
                        // call on the same object, add to the list rather than replacing it.
                        appointments.addAll(XmlParser.readList(parser, "Appointment", name, Appointment.class).getObjectList());
                        break;
                    case "waitlistentries":
                        waitListEntries.addAll(XmlParser.readList(parser, "WaitListEntry", name, WaitListEntry.class).getObjectList());
                        break;
                    case "nextappointmentmap":
                        // Items of the NextAppointmentMap element are read as
                        // IncrementalLoadingTracker objects.
                        incrementalLoadingTrackers.addAll(XmlParser.readList(parser, "IncrementalLoadingTracker", name, IncrementalLoadingTracker.class).getObjectList());
                        break;
                    default:
                        break;
                }
            }
            eventType = parser.next();
        }
    }
}
