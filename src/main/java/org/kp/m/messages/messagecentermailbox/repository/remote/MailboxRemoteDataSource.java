/*
 * Contract for fetching mailbox data from the server: a message list for a request, and the
 * message configuration, each as a single result.
 */
package org.kp.m.messages.messagecentermailbox.repository.remote;

import io.reactivex.Single;
import org.kp.m.messages.messagecentermailbox.repository.remote.responsemodel.MessageConfigResponse;
import org.kp.mobile.core.DataResult;
import org.kp.m.messages.messagecentermailbox.repository.remote.requestmodel.MailboxMessageListRequestData;

public interface MailboxRemoteDataSource {

    /**
     * The wildcard result type leaves callers to check the payload type.
     */
    Single<DataResult<?>> downloadMessageForInbox(MailboxMessageListRequestData mailboxMessageListRequest);

    Single<DataResult<MessageConfigResponse>> downloadMessageConfig();
}
