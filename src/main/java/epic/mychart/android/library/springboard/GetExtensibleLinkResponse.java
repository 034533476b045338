package epic.mychart.android.library.springboard;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.XmlParser;

/**
 * The server's answer to an extensible-link request (written from its callers: ExtensibilityRequests
 * and CustomFeature): the link's URL and how it is launched (its LaunchMode codes are those of the
 * core link response: 1 internal, 2 external, 3 outside in a pop-up tab).
 */
public class GetExtensibleLinkResponse implements IXmlParsable {

    public enum LaunchMode {
        Internal(1),
        External(2),
        Popup(3);

        private final int value;

        LaunchMode(int value) {
            this.value = value;
        }

        /** Unknown codes launch outside, as the core response does. */
        public static LaunchMode getEnum(int value) {
            for (LaunchMode mode : values()) {
                if (mode.value == value) {
                    return mode;
                }
            }
            return External;
        }
    }

    private String url;
    private LaunchMode launchMode = LaunchMode.Internal;

    @Override
    public void parseFromXml(XmlPullParser parser, String tagName) throws XmlPullParserException, IOException {
        int evt = parser.getEventType();
        while (XmlParser.isInsideElement(parser, evt, tagName)) {
            if (evt == XmlPullParser.START_TAG) {
                String name = TextHelper.toLowerCaseUs(XmlParser.getElementName(parser));
                if (name.equals("url")) {
                    url = parser.nextText().trim();
                } else if (name.equals("launchmode")) {
                    String mode = parser.nextText().trim();
                    if (!mode.isEmpty()) {
                        launchMode = LaunchMode.getEnum(Integer.parseInt(mode));
                    }
                }
            }
            evt = parser.next();
        }
    }

    public String getUrl() {
        return url;
    }

    public LaunchMode getLaunchMode() {
        return launchMode;
    }
}
