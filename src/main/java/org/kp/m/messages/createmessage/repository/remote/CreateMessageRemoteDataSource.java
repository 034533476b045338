package org.kp.m.messages.createmessage.repository.remote;

import io.reactivex.Single;
import org.kp.m.messages.replymessage.repository.responsemodel.MessageRecipientsResponse;
import org.kp.mobile.core.DataResult;
/**
 * Remote repository interface to call api (create msg flow related)
 */

public interface CreateMessageRemoteDataSource {
    /**
     * Takes the same userId that CreateMessageLocalDataSource uses for recipients.
     */
    Single<DataResult<MessageRecipientsResponse>> loadRecipients(String userId);
}
