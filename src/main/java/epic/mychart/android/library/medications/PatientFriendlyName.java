/*
 * Holds one medication name read from XML and carried between screens in a Parcel. parseFromXml
 * fills type and value from child elements, and the Parcel constructor and writeToParcel move both
 * strings in the same order. type starts empty, so a name without a type element reads as empty
 * text rather than null; value has no default.
 */
package epic.mychart.android.library.medications;

import android.os.Parcel;
import android.os.Parcelable;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * One patient-friendly name of a medication: its text and its type ("1" common name, "2" generic
 * name, anything else shown as it is).
 */
public class PatientFriendlyName implements IParcelable {
    private String type = "";
    private String value;

    public PatientFriendlyName() {
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        // Walks events until the parser leaves the element closed by endTag. Unknown tags are not
        // skipped, so their child elements are visited too, and a nested type or value tag would
        // still be picked up.
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                // Names are lower-cased with Locale.US, so Type, TYPE and type all match whatever
                // the device locale.
                switch (XmlParser.getElementName(parser).toLowerCase(java.util.Locale.US)) {
                    case "type": type = parser.nextText(); break;
                    case "value": value = parser.nextText(); break;
                    default: break;
                }
            }
            eventType = parser.next();
        }
    }

    /**
     * Reads the fields in the order writeToParcel writes them; changing one order without the
     * other swaps type and value.
     */
    protected PatientFriendlyName(Parcel in) {
        type = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PatientFriendlyName> CREATOR = new Parcelable.Creator<PatientFriendlyName>() {
        @Override
        public PatientFriendlyName createFromParcel(Parcel in) {
            return new PatientFriendlyName(in);
        }

        @Override
        public PatientFriendlyName[] newArray(int size) {
            return new PatientFriendlyName[size];
        }
    };
}
