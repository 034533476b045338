/*
 * Rejects a profile response with no contact information; otherwise it defers to the contact
 * check.
 */
package org.kp.m.settings.contactinfo.repository.remote.responsemodel

fun ProfileResponse.isValidResponse(): Boolean {
    val contactInformation = this.contactInformation
    return contactInformation?.isValidResponse() ?: false
}
