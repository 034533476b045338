/*
 * Reads one goal from the web service XML and keeps only whether it is complete; every other child
 * element is passed over.
 */
package epic.mychart.android.library.clinical;

import epic.mychart.android.library.custominterfaces.IXmlParsable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A health goal of the patient, and whether it is complete.
 */
public class Goal implements IXmlParsable {

    /**
     * False until an iscomplete element is read, so a goal without one counts as not complete.
     */
    private boolean complete;

    public boolean isComplete() {
        return complete;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        while (eventType != XmlPullParser.END_DOCUMENT
                && !(eventType == XmlPullParser.END_TAG && endTag.equalsIgnoreCase(parser.getName()))) {
            if (eventType == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                if ("iscomplete".equalsIgnoreCase(tag)) {
                    // Boolean.parseBoolean gives true only for "true" in any letter case. "1",
                    // "yes" or an empty element all give false.
                    complete = Boolean.parseBoolean(parser.nextText());
                }
            }
            eventType = parser.next();
        }
    }
}
