package org.kp.m.messages.replymessage.repository;

import io.reactivex.z;

/**
 * Reply Message Repository interface
 */
public interface ReplyRecipientsRepository {
    /**
     * Loads every reply recipient from the endpoint at apiUrl.
     */
    z getAllRecipients(String apiUrl);
}
