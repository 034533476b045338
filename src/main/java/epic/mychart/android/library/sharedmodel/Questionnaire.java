/*
 * Holds a questionnaire's id, name and completion flag, read from XML and carried between screens
 * as a Parcelable. Parsing walks child elements up to the closing tag, matching names
 * case-insensitively and ignoring others. The Parcel constructor reads the three fields in the
 * order writeToParcel writes them. Only the completion flag has a getter.
 */
package epic.mychart.android.library.sharedmodel;

import android.os.Parcel;
import android.os.Parcelable;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A questionnaire (form) attached to an appointment or surgical case, as the appointment XML lists it; read for whether the patient still has to fill it in
 * (written from its callers in the appointments package).
 */
public class Questionnaire implements IXmlParsable, Parcelable {
    private String id = "";
    private String name = "";
    /**
     * False unless the XML says "true", so a missing element counts as not filled in.
     */
    private boolean complete;

    public Questionnaire() {
    }

    protected Questionnaire(Parcel in) {
        id = in.readString();
        name = in.readString();
        // Completion travels as an int, with 1 meaning true.
        complete = in.readInt() == 1;
    }

    public static final Creator<Questionnaire> CREATOR = new Creator<Questionnaire>() {
        @Override
        public Questionnaire createFromParcel(Parcel in) {
            return new Questionnaire(in);
        }

        @Override
        public Questionnaire[] newArray(int size) {
            return new Questionnaire[size];
        }
    };

    public boolean isComplete() {
        return complete;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                // Lowercased with Locale.US so that "IsComplete" and "iscomplete" match the same
                // case.
                switch (XmlParser.getElementName(parser).toLowerCase(Locale.US)) {
                    case "id":
                        id = parser.nextText();
                        break;
                    case "name":
                        name = parser.nextText();
                        break;
                    case "iscomplete":
                    // Both spellings set the same flag. The text is trimmed, so " TRUE " reads as
                    // true and any other text as false.
                    case "iscompleted":
                        complete = Boolean.parseBoolean(parser.nextText().trim());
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
        // The order must match the Parcel constructor.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(complete ? 1 : 0);
    }
}
