package org.kp.m.messages.repository.remote;

import io.reactivex.Single;
import org.kp.m.messages.repository.remote.responsemodels.InBoxCountResponse;
import org.kp.mobile.core.DataResult;
/**
 * defines the interface for making remote calls
 * for the inbox count service.
 */
public interface InboxCountRemoteSource {
    /**
     * Takes no URL, unlike MessagesUseCase.getInboxCount, which is given one.
     */
    Single<DataResult<InBoxCountResponse>> getInboxCount();
}
