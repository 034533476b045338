/*
 * Accepts an email only when groupGuid and its address value both pass isNotKpBlank.
 */
package org.kp.m.settings.contactinfo.repository.remote.responsemodel

import org.kp.m.domain.isNotKpBlank

fun Email.isValidResponse(): Boolean {
    return groupGuid.isNotKpBlank() && value.isNotKpBlank()
}
