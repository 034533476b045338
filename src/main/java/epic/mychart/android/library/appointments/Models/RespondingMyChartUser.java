/*
 * Holds the name of the account that answered a wait list offer, filled either from XML by
 * parseFromXml or from a Parcel through CREATOR. writeToParcel writes the single field that the
 * Parcel constructor reads back.
 */
package epic.mychart.android.library.appointments.Models;

import android.os.Parcel;
import android.os.Parcelable;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The account that answered a wait list offer.
 */
public class RespondingMyChartUser implements IParcelable {
    public static final Parcelable.Creator<RespondingMyChartUser> CREATOR = new Parcelable.Creator<RespondingMyChartUser>() {
        @Override
        public RespondingMyChartUser createFromParcel(Parcel parcel) {
            return new RespondingMyChartUser(parcel);
        }

        @Override
        public RespondingMyChartUser[] newArray(int size) {
            return new RespondingMyChartUser[size];
        }
    };

    private String name;

    public RespondingMyChartUser() {
    }

    protected RespondingMyChartUser(Parcel parcel) {
        // Reads the one string that writeToParcel wrote, so both sides must stay in step if a
        // field is added.
        name = parcel.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        // The first next() steps past the current event, so the parser is expected to rest on this
        // element's start tag when the method is called.
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            // The tag is matched case-insensitively and any other element is ignored; if Name
            // appears twice, the later text wins.
            if (eventType == XmlPullParser.START_TAG && "Name".equalsIgnoreCase(XmlParser.getElementName(parser))) {
                name = parser.nextText();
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
    }
}
