/*
 * Maps a numeric response code to the string resource id of the message to show, with a generic
 * system error for any code not listed.
 */
package org.kp.consumer.android.ivvsharedlibrary.util.hcaErrors;

import org.kp.consumer.android.ivvsharedlibrary.R;

public final class HcaErrorMessages {

    public static final HcaErrorMessages INSTANCE = new HcaErrorMessages();

    public static int getErrorMessages(int responseCode){
        switch (responseCode) {
            case 409:
                return R.string.kp_invalid_token_or_visit_has_ended;
            // Codes 500 and 21 return the same resource.
            case 500:
                return R.string.kp_unscheduled_visit_has_ended;
            case 20:
                return R.string.kp_token_expired;
            case 21:
                return R.string.kp_unscheduled_visit_has_ended;
            case 0:
                return R.string.kp_unable_to_register;
            default:
                return R.string.kp_system_error_2;
        }
    }
}
