package epic.mychart.android.library.sharedmodel;

import android.os.Parcel;
import android.os.Parcelable;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.customobjects.Category;

import java.io.IOException;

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

    public Department() {
    }

    protected Department(Parcel in) {
        id = in.readString();
        name = in.readString();
        specialty = in.readParcelable(Category.class.getClassLoader());
        locationText = in.readString();
        address = in.readString();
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

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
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
                    specialty = new Category();
                    specialty.parseFromXml(parser, tag);
                } else if ("locationtext".equalsIgnoreCase(tag)) {
                    locationText = parser.nextText();
                } else if ("address".equalsIgnoreCase(tag)) {
                    address = parser.nextText();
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
        dest.writeString(name);
        dest.writeParcelable(specialty, flags);
        dest.writeString(locationText);
        dest.writeString(address);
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
