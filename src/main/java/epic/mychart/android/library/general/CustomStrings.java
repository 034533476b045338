/*
 * getString builds a string resource name from a StringType and looks it up at runtime, returning
 * an empty string when the type is null or no such resource exists. The three-argument overload
 * then replaces {key} placeholders from a map. The class also keeps one static organization id for
 * the whole process, set by loadStrings or setOrganizationId and returned unchanged by four
 * getters.
 */
package epic.mychart.android.library.general;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPEOrganization;

import java.util.Locale;
import java.util.Map;

/**
 * Texts an organization may word its own way. A text is the string resource named
 * {@code wp_customstring_<type>} (its default wording); placeholders {@code {name}} in it take the values
 * of a substitution map. Keys of stored values are prefixed with the organization's id.
 */
public final class CustomStrings {
    /**
     * Never null, because setOrganizationId maps null to an empty string; it starts empty until an
     * id is set.
     */
    private static String organizationId = "";

    /**
     * The customizable texts.
     */
    public enum StringType {
        /**
         * Constant names are load-bearing: getStringType matches organization labels by name, and
         * getString derives the resource name from it, so renaming a constant changes both
         * lookups.
         */
        APPOINTMENT_CONFIRM_DETAILS, AVS_PDF_WARNING_HEADER, CANNOT_JOIN_VIDEO_VISIT_MESSAGE, CHANGE_DEFAULT_PATIENT,
        CHOOSE_DEFAULT_PATIENT, DOCTORS_COMMENT_HEADER, ECHECKIN, ECHECKIN_COMPLETE, ECHECKIN_COMPLETE_DETAILS,
        ECHECKIN_FOR_INPATIENT, ED_SELF_REGISTRATION, EVISIT_INSTRUCTION_MESSAGE, EVISIT_SUBMITTED_MESSAGE, EVISIT_TITLE,
        EVISIT_UNDER_REVIEW_MESSAGE, EXPIRED_PASSWORD_TITLE, LIST_SEPARATOR_PRIMARY, NOT_ALLOWED_TO_JOIN_VIDEO_VISIT_MESSAGE,
        PASSWORD_REQUIREMENTS, PASSWORD_RESET_TITLE, PCP_INDICATOR, PERSONALIZE_PHOTO_DISCLAIMER, RESCHEDULE_INSTRUCTIONS,
        RX_REFILL_BODY_MULTIPLE_REFILL_REMAINING, RX_REFILL_BODY_NO_REFILLS_REMAINING, RX_REFILL_BODY_ONE_REFILL_REMAINING,
        RX_REFILL_BODY_REFILL_PREFIX, RX_REFILL_BUTTON_TEXT_DISABLED, RX_REFILL_BUTTON_TEXT_ENABLED, RX_REFILL_DETAILS_HEADER,
        RX_REFILL_DUE_ALERT_PATIENT_MULTIPLE, RX_REFILL_DUE_ALERT_PATIENT_SINGLE, RX_REFILL_DUE_ALERT_PROXY_MULTIPLE,
        RX_REFILL_DUE_ALERT_PROXY_SINGLE, RX_REFILL_ERROR_ADMITTED, RX_REFILL_NO_AVAILABLE_PHARMACIES,
        RX_REFILL_REQUEST_SUCCESS, TEST_RESULTS_PRE_TEXT, TEST_RESULTS_POST_TEXT, TEST_RESULT_DETAIL_FDI_ROW_BODY;

        /**
         * The text type of an organization text label (same name), or null when there is none.
         */
        @Nullable
        public static StringType getStringType(@Nullable IPEOrganization.OrganizationCustomString label) {
            // A null label maps to null rather than throwing.
            if (label == null) {
                return null;
            }
            for (StringType type : values()) {
                // Names are compared ignoring case; a label with no matching constant falls
                // through to null.
                if (type.name().equalsIgnoreCase(label.name())) {
                    return type;
                }
            }
            return null;
        }
    }

    private CustomStrings() {
    }

    public static String getString(Context context, @Nullable StringType type) {
        // A null type yields an empty string rather than an exception.
        if (type == null) {
            return "";
        }
        // For example, PCP_INDICATOR becomes wp_customstring_pcp_indicator; Locale.US keeps the
        // lowercasing the same on every device locale.
        String name = "wp_customstring_" + type.name().toLowerCase(Locale.US);
        // getIdentifier returns 0 when the app package has no string of that name, which the next
        // line turns into an empty string.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : "";
    }

    public static String getString(Context context, @Nullable StringType type, @Nullable Map<String, String> substitutions) {
        String text = getString(context, type);
        if (substitutions != null) {
            for (Map.Entry<String, String> entry : substitutions.entrySet()) {
                // Replaces every occurrence of the key's placeholder, so "Hi {name}" with name=Ann
                // gives "Hi Ann". Null values become empty, and placeholders without a map key
                // stay as written.
                text = text.replace("{" + entry.getKey() + "}", entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return text;
    }

    /**
     * Makes the organization's texts the current ones.
     */
    public static void loadStrings(String orgId) {
        // Only records the id; nothing is read or loaded here.
        setOrganizationId(orgId);
    }

    public static void setOrganizationId(@Nullable String orgId) {
        // Null is stored as an empty string so the getters never return null.
        organizationId = orgId == null ? "" : orgId;
    }

    public static String getOrgId() {
        return organizationId;
    }

    /**
     * Returns the same id as getOrgId, as do getAppPrefix and getAppKey.
     */
    public static String getKeyPrefix() {
        return organizationId;
    }

    public static String getAppPrefix() {
        return organizationId;
    }

    public static String getAppKey() {
        return organizationId;
    }
}
