/*
 * Holds a billing account's id, patient name and service area, filled either from an XML element
 * by parseFromXml or from a Parcel. writeToParcel and the Parcel constructor must use the same
 * field order.
 */
package epic.mychart.android.library.billing;

import android.os.Parcel;
import android.os.Parcelable;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Represents a bill account.
 */
public class Account implements IParcelable {
    private String id;
    private String patientName;
    private String serviceAreaId;
    private String serviceAreaName;

    /**
     * Instantiates an Account from the data in the Parcel {@code data}.
     * @param data the Parcel containing information for this Account
     */
    public Account(Parcel data) {
        // Reads in the order writeToParcel writes: id, patient name, service area id, service area
        // name. Reordering either side shifts every field.
        this.id = data.readString();
        this.patientName = data.readString();
        this.serviceAreaId = data.readString();
        this.serviceAreaName = data.readString();
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void parseFromXml(XmlPullParser xmlParser, String rootElementName) throws XmlPullParserException, IOException {
        // The first next() steps past the root start tag, and the loop then reads events until the
        // root's end tag.
        int eventType = xmlParser.next();

        // Loop until we've hit the end tag of the XML.
        while (XmlParser.isInsideElement(xmlParser, eventType, rootElementName)) {

            // We found an element.
            if (eventType == XmlPullParser.START_TAG) {
                // Names are lowercased with a fixed locale, so PatientName and PATIENTNAME both
                // become patientname and the match does not depend on the device locale.
                String element = XmlParser.getElementName(xmlParser).toLowerCase(Locale.US);

                // nextText reads the element's text and moves to its end tag; elements with other
                // names are passed over event by event.
                if (element.equals("patientname")) setPatientName(xmlParser.nextText());
                else if (element.equals("id")) setId(xmlParser.nextText());
                else if (element.equals("serviceareaname")) setServiceAreaName(xmlParser.nextText());
                else if (element.equals("serviceareaid")) setServiceAreaId(xmlParser.nextText());
            }

            eventType = xmlParser.next();
        }
    }

    /**
     * Instantiates a new Account.
     */
    public Account() {}

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setServiceAreaId(String serviceAreaId) {
        this.serviceAreaId = serviceAreaId;
    }

    public void setServiceAreaName(String serviceAreaName) {
        this.serviceAreaName = serviceAreaName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.patientName);
        dest.writeString(this.serviceAreaId);
        dest.writeString(this.serviceAreaName);
    }

    @Override
    public String toString() {
        // Gives only the id, and returns null when no id was set.
        return id;
    }

    /**
     * Lets Android rebuild an account from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel data) {
            return new Account(data);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
}
