/*
 * Reads the server's reply to an appointment confirmation into one flag, which the caller reads
 * through isSuccess once parseFromXml returns.
 */
package epic.mychart.android.library.appointments.Services;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The server's answer to confirming an appointment: whether it worked.
 */
public class ConfirmAppointmentResponse implements IXmlParsable {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        // Starts from the parser's current event instead of advancing, so a Success start tag the
        // parser already stands on is still read.
        int eventType = parser.getEventType();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG && "Success".equalsIgnoreCase(XmlParser.getElementName(parser))) {
                // Padded text such as " true " still counts. Any text other than true, in any
                // case, leaves false, as does a reply with no Success element.
                success = Boolean.parseBoolean(parser.nextText().trim());
            }
            eventType = parser.next();
        }
    }
}
