package org.kp.m.messages.newDraftMessageFlow.repository.remote;

import io.reactivex.z;

import org.kp.app.messages.DraftMessageType;
import org.kp.m.messages.newDraftMessageFlow.repository.remote.requestmodel.DraftMessageListRequestData;

public interface DraftMessageRemoteDataSource {

    z getAllDraftMessages(DraftMessageListRequestData mailboxMessageListRequest, DraftMessageType draftMessageType);

    z getDraftMessageDetails(String memberId, String mrn);

    /**
     * Unlike the other calls, this one is addressed by targetLink rather than an id, and it also
     * takes a feature flag.
     */
    z getMessageDetails(String targetLink, String memberId, String sessionTracingId, boolean isFindCareTeamOnSendMessageFeatureEnabled);

    z deleteDraftAttachment(String memberId, String attachmentId, String sessionTracingId);

    z deleteDraftMessage(String memberId, String newMessageId);
}
