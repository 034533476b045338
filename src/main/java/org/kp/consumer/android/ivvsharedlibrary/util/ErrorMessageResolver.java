/*
 * Translates a numeric visit status code into a string resource id for a message. Codes 2000, 2002
 * and 2010 give the unable-to-register text, and 2001, 2003 and 2004 give visit-ended. Several
 * dial-out, discovery, invite, host and region codes get their own messages. Code 0 gives the
 * dropped-unexpectedly text, and every other value, including unknown codes, falls back to
 * kp_system_error_2. The method is static and keeps no state.
 */
package org.kp.consumer.android.ivvsharedlibrary.util;

import org.kp.consumer.android.ivvsharedlibrary.R;

public final class ErrorMessageResolver {

    /**
     * getErrorMessages is static, so callers can use it without this instance.
     */
    public static final ErrorMessageResolver INSTANCE = new ErrorMessageResolver();

    /**
     * @param statusCode: int
     * @return int
     */
    public static int getErrorMessages(int statusCode) {
        // Case order has no effect: 2003 appears before 2002, yet each maps on its own. The result
        // is a resource id, not text, so the caller must resolve it against resources.
        switch (statusCode) {
            case 2000: {
                return R.string.kp_unable_to_register;
            }
            case 2001: {
                return R.string.kp_visit_ended;
            }
            case 2003: {
                return R.string.kp_visit_ended;
            }
            case 2002: {
                return R.string.kp_unable_to_register;
            }
            case 2004: {
                return R.string.kp_visit_ended;
            }
            case 2010: {
                return R.string.kp_unable_to_register;
            }
            case 2011: case 2012: {
                return R.string.kp_system_error_2;
            }
            case 2020: case 2021: case 2022: case 2030: case 2040: {
                return R.string.kp_system_error_2;
            }
            case 2050: {
                return R.string.kp_unable_to_dialout_the_number;
            }
            case 2060: {
                return R.string.kp_unable_to_discover_participant;
            }
            case 2070: {
                return R.string.kp_unable_to_invite_user;
            }
            case 2071: {
                return R.string.kp_system_error_2;
            }
            case 2080: {
                return R.string.kp_unable_to_invite_user;
            }
            case 2081: {
                return R.string.kp_system_error_2;
            }
            case 2082: {
                return R.string.kp_provider_not_registered_in_region;
            }
            case 2100: {
                return R.string.kp_unable_to_acquire_host;
            }
            case 2110: {
                return R.string.kp_unable_to_get_clinician_invite_Status;
            }
            case 2101: {
                return R.string.kp_role_not_allowed_to_acquire_host;
            }
            case 2090: {
                return R.string.kp_unable_to_transfer_host;
            }
            // Zero is a real case, not the fallback: it returns kp_drop_unexpectedly, while an
            // unknown code such as 9999 returns kp_system_error_2.
            case 0: {
                return R.string.kp_drop_unexpectedly;
            }
            default: {
                return R.string.kp_system_error_2;
            }
        }
    }
}
