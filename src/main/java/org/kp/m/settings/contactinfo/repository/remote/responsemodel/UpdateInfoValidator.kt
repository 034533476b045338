package org.kp.m.settings.contactinfo.repository.remote.responsemodel

// Only the first updated email entry is checked
fun UpdateInfo.isValidResponse(): Boolean {
    // Null list, empty list and invalid first entry all yield false.
    return email?.firstOrNull()?.isValidResponse() ?: false
}
