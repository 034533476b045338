package org.kp.m.messages.composeepicmessage.usecase;

import android.content.Context;
import android.net.Uri;

import io.reactivex.z;

import java.util.List;

import org.kp.m.messages.composeepicmessage.repository.local.LocalAttachment;
import org.kp.m.messages.repository.remote.responsemodels.AttachmentsItem;

/**
 * This interface is created for compose epic attachment related usecase.
 */
public interface ComposeEpicAttachmentUseCase {

    /**
     * This and getProcessedCachedFilePath both need a Context, so callers must have one available.
     */
    z saveAttachmentListInLocal(Context context, String messageId, String uri, List<AttachmentsItem> newAttachments);

    z addAttachment(String url, String fileName, LocalAttachment newAttachment);

    z deleteAttachment(String url, String fileName, String id, boolean isDraftAttachment);

    z getAttachmentList(String url, String uri);

    /**
     * isSupportUri is passed in alongside the Uri and attachment id.
     */
    z getProcessedCachedFilePath(Context context, Uri uri, String attachmentId, boolean isSupportUri);

}
