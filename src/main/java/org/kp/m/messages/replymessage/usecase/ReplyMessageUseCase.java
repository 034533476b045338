package org.kp.m.messages.replymessage.usecase;

import io.reactivex.Single;
/**
 *  interface defined way view model leverages to use reply to methods
 */
public interface ReplyMessageUseCase {
    /**
     * Same recipient lookup as the repository, taking the endpoint URL from the caller.
     */
    Single getAllRecipients(String apiUrl);

    String fetchLoggedInUserRegion();

}
