package epic.mychart.android.library.accountsettings;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.XmlParser;

/**
 * The server's answer to registering this device (written from its readers, the account settings
 * screen and PasswordService): whether it succeeded and the sign-in token it gives the device.
 */
public class AddDeviceResponse implements IXmlParsable {

    /** The status codes the server sends; any other code counts as a failure. */
    public enum Status {
        ADD_DEVICE_FAILED(0),
        ADD_DEVICE_SUCCEEDED(1);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        static Status getEnum(int value) {
            return value == ADD_DEVICE_SUCCEEDED.value ? ADD_DEVICE_SUCCEEDED : ADD_DEVICE_FAILED;
        }
    }

    private Status status = Status.ADD_DEVICE_FAILED;
    private String token;

    @Override
    public void parseFromXml(XmlPullParser parser, String tagName) throws XmlPullParserException, IOException {
        int evt = parser.getEventType();
        while (XmlParser.isInsideElement(parser, evt, tagName)) {
            if (evt == XmlPullParser.START_TAG) {
                String name = TextHelper.toLowerCaseUs(XmlParser.getElementName(parser));
                if (name.equals("status")) {
                    String text = parser.nextText().trim();
                    if (!text.isEmpty()) {
                        status = Status.getEnum(Integer.parseInt(text));
                    }
                } else if (name.equals("token")) {
                    token = parser.nextText().trim();
                }
            }
            evt = parser.next();
        }
    }

    public Status getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }
}
