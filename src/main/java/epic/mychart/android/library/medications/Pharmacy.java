/*
 * Holds a pharmacy's name, phone number, address and external flag, filled from XML by
 * parseFromXml and moved between screens through a Parcel. Parsing and parceling touch the same
 * four fields. The Parcel constructor must read them in the order writeToParcel writes them: three
 * strings, then one byte.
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
 * The pharmacy a medication is filled at: its name, phone number and address, and whether it
 * belongs to an outside organization.
 */
public class Pharmacy implements IParcelable {
    private String name;
    private String phoneNumber;
    private String address;
    /**
     * False unless an isExternal element says otherwise.
     */
    private boolean external;

    public Pharmacy() {
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public boolean isExternal() {
        return external;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                switch (XmlParser.getElementName(parser).toLowerCase(java.util.Locale.US)) {
                    case "name": name = parser.nextText(); break;
                    // Both phoneNumber and phone tags feed the same field; if both appear, the
                    // later one wins.
                    case "phonenumber":
                    case "phone": phoneNumber = parser.nextText(); break;
                    case "address": address = parser.nextText(); break;
                    // Boolean.parseBoolean gives true only for the text true in any letter case.
                    // The text is not trimmed, so " true" or 1 reads as false.
                    case "isexternal": external = Boolean.parseBoolean(parser.nextText()); break;
                    default: break;
                }
            }
            eventType = parser.next();
        }
    }

    protected Pharmacy(Parcel in) {
        name = in.readString();
        phoneNumber = in.readString();
        address = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        external = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phoneNumber);
        dest.writeString(address);
        dest.writeByte((byte) (external ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Pharmacy> CREATOR = new Parcelable.Creator<Pharmacy>() {
        @Override
        public Pharmacy createFromParcel(Parcel in) {
            return new Pharmacy(in);
        }

        @Override
        public Pharmacy[] newArray(int size) {
            return new Pharmacy[size];
        }
    };
}
