/*
 * Holds one wait list appointment: its csn, its date (kept as the raw server text and as a parsed
 * Date), its own and its department's time zone, and an optional provider. parseFromXml fills it
 * from server XML and hands a non-nil Provider element to Provider's own parser. The Parcel
 * constructor and writeToParcel carry the same six fields in the same order, so both must change
 * together. A null date or time zone is still written to the parcel, using a sentinel value or a
 * null id.
 */
package epic.mychart.android.library.appointments.Models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.sharedmodel.Provider;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.Date;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * An appointment of the auto wait list: the slot an offer proposes, or the scheduled appointment a
 * wait list entry is linked to.
 */
public class AutoWaitListAppointment implements IParcelable {
    public static final Parcelable.Creator<AutoWaitListAppointment> CREATOR = new Parcelable.Creator<AutoWaitListAppointment>() {
        @Override
        public AutoWaitListAppointment createFromParcel(Parcel parcel) {
            return new AutoWaitListAppointment(parcel);
        }

        @Override
        public AutoWaitListAppointment[] newArray(int size) {
            return new AutoWaitListAppointment[size];
        }
    };

    private String csn;
    private Date date;
    private String dateText;
    private TimeZone timeZone;
    private TimeZone organizationTimeZone;
    private Provider provider;

    public AutoWaitListAppointment() {
    }

    protected AutoWaitListAppointment(Parcel parcel) {
        csn = parcel.readString();
        long time = parcel.readLong();
        // writeLong cannot carry null, so Long.MIN_VALUE stands for "no date" and is turned back
        // into null here.
        date = time == Long.MIN_VALUE ? null : new Date(time);
        dateText = parcel.readString();
        // Time zones travel as their id strings and are rebuilt through readTimeZone. A null id
        // becomes a null TimeZone.
        timeZone = readTimeZone(parcel.readString());
        organizationTimeZone = readTimeZone(parcel.readString());
        provider = parcel.readParcelable(Provider.class.getClassLoader());
    }

    @Nullable
    private static TimeZone readTimeZone(@Nullable String id) {
        return id == null || id.isEmpty() ? null : TimeZone.getTimeZone(id);
    }

    public String getCsn() {
        return csn;
    }

    @Nullable
    public Date getDate() {
        return date;
    }

    public String getDateText() {
        return dateText;
    }

    /**
     * The appointment's own time zone (null when the server sent none).
     */
    @Nullable
    public TimeZone getTimeZone() {
        return timeZone;
    }

    /**
     * The time zone of the department (organization) where the appointment takes place.
     */
    @Nullable
    public TimeZone getOrganizationTimeZone() {
        return organizationTimeZone;
    }

    @Nullable
    public Provider getProvider() {
        return provider;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                // Lowercasing with Locale.US gives case-insensitive matching that does not depend
                // on the device locale.
                String name = XmlParser.getElementName(parser).toLowerCase(java.util.Locale.US);
                switch (name) {
                    case "csn":
                        csn = parser.nextText();
                        break;
                    case "date":
                    // Both tags set the raw text and the Date parsed from it, so getDateText and
                    // getDate come from the same server value. A later date tag overwrites an
                    // earlier one.
                    case "datetime":
                        dateText = parser.nextText();
                        date = DateUtil.parseDateTime(dateText);
                        break;
                    case "timezone":
                        timeZone = readTimeZone(parser.nextText());
                        break;
                    case "departmenttimezone":
                    case "organizationtimezone":
                        organizationTimeZone = readTimeZone(parser.nextText());
                        break;
                    case "provider":
                        // A nil Provider element leaves provider null. Otherwise the Provider
                        // parser consumes events up to its "Provider" end tag before this loop
                        // continues.
                        if (!XmlParser.isNil(parser)) {
                            provider = new Provider();
                            provider.parseFromXml(parser, "Provider");
                        }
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
        dest.writeString(csn);
        // Writes the same Long.MIN_VALUE sentinel the Parcel constructor turns back into a null
        // date.
        dest.writeLong(date == null ? Long.MIN_VALUE : date.getTime());
        dest.writeString(dateText);
        dest.writeString(timeZone == null ? null : timeZone.getID());
        dest.writeString(organizationTimeZone == null ? null : organizationTimeZone.getID());
        // writeParcelable records the class name before the provider, or a null marker when
        // provider is null. The constructor's readParcelable then returns null in that case.
        dest.writeParcelable(provider, flags);
    }
}
