/*
 * Holds one department as read from server XML and passed between screens as a Parcelable.
 * parseFromXml walks the elements up to the closing tag, matching names case-insensitively and
 * keeping defaults for anything missing. writeToParcel and the Parcel constructor write and read
 * the same fields in the same order, so both must change together when a field is added.
 * Coordinates are kept as two doubles with NaN meaning unknown, and hasCoordinates records whether
 * both arrived, so getLatLng can return null rather than a point built from NaN.
 */
package epic.mychart.android.library.sharedmodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.customobjects.Category;

import java.io.IOException;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A department (clinic) of the organization: its id, name, specialty, location and address.
 */
public class Department implements IParcelable {

    private String id = "";
    private String name = "";
    private Category specialty = new Category();
    private String locationText = "";
    private String address = "";
    private String phone = "";
    private String timeZoneId = "";
    /**
     * NaN until parsed. NaN is the marker for a value that was not sent or was unreadable, and
     * hasCoordinates is computed from it.
     */
    private double latitude = Double.NaN;
    private double longitude = Double.NaN;
    /**
     * True only once both latitude and longitude hold numbers.
     */
    private boolean hasCoordinates;
    /**
     * Default rank, used when the element is missing or is not an integer.
     */
    private int priority = 100;
    /**
     * Both flags default to allowed, so a department whose XML omits them permits them.
     */
    private boolean preadmissionAllowed = true;
    private boolean featureAllowed = true;
    private boolean videoVisitDisabled;
    private String iBeaconUuid = "";
    private String iBeaconMajor = "";
    private String iBeaconMinor = "";

    public Department() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Booleans travel as ints, where
     * 1 means true.
     */
    protected Department(Parcel in) {
        id = in.readString();
        name = in.readString();
        specialty = in.readParcelable(Category.class.getClassLoader());
        locationText = in.readString();
        address = in.readString();
        phone = in.readString();
        timeZoneId = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        hasCoordinates = in.readInt() == 1;
        priority = in.readInt();
        preadmissionAllowed = in.readInt() == 1;
        featureAllowed = in.readInt() == 1;
        videoVisitDisabled = in.readInt() == 1;
        iBeaconUuid = in.readString();
        iBeaconMajor = in.readString();
        iBeaconMinor = in.readString();
    }

    public String getName() {
        return name;
    }

    public Category getSpecialty() {
        return specialty;
    }

    /** How the department describes where it is (building, floor...). */
    public String getLocationText() {
        return locationText;
    }

    /** The department's street address. */
    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    /** The department's own time zone; null when the server sent none. */
    @Nullable
    public TimeZone getTimeZone() {
        // Blank or whitespace-only ids give null. A non-blank id that TimeZone does not recognise,
        // such as "Mars/Base", comes back as GMT rather than null.
        return timeZoneId == null || timeZoneId.trim().isEmpty() ? null : TimeZone.getTimeZone(timeZoneId.trim());
    }

    /** Where the department is on the map; null when the server sent no coordinates. */
    @Nullable
    public LatLng getLatLng() {
        return hasCoordinates ? new LatLng(latitude, longitude) : null;
    }

    /** Sort rank among departments (lower first); 100 when the server sent none. */
    public int getPriority() {
        return priority;
    }

    public boolean isPreadmissionAllowed() {
        return preadmissionAllowed;
    }

    public boolean isFeatureAllowed() {
        return featureAllowed;
    }

    public boolean isVideoVisitDisabled() {
        return videoVisitDisabled;
    }

    /** The arrival beacon of the department (UUID, major and minor), empty when it has none. */
    public String getIBeaconUuid() {
        return iBeaconUuid;
    }

    public String getIBeaconMajor() {
        return iBeaconMajor;
    }

    public String getIBeaconMinor() {
        return iBeaconMinor;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        // Starts after the opening tag and stops at the matching end tag or the end of the
        // document, whichever comes first. Unknown elements are stepped over event by event, so
        // elements nested inside them are still matched against the names below.
        int eventType = parser.next();
        while (eventType != XmlPullParser.END_DOCUMENT
                && !(eventType == XmlPullParser.END_TAG && endTag.equalsIgnoreCase(parser.getName()))) {
            if (eventType == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                if ("id".equalsIgnoreCase(tag)) {
                    id = parser.nextText();
                } else if ("name".equalsIgnoreCase(tag)) {
                    name = parser.nextText();
                } else if ("specialty".equalsIgnoreCase(tag)) {
                    // A fresh Category is parsed into, reading up to this element's own end tag so
                    // the loop resumes after it.
                    specialty = new Category();
                    specialty.parseFromXml(parser, tag);
                } else if ("locationtext".equalsIgnoreCase(tag)) {
                    locationText = parser.nextText();
                } else if ("address".equalsIgnoreCase(tag)) {
                    address = parser.nextText();
                } else if ("phone".equalsIgnoreCase(tag) || "phonenumber".equalsIgnoreCase(tag)) {
                    phone = parser.nextText();
                } else if ("timezone".equalsIgnoreCase(tag)) {
                    timeZoneId = parser.nextText();
                } else if ("latitude".equalsIgnoreCase(tag)) {
                    latitude = parseDouble(parser.nextText());
                    // Recomputed on both elements, so their order does not matter. With latitude
                    // "41.2" first, hasCoordinates stays false until longitude "-89.4" arrives,
                    // then becomes true. An unreadable value later turns it false again.
                    hasCoordinates = !Double.isNaN(latitude) && !Double.isNaN(longitude);
                } else if ("longitude".equalsIgnoreCase(tag)) {
                    longitude = parseDouble(parser.nextText());
                    hasCoordinates = !Double.isNaN(latitude) && !Double.isNaN(longitude);
                } else if ("priority".equalsIgnoreCase(tag)) {
                    // Non-numeric text such as "" or "high" resets the priority to 100 instead of
                    // failing the parse.
                    try {
                        priority = Integer.parseInt(parser.nextText().trim());
                    } catch (NumberFormatException e) {
                        priority = 100;
                    }
                } else if ("ispreadmissionallowed".equalsIgnoreCase(tag)) {
                    // Boolean.parseBoolean is true only for "true" in any letter case. Any other
                    // text, including empty text, turns these flags false even though they default
                    // to true.
                    preadmissionAllowed = Boolean.parseBoolean(parser.nextText().trim());
                } else if ("isfeatureallowed".equalsIgnoreCase(tag)) {
                    featureAllowed = Boolean.parseBoolean(parser.nextText().trim());
                } else if ("isvideovisitdisabled".equalsIgnoreCase(tag)) {
                    videoVisitDisabled = Boolean.parseBoolean(parser.nextText().trim());
                } else if ("ibeaconuuid".equalsIgnoreCase(tag)) {
                    iBeaconUuid = parser.nextText();
                } else if ("ibeaconmajor".equalsIgnoreCase(tag)) {
                    iBeaconMajor = parser.nextText();
                } else if ("ibeaconminor".equalsIgnoreCase(tag)) {
                    iBeaconMinor = parser.nextText();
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
        // The field order here is the Parcel format the constructor reads back, so reorder both
        // together.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeParcelable(specialty, flags);
        dest.writeString(locationText);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(timeZoneId);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(hasCoordinates ? 1 : 0);
        dest.writeInt(priority);
        dest.writeInt(preadmissionAllowed ? 1 : 0);
        dest.writeInt(featureAllowed ? 1 : 0);
        dest.writeInt(videoVisitDisabled ? 1 : 0);
        dest.writeString(iBeaconUuid);
        dest.writeString(iBeaconMajor);
        dest.writeString(iBeaconMinor);
    }

    /**
     * Unreadable text becomes NaN, so it is treated the same as an absent coordinate.
     */
    private static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    public static final Parcelable.Creator<Department> CREATOR = new Parcelable.Creator<Department>() {
        @Override
        public Department createFromParcel(Parcel in) {
            return new Department(in);
        }

        @Override
        public Department[] newArray(int size) {
            return new Department[size];
        }
    };
}
