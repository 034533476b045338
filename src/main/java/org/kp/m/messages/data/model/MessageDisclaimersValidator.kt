/*
 * A response is valid only when the doctorsOffice and memberServices texts are both non-blank.
 */
package org.kp.m.messages.data.model

fun MessageDisclaimersResponse.isValidResponse(): Boolean {
    return !this.messageDisclaimers.doctorsOffice.isNullOrBlank() &&
        !this.messageDisclaimers.memberServices.isNullOrBlank()
}
