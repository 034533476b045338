/*
 * Holds a visit type's id and name. parseFromXml fills them from id and name child elements. The
 * Parcel constructor and writeToParcel carry them between screens, reading and writing the two
 * strings in the same order.
 */
package epic.mychart.android.library.clinical;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import epic.mychart.android.library.custominterfaces.IParcelable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A visit type a provider can be scheduled for: its id and name.
 */
public class VisitType implements IParcelable {

    /**
     * Both start empty, so an element missing from the XML leaves "" rather than null.
     */
    private String id = "";
    private String name = "";

    public VisitType() {
    }

    /**
     * The visit type's name as the server sent it.
     */
    public String getDisplayName(Context context) {
        return name;
    }

    protected VisitType(Parcel in) {
        // Reads id then name, the order writeToParcel writes them. Swapping either side would
        // exchange the two values.
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        while (eventType != XmlPullParser.END_DOCUMENT
                && !(eventType == XmlPullParser.END_TAG && endTag.equalsIgnoreCase(parser.getName()))) {
            if (eventType == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                // Every start tag inside the element is checked, nested ones included, with names
                // compared ignoring case.
                if ("id".equalsIgnoreCase(tag)) {
                    id = parser.nextText();
                } else if ("name".equalsIgnoreCase(tag)) {
                    name = parser.nextText();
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
    }

    public static final Parcelable.Creator<VisitType> CREATOR = new Parcelable.Creator<VisitType>() {
        @Override
        public VisitType createFromParcel(Parcel in) {
            return new VisitType(in);
        }

        @Override
        public VisitType[] newArray(int size) {
            return new VisitType[size];
        }
    };
}
