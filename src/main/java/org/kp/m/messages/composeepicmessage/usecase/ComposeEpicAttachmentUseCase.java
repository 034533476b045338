/*
 * Declares the attachment operations used while composing: saving a list locally, adding, deleting
 * and listing attachments, and resolving a Uri to a cached file path. Every method returns a raw
 * Single, so the emitted item is typed as Object and callers need a cast to use it.
 */
package org.kp.m.messages.composeepicmessage.usecase;

import android.content.Context;
import android.net.Uri;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.messages.composeepicmessage.repository.local.LocalAttachment;
import org.kp.m.messages.repository.remote.responsemodels.AttachmentsItem;

/**
 * This interface is created for compose epic attachment related usecase.
 */
public interface ComposeEpicAttachmentUseCase {

    Single saveAttachmentListInLocal(Context context, String messageId, String uri, List<AttachmentsItem> newAttachments);

    Single addAttachment(String url, String fileName, LocalAttachment newAttachment);

    Single deleteAttachment(String url, String fileName, String id, boolean isDraftAttachment);

    Single getAttachmentList(String url, String uri);

    Single getProcessedCachedFilePath(Context context, Uri uri, String attachmentId, boolean isSupportUri);

}
