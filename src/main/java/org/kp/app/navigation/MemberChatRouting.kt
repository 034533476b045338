/*
 * Pairs each chat routing with a line-of-business code. getRoutingPath returns the constant whose
 * code equals the given string ignoring case, and null for null or unknown input.
 */
package org.kp.app.navigation

enum class MemberChatRouting(val gvpLob: String)  {
    CONTACT_US("CONTACT_US"),
    MEMBER_SERVICES_COST_ESTIMATION("PFS"),
    CHAT_WITH_A_DOCTOR("CLINICAL"),
    PHARMACY("PHARMACY"),
    MSCC("MSCC");

    companion object {
        fun getRoutingPath(lob: String?): MemberChatRouting? {
            values().forEach {
                if (it.gvpLob.equals(lob, true)) {
                    return it
                }
            }
            return null
        }
    }
}
