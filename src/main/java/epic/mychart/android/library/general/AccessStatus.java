package epic.mychart.android.library.general;

import java.util.Locale;

/**
 * The state of a user's access to a patient's record, as the server writes it ("active",
 * "expiringsoon" ...).
 */
public enum AccessStatus {
    ACTIVE,
    EXPIRING_SOON;

    /**
     * The status the server text names (case and underscores ignored).
     *
     * @throws IllegalArgumentException for a text that names no status
     */
    public static AccessStatus fromValue(String value) {
        String key = value == null ? "" : value.replace("_", "").toLowerCase(Locale.US);
        for (AccessStatus status : values()) {
            if (status.name().replace("_", "").toLowerCase(Locale.US).equals(key)) {
                return status;
            }
        }
        throw new IllegalArgumentException("unknown access status " + value);
    }
}
