/*
 * Rejects an email update reply with no updateInfo; otherwise it defers to its check.
 */
package org.kp.m.settings.contactinfo.repository.remote.responsemodel

fun UpdateEmailResponse.isValidResponse(): Boolean {
    val updateInfo = this.updateInfo
    return updateInfo?.isValidResponse() ?: false
}
