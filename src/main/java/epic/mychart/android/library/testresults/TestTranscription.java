/*
 * Reads one transcription element and keeps only the text of its Text child. Other children are
 * passed over, and text stays null when no Text child appears.
 */
package epic.mychart.android.library.testresults;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A transcription of a test result (element TestTranscription): its text.
 */
public class TestTranscription implements IXmlParsable {
    private String text;

    public String getText() { return text; }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            // Matched without regard to case; if several Text children come, the last one wins.
            if (eventType == XmlPullParser.START_TAG && XmlParser.getElementName(parser).equalsIgnoreCase("Text")) {
                text = parser.nextText();
            }
            eventType = parser.next();
        }
    }
}
