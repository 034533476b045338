package org.kp.m.messages.replymessage.repository;

import io.reactivex.Single;
/**
 * Reply Message Repository interface
 */
public interface ReplyRecipientsRepository {
    /**
     * Loads every reply recipient from the endpoint at apiUrl.
     */
    Single getAllRecipients(String apiUrl);
}
