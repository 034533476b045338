package org.kp.m.messages.composeepicmessage.repository.remote;

import io.reactivex.z;

public interface ComposeEpicRecipientsRemoteSource {
    /**
     * Takes only a message id; any session data must come from the implementation.
     */
    z getAllRecipients(String messageId);
}
