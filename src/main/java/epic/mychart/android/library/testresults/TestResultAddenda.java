/*
 * Reads one addendum element into three fields in a single pass over pull-parser events, matching
 * child names without regard to case. A getter returns null for any child that did not appear, and
 * for every field before parseFromXml runs.
 */
package epic.mychart.android.library.testresults;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.Date;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * An addendum to a test result (element TestResultAddenda): its text, who signed it and when.
 */
public class TestResultAddenda implements IXmlParsable {
    private String text;
    private String signedBy;
    private Date signedDate;

    public String getText() { return text; }

    public String getSignedBy() { return signedBy; }

    public Date getSignedDate() { return signedDate; }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        // Each child's nextText leaves the parser on that child's end tag, which the next() at the
        // bottom of the loop steps past.
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                switch (XmlParser.getElementName(parser).toLowerCase(Locale.US)) {
                    case "text": text = parser.nextText(); break;
                    case "signedby": signedBy = parser.nextText(); break;
                    // Only the date is converted, by DateUtil.parseDate; the text and the signer
                    // are kept exactly as sent.
                    case "signeddate": signedDate = DateUtil.parseDate(parser.nextText()); break;
                    default: break;
                }
            }
            eventType = parser.next();
        }
    }
}
