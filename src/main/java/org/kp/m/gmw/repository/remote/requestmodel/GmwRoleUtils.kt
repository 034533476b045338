/*
 * Maps the session user's business roles and the stored GMW eligibility value to the role string
 * sent in the x-role header.
 */
package org.kp.m.gmw.repository.remote.requestmodel

import org.kp.m.commons.SessionManager
import org.kp.m.commons.gmw.GmwCookieStore

fun SessionManager.getGMWRole(): String {
    user.run {
        if (this.bizAccountRoles?.isNotEmpty() == true
                && this.bizAccountRoles.contains("PEM")) {
            return when (GmwCookieStore.getGmwEligibility()) {
                "5", "6" -> "RETPEM"
                else -> "PEM"
            }
        }
        // For users without PEM, any eligibility other than 1 or 2 throws.
        return when (GmwCookieStore.getGmwEligibility()) {
            "1" -> "MBR"
            "2" -> "RETMBR"
            else -> throw IllegalStateException("Invalid role")
        }
    }
}
