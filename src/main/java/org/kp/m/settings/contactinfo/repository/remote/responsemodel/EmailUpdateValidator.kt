/*
 * Accepts an email update only when groupGuid and status both pass isNotKpBlank.
 */
package org.kp.m.settings.contactinfo.repository.remote.responsemodel

import org.kp.m.domain.isNotKpBlank

fun EmailUpdate.isValidResponse(): Boolean {
    return groupGuid.isNotKpBlank() && status.isNotKpBlank()
}
