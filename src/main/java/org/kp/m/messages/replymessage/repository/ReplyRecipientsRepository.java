/*
 * Declares a single asynchronous lookup of message recipients from a caller-supplied API URL,
 * wrapped in a DataResult.
 */
package org.kp.m.messages.replymessage.repository;

import io.reactivex.Single;
import org.kp.m.messages.replymessage.repository.responsemodel.MessageRecipientsResponse;
import org.kp.mobile.core.DataResult;
/**
 * Reply Message Repository interface
 */
public interface ReplyRecipientsRepository {
    Single<DataResult<MessageRecipientsResponse>> getAllRecipients(String apiUrl);
}
