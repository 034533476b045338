package epic.mychart.android.library.general;

import android.content.Context;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * Provides utilities for formatting a patient access's name into a display-friendly string.
 */
public final class PatientNameFormatter {

    /**
     * Gets a display-friendly name for a patient access.
     * 
     * @param patientAccess The access whose display name should be selected
     * @return The legal name if set, otherwise the access's name
     */
    public static String getDisplayName(PatientAccess patientAccess) {
        // A blank legal name falls back to getName.
        String legalName = patientAccess.getLegalNameOrEmpty();
        return StringUtils2.isNullOrWhiteSpace(legalName) ? patientAccess.getName() : legalName;
    }

    /**
     * Gets a refusal message naming the patient and their allowed service areas.
     * 
     * @param appContext A context with which to get the string resources
     * @param access The relevant patient access
     * @param useNickname True if the patient's nickname should be used, false to use the patient's legal name or, if empty, the name
     * @return The refusal message, or an empty string if the access has no allowed service areas
     */
    public static String getRefusalMessage(Context appContext, PatientAccess access, boolean useNickname) {
        // With no allowed service areas, the result is an empty string and no name is looked up.
        if (!access.hasAllowedServiceAreas()) {
            return "";
        }

        String name;
        if (useNickname) {
            // The nickname is used as it is, with no fallback when it is blank.
            name = access.getNickname();
        } else if (!StringUtils2.isNullOrWhiteSpace(access.getLegalNameOrEmpty())) {
            name = access.getLegalNameOrEmpty();
        } else {
            name = access.getName();
        }

        String allowedServiceAreas = ViewUtils.getAllowedServiceAreasText(appContext, access);
        // The format arguments are the name followed by the service-area text, in that order.
        return appContext.getString(R.string.wp_patient_refusal_name, name, allowedServiceAreas);
    }
}
