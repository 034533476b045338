package epic.mychart.android.library.accountsettings;

import androidx.annotation.Nullable;

import epic.mychart.android.library.utilities.PrefsStore;

/**
 * A device registered to the account: its id and names, its push token and whether push
 * notifications are on for it. Whether push is on and the registered id are also kept on the
 * device.
 */
public class Device {

    public enum PnStatus {
        UNKNOWN,
        ON,
        OFF
    }

    private static final String PUSH_ENABLED_KEY = "epic.mychart.android.library.accountsettings.Device#pushEnabled";
    private static final String DEVICE_ID_KEY = "epic.mychart.android.library.accountsettings.Device#deviceId";
    private static final String PN_STATUS_KEY = "epic.mychart.android.library.accountsettings.Device#pnStatus";

    private String deviceId;
    private final String displayName;
    private final String name;
    @Nullable
    private String pushToken;
    private PnStatus pnStatus;

    public Device(String deviceId, String displayName, String name) {
        this.deviceId = deviceId;
        this.displayName = displayName;
        this.name = name;
        this.pnStatus = readPnStatus();
    }

    String id() {
        return deviceId;
    }

    public void setDeviceId(@Nullable String deviceId) {
        if (deviceId != null && !deviceId.isEmpty()) {
            this.deviceId = deviceId;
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
