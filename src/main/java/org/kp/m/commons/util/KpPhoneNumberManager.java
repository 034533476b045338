/*
 * Picks the phone number string for a number kind and the user's region code. The assistance
 * number comes from a string resource and the emergency number is the literal 911, both regardless
 * of the user. The nurse lines depend on the region: a missing user or region, and some listed
 * regions, give null, while codes that are not listed fall back to the global assistance number,
 * so callers must handle a null result. Region codes are compared case-sensitively with equals.
 */
package org.kp.m.commons.util;

import android.content.Context;

import org.kp.m.commons.R;
import org.kp.m.domain.models.user.UserProfile2;

public abstract class KpPhoneNumberManager {

    public static String getKpPhoneNumberForType(Context context, UserProfile2 user, KpPhoneNumberType type) {
        switch (type) {
            case CALL_FOR_ASSISTANCE:
                return context.getString(R.string.phone_call_for_assistance_global);
            case NINE_ONE_ONE:
                return "911";
            // MRN, SCA and HAW give null; COL and COS share one string; GGA, MID and KNW each have
            // their own. Any other code, for example XYZ, or a lower-case col, reaches the last
            // else and gets the global assistance number.
            case DIAL_A_NURSE:

                if (user != null && user.getRegion() != null) {
                    String region = user.getRegion();
                    if (region.equals("MRN")) {
                        return null;
                    } else if (region.equals("SCA")) {
                        return null;
                    } else if (region.equals("HAW")) {
                        return null;
                    } else if (region.equals("COL")) {
                        return context.getString(R.string.phone_dial_a_nurse_colorado);
                    } else if (region.equals("COS")) {
                        return context.getString(R.string.phone_dial_a_nurse_colorado);
                    } else if (region.equals("GGA")) {
                        return context.getString(R.string.phone_dial_a_nurse_georgia);
                    } else if (region.equals("MID")) {
                        return context.getString(R.string.phone_dial_a_nurse_mid_atlantic);
                    } else if (region.equals("KNW")) {
                        return context.getString(R.string.phone_dial_a_nurse_northwest);
                    } else {
                        return context.getString(R.string.phone_call_for_assistance_global);
                    }
                } else {
                    return null;
                }
            // TTY lines exist only for GGA, MID and KNW; MRN, SCA, HAW, COL and COS give null, and
            // unlisted codes again get the global assistance number.
            case DIAL_A_NURSE_TTY:
                if (user != null && user.getRegion() != null) {
                    String region = user.getRegion();
                    if (region.equals("MRN")) {
                        return null;
                    } else if (region.equals("SCA")) {
                        return null;
                    } else if (region.equals("HAW")) {
                        return null;
                    } else if (region.equals("COL")) {
                        return null;
                    } else if (region.equals("COS")) {
                        return null;
                    } else if (region.equals("GGA")) {
                        return context.getString(R.string.phone_dial_a_nurse_georgia_tty);
                    } else if (region.equals("MID")) {
                        return context.getString(R.string.phone_dial_a_nurse_mid_atlantic_tty);
                    } else if (region.equals("KNW")) {
                        return context.getString(R.string.phone_dial_a_nurse_northwest_tty);
                    } else {
                        return context.getString(R.string.phone_call_for_assistance_global);
                    }
                } else {
                    return null;
                }
        }
        // Not reached for the four constants shown, since every case returns; a null type throws
        // NullPointerException at the switch instead.
        return null;
    }

    public enum KpPhoneNumberType {
        DIAL_A_NURSE, DIAL_A_NURSE_TTY, CALL_FOR_ASSISTANCE, NINE_ONE_ONE

    }
}
