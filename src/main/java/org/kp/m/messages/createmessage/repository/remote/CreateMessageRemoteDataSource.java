package org.kp.m.messages.createmessage.repository.remote;

import io.reactivex.z;

/**
 * Remote repository interface to call api (create msg flow related)
 */

public interface CreateMessageRemoteDataSource {
    /**
     * Takes the same userId that CreateMessageLocalDataSource uses for recipients.
     */
    z loadRecipients(String userId);
}
