/*
 * Bundles four boolean flags with an optional file name and an optional deleted file path.
 */
package org.kp.m.coverageandcosts.pendingclaims.repositories.local

data class DocumentPreferences(
    val isBestPracticesScreenOpened: Boolean,
    val addPhotoStatus: Boolean,
    val renameFileStatus: Boolean,
    val deleteFileStatus: Boolean,
    val fileName: String?,
    val deletedFilePath: String?
)
