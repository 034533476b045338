package epic.mychart.android.library.telemedicine;

import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * Telemedicine switches of the signed-in session (written from its callers): video visits of other
 * organizations (cross-organization telehealth) can be shown and joined only when the server
 * grants the cross-organization telehealth feature.
 */
public final class TelemedicineUtil {
    private TelemedicineUtil() {
    }

    public static boolean isTelemedicineEnabled() {
        return SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.XORG_TELEHEALTH);
    }
}
