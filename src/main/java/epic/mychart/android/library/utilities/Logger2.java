package epic.mychart.android.library.utilities;

import epic.mychart.android.library.general.PatientAccess;

import java.util.List;

/**
 * Preference keys of what the app keeps per patient account (colour, photo address, nickname), and the
 * first assignment of colours to the signed-in user's patients.
 */
public final class Logger2 {
    private Logger2() {
    }

    /**
     * Key of the patient's colour (a palette index, or an opaque colour).
     */
    public static String toSafeKey(String accountId) {
        return "PATIENT_COLOR_" + accountId;
    }

    /**
     * Key of the address of the patient's photo.
     */
    public static String toUriKey(String accountId) {
        return ViewUtils.getPhotoKey(accountId);
    }

    /**
     * Key of the patient's nickname.
     */
    public static String toKeyName(String accountId) {
        return "PATIENT_NICKNAME_" + accountId;
    }

    /**
     * Gives every patient that has no colour yet the palette entry of its position in the list.
     */
    public static void reportCount(List<PatientAccess> patients, int paletteSize) {
        if (patients == null || paletteSize <= 0) {
            return;
        }
        for (int i = 0; i < patients.size(); i++) {
            PatientAccess patient = patients.get(i);
            if (patient != null && !PrefsStore.contains(toSafeKey(patient.getAccountId()))) {
                PrefsStore.putInt(toSafeKey(patient.getAccountId()), i % paletteSize);
            }
        }
    }
}
