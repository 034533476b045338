package org.kp.m.messages.replymessage.usecase;

import io.reactivex.Single;
import org.kp.m.messages.replymessage.repository.responsemodel.MessageRecipientsResponse;
import org.kp.mobile.core.DataResult;
/**
 *  interface defined way view model leverages to use reply to methods
 */
public interface ReplyMessageUseCase {
    /**
     * Same recipient lookup as the repository, taking the endpoint URL from the caller.
     */
    Single<DataResult<MessageRecipientsResponse>> getAllRecipients(String apiUrl);

    String fetchLoggedInUserRegion();

}
