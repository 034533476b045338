/*
 * Role checks on UserProfile2; each returns false when its list is null.
 */
package org.kp.m.domain.models.user

fun UserProfile2.isCanUserAccessPEM(): Boolean {
    return bizAccountRoles?.let { it.isNotEmpty() && it.contains(RoleType.PEM.name) } ?: false
}

fun UserProfile2.isCareAwayFromHome(): Boolean {
    return bizAccountRoles?.let { it.isNotEmpty() && it.contains(RoleType.CAFH.name) } ?: false

}

/**
 * Unlike the two checks above, this one reads userTypes instead of bizAccountRoles.
 */
fun UserProfile2.isUserFormerMember() : Boolean {
    return userTypes?.let { it.isNotEmpty() && it.contains(RoleType.FM.name) } ?: false
}
