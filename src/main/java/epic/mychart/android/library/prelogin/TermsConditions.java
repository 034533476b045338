package epic.mychart.android.library.prelogin;

import epic.mychart.android.library.custominterfaces.IXmlParsable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The terms and conditions (or proxy disclaimer) text the server sends as a single string element.
 */
public class TermsConditions implements IXmlParsable {

    private String text = "";

    public String getText() {
        return text;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        text = parser.nextText();
    }
}
