/*
 * Models one wait list offer: its id, status, offer date, the proposed AutoWaitListAppointment and
 * the user who responded. parseFromXml reads server XML and hands the nested appointment and
 * responding user elements to those classes' own parsers. The Parcel constructor and writeToParcel
 * carry those five fields in the same order. The link to the owning WaitListEntry is neither
 * parsed nor parcelled here; the package-private setter is how the entry attaches it.
 */
package epic.mychart.android.library.appointments.Models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.Date;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * An earlier slot offered to a patient on the auto wait list, with its status and the appointment
 * it proposes.
 */
public class Offer implements IParcelable {

    /**
     * Each status carries the integer the server uses for it. That integer, not the ordinal, is
     * what gets parsed and parcelled, so the constants can be reordered without changing the data.
     */
    public enum OfferStatus {
        Unknown(0),
        Active(1),
        Accepted(2),
        Declined(3),
        Expired(4),
        Deleted(5),
        Unavailable(6);

        private final int value;

        OfferStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * A linear search over the constants. Any number without a matching constant gives Unknown
         * instead of throwing: 3 gives Declined, while 9 or -1 gives Unknown. The built-in
         * valueOf(String) is still available alongside this overload.
         */
        public static OfferStatus valueOf(int value) {
            for (OfferStatus status : values()) {
                if (status.value == value) {
                    return status;
                }
            }
            return Unknown;
        }
    }

    public static final Parcelable.Creator<Offer> CREATOR = new Parcelable.Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel parcel) {
            return new Offer(parcel);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };

    private String id;
    /**
     * Defaults to Unknown so the status is never null, even when the XML has no Status tag;
     * writeToParcel calls getValue on it unconditionally.
     */
    private OfferStatus status = OfferStatus.Unknown;
    private Date date;
    private AutoWaitListAppointment appointment;
    private RespondingMyChartUser respondingUser;
    /**
     * The entry this offer belongs to; set by the entry that reads or restores it.
     */
    private WaitListEntry waitListEntry;

    public Offer() {
    }

    protected Offer(Parcel parcel) {
        id = parcel.readString();
        // The status travels as its server integer and is mapped back through valueOf(int).
        status = OfferStatus.valueOf(parcel.readInt());
        long time = parcel.readLong();
        // Long.MIN_VALUE is the sentinel writeToParcel uses for a missing date.
        date = time == Long.MIN_VALUE ? null : new Date(time);
        appointment = parcel.readParcelable(AutoWaitListAppointment.class.getClassLoader());
        respondingUser = parcel.readParcelable(RespondingMyChartUser.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public OfferStatus getStatus() {
        return status;
    }

    @Nullable
    public Date getDate() {
        return date;
    }

    @Nullable
    public AutoWaitListAppointment getAppointment() {
        return appointment;
    }

    @Nullable
    public RespondingMyChartUser getRespondingUser() {
        return respondingUser;
    }

    @Nullable
    public WaitListEntry getWaitListEntry() {
        return waitListEntry;
    }

    void setWaitListEntry(WaitListEntry waitListEntry) {
        this.waitListEntry = waitListEntry;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = XmlParser.getElementName(parser).toLowerCase(Locale.US);
                switch (name) {
                    case "id":
                        id = parser.nextText();
                        break;
                    case "status":
                        try {
                            // The text is trimmed before parsing. "2" gives Accepted, "7" gives
                            // Unknown through valueOf, and non-numeric text such as "abc" is
                            // caught and also gives Unknown.
                            status = OfferStatus.valueOf(Integer.parseInt(parser.nextText().trim()));
                        } catch (NumberFormatException e) {
                            status = OfferStatus.Unknown;
                        }
                        break;
                    case "date":
                    case "offerdate":
                        date = DateUtil.parseDateTime(parser.nextText());
                        break;
                    case "appointment":
                        if (!XmlParser.isNil(parser)) {
                            appointment = new AutoWaitListAppointment();
                            // Passes the element's own name as the end tag, so the child parser
                            // stops where this element closes, whatever case the server used. A
                            // nil element leaves the field null.
                            appointment.parseFromXml(parser, XmlParser.getElementName(parser));
                        }
                        break;
                    case "respondinguser":
                        if (!XmlParser.isNil(parser)) {
                            respondingUser = new RespondingMyChartUser();
                            // Works the same way as the appointment case: a nil element leaves
                            // respondingUser null, and otherwise the child reads up to its own
                            // closing tag.
                            respondingUser.parseFromXml(parser, XmlParser.getElementName(parser));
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
        dest.writeString(id);
        // Writes the status's server integer, matching the constructor's OfferStatus.valueOf(int).
        dest.writeInt(status.getValue());
        dest.writeLong(date == null ? Long.MIN_VALUE : date.getTime());
        dest.writeParcelable(appointment, flags);
        dest.writeParcelable(respondingUser, flags);
    }
}
