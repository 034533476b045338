/*
 * Reads the patient's notification email and phone from the server's preferences answer:
 * parseFromXml walks the child elements up to the end tag the caller names and keeps the trimmed
 * text of each Email and Phone element, which the two getters then return.
 */
package epic.mychart.android.library.accountsettings;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.utilities.XmlParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * The patient's notification contact (email address and mobile phone) as the server's preferences
 * answer gives it; empty when the server has none.
 */
public class GetPatientPreferencesResponse implements IXmlParsable {
    /**
     * Starts as "" rather than null, so an answer without Email or Phone still leaves getEmail and
     * getPhone with a string that callers can test with isEmpty.
     */
    private String email = "";
    private String phone = "";

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        // Steps past the element the parser stands on before looping, so only its children are
        // examined; names match regardless of case, and a repeated element keeps the last text
        // read.
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                String tag = XmlParser.getElementName(parser);
                if (tag.equalsIgnoreCase("Email")) {
                    email = parser.nextText().trim();
                } else if (tag.equalsIgnoreCase("Phone")) {
                    phone = parser.nextText().trim();
                }
            }
            eventType = parser.next();
        }
    }
}
