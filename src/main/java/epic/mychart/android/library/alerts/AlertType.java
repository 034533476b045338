package epic.mychart.android.library.alerts;

import java.util.Locale;

/**
 * The kinds of alert the server sends (by number, or by name in the 2010 service) or the app adds
 * itself.
 */
public enum AlertType {
    NONE(0),
    TODO_TASKS(1),
    TODO_CHANGE_TASKS(2),
    HEALTH_REMINDERS(3),
    NEW_LABS(4),
    NEW_OUTPATIENT_LAB(5),
    NEW_INPATIENT_LAB(6),
    RECENT_ENCOUNTER(7),
    NEW_COMMUNITY_CONNECTION(8),
    NEW_FEATURE(9),
    PROXY_ACCESS_EXPIRATION(10),
    WEB_ONLY(11),
    PUSH_NOTIFICATION_REGISTRATION(12),
    MESSAGES(13),
    BILLING_AUTOPAY_ERRORS(14),
    BILLING_BALANCE_DUE(15),
    FAST_PASS_OFFER(16),
    FAST_PASS_OFFER_EXPIRED(17),
    LETTERS(18),
    NEW_BILLING_LETTERS(19),
    NEW_BILLING_STATEMENTS(20),
    NEW_ESTIMATES(21),
    NEW_FINANCIAL_ASSISTANCE_LETTERS(22),
    NO_EMAIL_ON_FILE(23),
    PAPERLESS_SIGNUP(24),
    PASSWORD_EXPIRE(25),
    PREMIUM_BILLING(26),
    QUESTIONNAIRE_REMINDERS(27),
    RELEASED_DOCUMENT(28),
    RESEARCH_STUDIES(29),
    RX_REFILLS_DELIVERED(30),
    RX_REFILLS_DUE(31),
    RX_REFILLS_READY(32),
    RX_REFILLS_READY_FOR_PICKUP(33),
    SCHEDULING_TICKET(34),
    TELEMEDICINE(35),
    UPCOMING_APPOINTMENTS(36),
    UPDATE_NOTIFICATION_PREFERENCES(37);

    private final int typeInt;

    AlertType(int typeInt) {
        this.typeInt = typeInt;
    }

    public int getTypeInt() {
        return typeInt;
    }

    /** The type of a numeric code; NONE for a code that names no type. */
    public static AlertType fromInt(int typeInt) {
        for (AlertType type : values()) {
            if (type.typeInt == typeInt) {
                return type;
            }
        }
        return NONE;
    }

    /** The type a name gives (case and underscores ignored); NONE for a name that names no type. */
    public static AlertType fromString(String name) {
        if (name == null) {
            return NONE;
        }
        String key = name.replace("_", "").toLowerCase(Locale.US);
        for (AlertType type : values()) {
            if (type.name().replace("_", "").toLowerCase(Locale.US).equals(key)) {
                return type;
            }
        }
        return NONE;
    }
}
