/*
 * Valid when userType and documents are both non-null, even if documents is empty.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

internal fun Preferences.isValidResponse(): Boolean {
    return userType != null && (documents != null)
}
