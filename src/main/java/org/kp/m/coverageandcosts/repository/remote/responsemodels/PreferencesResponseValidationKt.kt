/*
 * A response is valid only when documentPreferences is present and is itself valid.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

internal fun PreferencesResponse.isValidResponse(): Boolean {
    // The property is copied to a local so the null check smart-casts it for the call below.
    val docPreferences = documentPreferences
    if (docPreferences != null)
        return docPreferences.isValidResponse()
    return false
}
