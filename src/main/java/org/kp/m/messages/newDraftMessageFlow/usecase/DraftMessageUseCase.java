package org.kp.m.messages.newDraftMessageFlow.usecase;

import io.reactivex.z;

import org.kp.app.messages.DraftMessageType;
import org.kp.m.messages.newDraftMessageFlow.repository.remote.requestmodel.DraftMessageListRequestData;

public interface DraftMessageUseCase {

    z getAllDraftMessage(DraftMessageListRequestData draftMessageListModel, DraftMessageType draftMessageType);

    z getDraftDetails(String memberId, String mrn);

    /**
     * Takes a messageId on top of the data source's getMessageDetails arguments. The flag has a
     * different name here than there.
     */
    z getDraftDetailsForReply(String memberId, String targetLink, String sessionTracingId, String messageId, boolean onSendMessageToStarFeatureEnabled);

    z deleteDraftMessage(String memberId, String newMessageId);

}
