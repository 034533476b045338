/*
 * Declares storage of attachment lists keyed by a response string: save or read a whole list, plus
 * adding or deleting a single entry, which each return a list.
 */
package org.kp.m.messages.composeepicmessage.repository.local;

import java.util.List;

public interface ComposeEpicAttachmentLocalSource {
    void saveAttachment(String response, List<LocalAttachment> attachments);

    List<LocalAttachment> getAttachments(String response);

    List<LocalAttachment> addSingleAttachment(String response, LocalAttachment newAttachment);

    List<LocalAttachment> deleteAttachment(String response, String permanantFileId);
}
