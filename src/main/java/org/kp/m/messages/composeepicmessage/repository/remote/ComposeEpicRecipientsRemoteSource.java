package org.kp.m.messages.composeepicmessage.repository.remote;

import io.reactivex.Single;
public interface ComposeEpicRecipientsRemoteSource {
    /**
     * Takes only a message id; any session data must come from the implementation.
     */
    Single getAllRecipients(String messageId);
}
