/*
 * Immutable record of one message attachment, held in memory by the local attachment store; every
 * field is nullable or defaults to false.
 */
package org.kp.m.messages.composeepicmessage.repository.local

import android.net.Uri

/**
 * The store matches entries on attachmentId when it replaces or deletes them.
 */
data class LocalAttachment(
    val attachmentName: String? = null,
    val attachmentId: String? = null,
    val accessToken: String? = null,
    val attachmentUrl: String? = null,
    val uri: Uri? = null,
    val isUploaded: Boolean = false,
    val isDownloaded: Boolean = false,
    val size: String? = null,
    val fileName: String? = null,
    val filePath: String? = null,
    val attachmentType: String? = null,
    val messageId: String? = null,
    val messageRelationshipId: String? = null,
    val isForReply: Boolean = false
)
