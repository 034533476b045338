/*
 * Attachment helpers for composing messages. handlingAlertDialogForAttachment shows
 * AttachmentDialogFragment with a listener that turns the tapped row index into an
 * AttachmentAction for the caller's callback. The other functions sum attachment sizes and hand a
 * PDF URI to an external viewer.
 */
@file:JvmName("AttachmentDialogUtils")

package org.kp.m.messages.utils

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import org.kp.m.commons.model.MessageAttachment

fun handlingAlertDialogForAttachment(
    fm: FragmentManager,
    uri: Uri?,
    callbacks: (AttachmentAction) -> Unit
) {
    val newFragment = AttachmentDialogFragment(
        getAttachmentListener(callbacks, uri)
    )
    // The fragment is built with the listener directly, so that listener is lost if the framework
    // recreates the dialog.
    newFragment.show(fm, "OpenDialogForAttachment")
}


private fun getAttachmentListener(
    callbacks: (AttachmentAction) -> Unit,
    uri: Uri?
): DialogInterface.OnClickListener {
    return DialogInterface.OnClickListener { di, i ->
        onAttachmentOptionClicked(callbacks, uri, di, i)
    }
}

private fun onAttachmentOptionClicked(
    callbacks: (AttachmentAction) -> Unit,
    uri: Uri?,
    di: DialogInterface,
    i: Int
) {
    // Indices must follow the row order of the attachment-source array: 0 browses files, 1 the
    // gallery, and 2 builds browsePhoto carrying uri. Any other index only dismisses the dialog.
    when (i) {
        0 ->
            callbacks(AttachmentAction.browseFiles())
        1 ->
            callbacks(AttachmentAction.browseGallery())
        2 ->
            callbacks(AttachmentAction.browsePhoto(uri))
        else -> di.dismiss()
    }
}

/**
 * Adds sizes in whatever unit MessageAttachment.size uses. An empty list gives 0.0.
 */
fun calculateAttachmentSize(messageAttachments: List<MessageAttachment>): Double {
    var attachedSize = 0.0
    for (attachment in messageAttachments)
        attachedSize += attachment.size

    return attachedSize
}

fun previewPdf(uri: Uri, context: Context) {
    val pdfOpenintent = Intent(Intent.ACTION_VIEW)
    pdfOpenintent.setDataAndType(uri, "application/pdf")
    // Assigning flags replaces any existing flags. It keeps only the grant that lets the viewer
    // read the URI.
    pdfOpenintent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    // The viewer starts only when some installed app can handle a PDF view intent. Otherwise the
    // call does nothing and reports nothing.
    if (pdfOpenintent.resolveActivity(context.getPackageManager()) != null) {
        context.startActivity(pdfOpenintent)
    }

}
