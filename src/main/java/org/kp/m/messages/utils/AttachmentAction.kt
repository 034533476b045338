package org.kp.m.messages.utils

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/**
 * What the add-attachment dialog's choice starts: the intent the compose and reply screens launch for a
 * result (they receive it as an Intent). Files offers PDFs and images, gallery offers images, photo has
 * the camera write into the given Uri.
 */
class AttachmentAction private constructor(action: String) : Intent(action) {
    companion object {
        fun browseFiles() = AttachmentAction(ACTION_GET_CONTENT).apply {
            type = "*/*"
            putExtra(EXTRA_MIME_TYPES, arrayOf("application/pdf", "image/*"))
            addCategory(CATEGORY_OPENABLE)
        }

        fun browseGallery() = AttachmentAction(ACTION_PICK).apply {
            setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        }

        fun browsePhoto(uri: Uri?) = AttachmentAction(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
            addFlags(FLAG_GRANT_WRITE_URI_PERMISSION)
        }
    }
}
