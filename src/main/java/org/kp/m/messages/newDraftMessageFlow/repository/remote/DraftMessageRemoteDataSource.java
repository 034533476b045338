package org.kp.m.messages.newDraftMessageFlow.repository.remote;

import io.reactivex.Single;
import org.kp.app.messages.DraftMessageType;
import org.kp.m.messages.newDraftMessageFlow.repository.remote.requestmodel.DraftMessageListRequestData;

public interface DraftMessageRemoteDataSource {

    Single getAllDraftMessages(DraftMessageListRequestData mailboxMessageListRequest, DraftMessageType draftMessageType);

    Single getDraftMessageDetails(String memberId, String mrn);

    /**
     * Unlike the other calls, this one is addressed by targetLink rather than an id, and it also
     * takes a feature flag.
     */
    Single getMessageDetails(String targetLink, String memberId, String sessionTracingId, boolean isFindCareTeamOnSendMessageFeatureEnabled);

    Single deleteDraftAttachment(String memberId, String attachmentId, String sessionTracingId);

    Single deleteDraftMessage(String memberId, String newMessageId);
}
