package org.kp.m.core.usersession.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
/**
 * Remote side of the user session; its one call keeps the server session alive.
 */
public interface UserSessionRemoteRepository {

    /**
     * Makes a request to the server to keep the session alive.
     * @param token The user's token
     * @param guid The user's GUID
     * @return The result of the keep-alive call
     */
    Single<DataResult<Boolean>> makeKeepAliveCall(String token, String guid);
}
