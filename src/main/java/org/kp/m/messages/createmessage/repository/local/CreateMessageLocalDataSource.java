/*
 * Declares storage of a recipients response keyed by user id, with one method to save it and one
 * to read it back.
 */
package org.kp.m.messages.createmessage.repository.local;

import org.kp.m.messages.replymessage.repository.responsemodel.MessageRecipientsResponse;

/**
 * Local repository interface for create msg
 */

public interface CreateMessageLocalDataSource {
    void saveRecipients(String userId, MessageRecipientsResponse messageRecipientsResponse);

    MessageRecipientsResponse getMessageRecipients(String userId);
}
