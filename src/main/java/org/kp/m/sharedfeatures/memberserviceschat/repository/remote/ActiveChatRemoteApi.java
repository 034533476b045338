/*
 * Fetches the active chat once, as a Single wrapping a DataResult of ActiveChatResponse.
 */
package org.kp.m.sharedfeatures.memberserviceschat.repository.remote;

import io.reactivex.Single;
import org.kp.m.sharedfeatures.memberserviceschat.repository.remote.responsemodel.ActiveChatResponse;
import org.kp.mobile.core.DataResult;
public interface ActiveChatRemoteApi {
    Single<DataResult<ActiveChatResponse>> callActiveChatApi();
}
