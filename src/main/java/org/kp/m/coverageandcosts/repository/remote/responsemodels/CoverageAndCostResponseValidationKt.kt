/*
 * Accepts a response only when it has sections and each section passes its isValidResponse.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

fun CoverageAndCost.isValidResponse(): Boolean {
    // isNotEmpty comes first because all on an empty list returns true.
    return sections.isNotEmpty() && sections.all { it.isValidResponse() }
}
