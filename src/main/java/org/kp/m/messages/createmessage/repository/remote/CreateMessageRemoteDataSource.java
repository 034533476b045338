package org.kp.m.messages.createmessage.repository.remote;

import io.reactivex.Single;
/**
 * Remote repository interface to call api (create msg flow related)
 */

public interface CreateMessageRemoteDataSource {
    /**
     * Takes the same userId that CreateMessageLocalDataSource uses for recipients.
     */
    Single loadRecipients(String userId);
}
