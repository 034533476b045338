/*
 * Represents a wait list entry built from XML or from a Parcel. Every offer attached through
 * setOffer, from either path, gets a back-link to this entry, so the offer can reach its entry.
 * compareTo sorts entries by their offer's date, earliest first, with entries whose offer or offer
 * date is missing placed last. writeToParcel and the Parcel constructor move the fields in the
 * same fixed order.
 */
package epic.mychart.android.library.appointments.Models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A patient's place on the auto wait list: the appointment it is linked to (none for a standalone
 * wait list), its organization, and the latest offer made from it. Entries order by their offer's
 * date, entries without a dated offer last.
 */
public class WaitListEntry implements IParcelable, Comparable<WaitListEntry> {
    public static final Parcelable.Creator<WaitListEntry> CREATOR = new Parcelable.Creator<WaitListEntry>() {
        @Override
        public WaitListEntry createFromParcel(Parcel parcel) {
            return new WaitListEntry(parcel);
        }

        @Override
        public WaitListEntry[] newArray(int size) {
            return new WaitListEntry[size];
        }
    };

    private String csn;
    /**
     * Stays false unless the XML holds "true" in any letter case.
     */
    private boolean extended;
    private OrganizationInfo organizationInfo;
    private AutoWaitListAppointment appointment;
    private Offer offer;

    public WaitListEntry() {
    }

    protected WaitListEntry(Parcel parcel) {
        csn = parcel.readString();
        // The boolean travels as an int, 1 for true and 0 for false, matching writeToParcel.
        extended = parcel.readInt() == 1;
        organizationInfo = parcel.readParcelable(OrganizationInfo.class.getClassLoader());
        appointment = parcel.readParcelable(AutoWaitListAppointment.class.getClassLoader());
        // Goes through setOffer rather than assigning the field, so an offer restored from a
        // Parcel gets its back-link to this entry again.
        setOffer((Offer) parcel.readParcelable(Offer.class.getClassLoader()));
    }

    public String getCsn() {
        return csn;
    }

    /**
     * Whether the wait list extends beyond its linked appointment's department.
     */
    public boolean isExtended() {
        return extended;
    }

    @Nullable
    public OrganizationInfo getOrganizationInfo() {
        return organizationInfo;
    }

    /**
     * The appointment the entry is linked to; null for a standalone wait list.
     */
    @Nullable
    public AutoWaitListAppointment getAppointment() {
        return appointment;
    }

    @Nullable
    public Offer getOffer() {
        return offer;
    }

    /**
     * The only place offer is assigned, so every attached offer is linked back; a null offer just
     * clears the field.
     */
    private void setOffer(@Nullable Offer offer) {
        this.offer = offer;
        if (offer != null) {
            offer.setWaitListEntry(this);
        }
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = XmlParser.getElementName(parser).toLowerCase(Locale.US);
                switch (name) {
                    case "csn":
                        csn = parser.nextText();
                        break;
                    case "isextended":
                        // The text is trimmed before parsing, so " true " and "True" give true
                        // while "1" or "yes" give false.
                        extended = Boolean.parseBoolean(parser.nextText().trim());
                        break;
                    case "organization":
                    // Both element names fill organizationInfo; a nil element leaves the field as
                    // it was.
                    case "orginfo":
                        if (!XmlParser.isNil(parser)) {
                            organizationInfo = new OrganizationInfo();
                            organizationInfo.parseFromXml(parser, XmlParser.getElementName(parser));
                        }
                        break;
                    case "appointment":
                        if (!XmlParser.isNil(parser)) {
                            appointment = new AutoWaitListAppointment();
                            appointment.parseFromXml(parser, XmlParser.getElementName(parser));
                        }
                        break;
                    case "offer":
                        if (!XmlParser.isNil(parser)) {
                            Offer parsed = new Offer();
                            // The offer is parsed fully before setOffer links it, and it reads up
                            // to its own closing tag.
                            parsed.parseFromXml(parser, XmlParser.getElementName(parser));
                            setOffer(parsed);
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
    public int compareTo(@NonNull WaitListEntry other) {
        // Example: if this entry's offer has a date and the other entry has no offer, compareTo
        // returns -1 and the reverse call returns 1; two undated entries compare as 0.
        java.util.Date mine = offer == null ? null : offer.getDate();
        java.util.Date theirs = other.offer == null ? null : other.offer.getDate();
        if (mine == null) {
            return theirs == null ? 0 : 1;
        }
        if (theirs == null) {
            return -1;
        }
        // When both dates exist, the result is Date order, so an earlier offer sorts first.
        return mine.compareTo(theirs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(csn);
        dest.writeInt(extended ? 1 : 0);
        dest.writeParcelable(organizationInfo, flags);
        dest.writeParcelable(appointment, flags);
        // A null organization, appointment or offer is written as null and comes back null from
        // readParcelable.
        dest.writeParcelable(offer, flags);
    }
}
