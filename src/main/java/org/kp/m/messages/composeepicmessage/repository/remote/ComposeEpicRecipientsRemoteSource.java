/*
 * Declares one asynchronous recipients fetch by message id, emitted once as a Single wrapping a
 * DataResult.
 */
package org.kp.m.messages.composeepicmessage.repository.remote;

import io.reactivex.Single;
import org.kp.m.messages.composeepicmessage.repository.remote.responsemodel.MessageRecipientsResponse;
import org.kp.mobile.core.DataResult;
public interface ComposeEpicRecipientsRemoteSource {
    Single<DataResult<MessageRecipientsResponse>> getAllRecipients(String messageId);
}
