package epic.mychart.android.library.telemedicine;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The server's answer to asking whether the provider of a video visit has joined (written from its
 * caller, the appointment details screen): connected or not.
 */
public class GetProviderStatusResponse implements IXmlParsable {
    private boolean providerConnected;

    public boolean isProviderConnected() {
        return providerConnected;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.getEventType();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG && "IsProviderConnected".equalsIgnoreCase(XmlParser.getElementName(parser))) {
                providerConnected = Boolean.parseBoolean(parser.nextText().trim());
            }
            eventType = parser.next();
        }
    }
}
