/*
 * Keeps one eCheck-In step's status text, read from the Status child of its XML element and
 * carried through a Parcel as a single string. The status starts as an empty string, so a step
 * whose XML has no Status tag reports "" rather than null.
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
 * A step of an appointment's eCheck-In and its status code as the server sent it.
 */
public class ECheckInStep implements IParcelable {
    public static final Parcelable.Creator<ECheckInStep> CREATOR = new Parcelable.Creator<ECheckInStep>() {
        @Override
        public ECheckInStep createFromParcel(Parcel parcel) {
            return new ECheckInStep(parcel);
        }

        @Override
        public ECheckInStep[] newArray(int size) {
            return new ECheckInStep[size];
        }
    };

    private String status = "";

    public ECheckInStep() {
    }

    protected ECheckInStep(Parcel parcel) {
        // Reads back the single string that writeToParcel writes.
        status = parcel.readString();
    }

    public String getStatus() {
        return status;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            // Only the Status child is read, matched ignoring case, so "status" or "STATUS" also
            // count. Putting the constant first keeps the comparison from throwing if the element
            // name is null.
            if (eventType == XmlPullParser.START_TAG && "Status".equalsIgnoreCase(XmlParser.getElementName(parser))) {
                String text = parser.nextText();
                // Trims surrounding whitespace and maps a null result to "", keeping the
                // empty-string default instead of null.
                status = text == null ? "" : text.trim();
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
        dest.writeString(status);
    }
}
