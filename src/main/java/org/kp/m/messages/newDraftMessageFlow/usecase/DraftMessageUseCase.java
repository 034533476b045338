/*
 * Contract for draft operations used by the draft screens: listing drafts by type, loading draft
 * details, loading reply details for a message, and deleting a draft, each as one reactive result.
 */
package org.kp.m.messages.newDraftMessageFlow.usecase;

import io.reactivex.Single;
import org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel.DraftDetailsReplyData;
import org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel.DraftListMessageResponse;
import org.kp.mobile.core.DataResult;
import org.kp.app.messages.DraftMessageType;
import org.kp.m.messages.newDraftMessageFlow.repository.remote.requestmodel.DraftMessageListRequestData;

public interface DraftMessageUseCase {

    Single<DataResult<DraftListMessageResponse>> getAllDraftMessage(DraftMessageListRequestData draftMessageListModel, DraftMessageType draftMessageType);

    /**
     * Raw Single: its element type is unchecked, so callers must cast what it emits.
     */
    Single getDraftDetails(String memberId, String mrn);

    /**
     * Takes a target link and message id and reports the reply draft data in one result.
     */
    Single<DataResult<DraftDetailsReplyData>> getDraftDetailsForReply(String memberId, String targetLink, String sessionTracingId, String messageId, boolean onSendMessageToStarFeatureEnabled);

    /**
     * Also a raw Single, so the emitted type is left to callers.
     */
    Single deleteDraftMessage(String memberId, String newMessageId);

}
