/*
 * Holds an appointment location's name and time zone id, filled either from a server XML element
 * by parseFromXml or from a Parcel through CREATOR. writeToParcel and the Parcel constructor must
 * move the fields in the same order, name first and then time zone id, or each would read the
 * other's value.
 */
package epic.mychart.android.library.appointments.Models;

import android.os.Parcel;
import android.os.Parcelable;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Where an appointment takes place: the location's name and the id of its time zone.
 */
public class AppointmentLocation implements IParcelable {
    public static final Parcelable.Creator<AppointmentLocation> CREATOR = new Parcelable.Creator<AppointmentLocation>() {
        @Override
        public AppointmentLocation createFromParcel(Parcel parcel) {
            return new AppointmentLocation(parcel);
        }

        @Override
        public AppointmentLocation[] newArray(int size) {
            return new AppointmentLocation[size];
        }
    };

    private String name;
    private String timeZoneId;

    public AppointmentLocation() {
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them; a name or id that was null when
     * written comes back null.
     */
    protected AppointmentLocation(Parcel parcel) {
        name = parcel.readString();
        timeZoneId = parcel.readString();
    }

    public String getName() {
        return name;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                // Lowercasing with Locale.US makes tag matching case-insensitive and independent
                // of the device locale, so "TimeZoneId" and "TIMEZONEID" both match. Any other
                // child tag is skipped without being read.
                switch (XmlParser.getElementName(parser).toLowerCase(Locale.US)) {
                    case "name":
                        name = parser.nextText();
                        break;
                    // Both spellings fill the same field, so if the server sends both, the one
                    // that comes later wins.
                    case "timezoneid":
                    case "timezone":
                        timeZoneId = parser.nextText();
                        break;
                    default:
                        break;
                }
            }
            eventType = parser.next();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(timeZoneId);
    }
}
