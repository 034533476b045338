package org.kp.m.messages.usecase;

import io.reactivex.s;
import io.reactivex.z;

import org.kp.m.commons.model.Message;
import org.kp.m.dataprovider.data.persistence.MessageConfig;
import org.kp.m.messages.categories.repository.remote.responsemodel.DraftExpiryDetails;
import org.kp.mobile.messages.repository.remote.requestmodels.DraftMessage;

public interface MessagesUseCase {
    void refreshMessageList(boolean refreshFromRemote);

    /**
     * The caller supplies the endpoint here, whereas InboxCountRemoteSource takes none.
     */
    z getInboxCount(String apiUrl);

    z sendMessage(Message message);

    MessageConfig getMessageConfig();

    z saveDraftMessage(String apiVersion, DraftMessage draftMessage, String url);

    /**
     * The delay is given in seconds, not milliseconds.
     */
    s autoSaveDraft(long delayInSeconds);

    z updateDraftMessage(String apiVersion, DraftMessage draftMessage, int messageId);

    DraftExpiryDetails getDraftExpiryDetail();

    boolean entitledToMessageCategories();

    boolean entitledToMessageCascadingCategories();

    boolean isMyChartEnabled();

    boolean showMyChartTransitionInfo();
}
