/*
 * Contract for the server calls behind drafts. It lists drafts of a given type, loads a draft's
 * details or a message's details, and deletes a draft attachment or a whole draft. Each call
 * yields a single result.
 */
package org.kp.m.messages.newDraftMessageFlow.repository.remote;

import io.reactivex.Single;
import org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel.DraftListMessageResponse;
import org.kp.m.messages.repository.remote.responsemodels.GetMessageDetailsResponse;
import org.kp.m.messages.repository.remote.responsemodels.SaveDraftMessageResponse;
import org.kp.mobile.core.DataResult;
import org.kp.app.messages.DraftMessageType;
import org.kp.m.messages.newDraftMessageFlow.repository.remote.requestmodel.DraftMessageListRequestData;

public interface DraftMessageRemoteDataSource {

    /**
     * The draft type travels alongside the request data rather than inside it.
     */
    Single<DataResult<DraftListMessageResponse>> getAllDraftMessages(DraftMessageListRequestData mailboxMessageListRequest, DraftMessageType draftMessageType);

    Single<DataResult<SaveDraftMessageResponse>> getDraftMessageDetails(String memberId, String mrn);

    /**
     * The boolean carries a feature switch through to the lookup, next to the session tracing id.
     */
    Single<DataResult<GetMessageDetailsResponse>> getMessageDetails(String targetLink, String memberId, String sessionTracingId, boolean isFindCareTeamOnSendMessageFeatureEnabled);

    /**
     * The Object payload means callers learn only success or failure, not a typed body.
     */
    Single<DataResult<Object>> deleteDraftAttachment(String memberId, String attachmentId, String sessionTracingId);

    Single<DataResult<Object>> deleteDraftMessage(String memberId, String newMessageId);
}
