package epic.mychart.android.library.medications;

import androidx.annotation.NonNull;

import epic.mychart.android.library.custominterfaces.IXmlParsable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A medication of the patient's list: its name, and whether the list holds it more than once.
 */
public class Medication implements IXmlParsable {

    private String name = "";
    private boolean duplicate;

    public boolean isDuplicate() {
        return duplicate;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        while (eventType != XmlPullParser.END_DOCUMENT
                && !(eventType == XmlPullParser.END_TAG && endTag.equalsIgnoreCase(parser.getName()))) {
            if (eventType == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                if ("name".equalsIgnoreCase(tag)) {
                    name = parser.nextText();
                } else if ("isduplicate".equalsIgnoreCase(tag)) {
                    duplicate = Boolean.parseBoolean(parser.nextText());
                }
            }
            eventType = parser.next();
        }
    }

    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
