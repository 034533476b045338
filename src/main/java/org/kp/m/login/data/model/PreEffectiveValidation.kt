package org.kp.m.login.data.model

/**
 * Returns true only when the greeting header and body, the coverage section and a non-empty
 * section list are all present.
 */
fun PreEffectiveAemResponse.isValidResponse(): Boolean {
    val data = this.preEffective ?: return false
    if (data.greetingBody.isNullOrEmpty() || data.greetingHeader.isNullOrBlank()) return false
    if (data.coverageSection == null) return false
    val sections = data.sectionList
    if (sections.isNullOrEmpty()) return false
    return true
}
