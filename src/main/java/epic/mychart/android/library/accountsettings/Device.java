package epic.mychart.android.library.accountsettings;

import androidx.annotation.Nullable;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.utilities.PrefsStore;
import epic.mychart.android.library.utilities.XmlParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * A device registered to the account: its id and names, its push token and whether push
 * notifications are on for it. Whether push is on and the registered id are also kept on the
 * device. The server lists an account's devices as Device elements (with the token that removes its sign-in).
 */
public class Device implements IXmlParsable {

    public enum PnStatus {
        UNKNOWN,
        ON,
        OFF
    }

    private static final String PUSH_ENABLED_KEY = "epic.mychart.android.library.accountsettings.Device#pushEnabled";
    private static final String DEVICE_ID_KEY = "epic.mychart.android.library.accountsettings.Device#deviceId";
    private static final String PN_STATUS_KEY = "epic.mychart.android.library.accountsettings.Device#pnStatus";

    private String deviceId;
    private String displayName;
    private String name;
    @Nullable
    private String pushToken;
    @Nullable
    private String deviceToken;
    private PnStatus pnStatus;

    public Device(String deviceId, String displayName, String name) {
        this.deviceId = deviceId;
        this.displayName = displayName;
        this.name = name;
        this.pnStatus = readPnStatus();
    }

    /** A device read from the server's device list. */
    public Device() {
        this("", "", "");
        this.pnStatus = PnStatus.UNKNOWN;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                String tag = XmlParser.getElementName(parser);
                if (tag.equalsIgnoreCase("DeviceID")) {
                    deviceId = parser.nextText().trim();
                } else if (tag.equalsIgnoreCase("DisplayName")) {
                    displayName = parser.nextText().trim();
                } else if (tag.equalsIgnoreCase("DeviceName")) {
                    name = parser.nextText().trim();
                } else if (tag.equalsIgnoreCase("DeviceToken")) {
                    deviceToken = parser.nextText().trim();
                } else if (tag.equalsIgnoreCase("PushEnabled")) {
                    pnStatus = Boolean.parseBoolean(parser.nextText().trim()) ? PnStatus.ON : PnStatus.OFF;
                }
            }
            eventType = parser.next();
        }
    }

    /** Takes what the server knows of this device (names, token, push setting) into this one. */
    public void updateFrom(Device loaded) {
        displayName = loaded.displayName;
        name = loaded.name;
        deviceToken = loaded.deviceToken;
        if (loaded.pnStatus != PnStatus.UNKNOWN) {
            pnStatus = loaded.pnStatus;
        }
    }

    /** The token the server gave this device's sign-in; removing the device sends it back. */
    @Nullable
    public String getDeviceToken() {
        return deviceToken;
    }

    /** The same device is the one with the same id. */
    @Override
    public boolean equals(Object other) {
        return other instanceof Device && deviceId != null && deviceId.equals(((Device) other).deviceId);
    }

    @Override
    public int hashCode() {
        return deviceId != null ? deviceId.hashCode() : 0;
    }

    String id() {
        return deviceId;
    }

    public void setDeviceId(@Nullable String deviceId) {
        if (deviceId != null && !deviceId.isEmpty()) {
            this.deviceId = deviceId;
            PrefsStore.putString(DEVICE_ID_KEY, deviceId);
        }
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(@Nullable String pushToken) {
        this.pushToken = pushToken;
    }

    public PnStatus getPnStatus() {
        return pnStatus;
    }

    public void setPnStatus(PnStatus pnStatus) {
        this.pnStatus = pnStatus;
    }

    /** Whether push notifications were turned on for this device. */
    public static boolean isPushEnabled() {
        return PrefsStore.getBooleanOrFalse(PUSH_ENABLED_KEY);
    }

    public static void setPushEnabled(boolean enabled) {
        PrefsStore.putBoolean(PUSH_ENABLED_KEY, enabled);
    }

    /** The id the server registered this device under, or empty. */
    public static String getDeviceId() {
        return PrefsStore.getString(DEVICE_ID_KEY, "");
    }

    public static void savePnStatus(PnStatus status) {
        PrefsStore.putString(PN_STATUS_KEY, status.name());
    }

    private static PnStatus readPnStatus() {
        String stored = PrefsStore.getString(PN_STATUS_KEY, "");
        for (PnStatus status : PnStatus.values()) {
            if (status.name().equals(stored)) {
                return status;
            }
        }
        return PnStatus.UNKNOWN;
    }
}
