/*
 * Judges contact information by its email alone and accepts it when email is null; phones are
 * never checked.
 */
package org.kp.m.settings.contactinfo.repository.remote.responsemodel

fun ContactInformation.isValidResponse(): Boolean {
    val email = this.email
    return email?.isValidResponse() ?: true
}
