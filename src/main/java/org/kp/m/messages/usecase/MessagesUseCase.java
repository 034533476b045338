/*
 * Declares the message operations a caller can use. These cover refreshing the list, counting the
 * inbox, and sending, saving, updating and auto-saving drafts. It also exposes message
 * configuration, draft expiry details, and entitlement and feature flags.
 */
package org.kp.m.messages.usecase;

import io.reactivex.Observable;
import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.commons.model.Message;
import org.kp.m.dataprovider.data.persistence.MessageConfig;
import org.kp.m.messages.categories.repository.remote.responsemodel.DraftExpiryDetails;
import org.kp.mobile.messages.repository.remote.requestmodels.DraftMessage;

public interface MessagesUseCase {
    void refreshMessageList(boolean refreshFromRemote);

    Single<DataResult<Integer>> getInboxCount(String apiUrl);

    /**
     * sendMessage, saveDraftMessage, updateDraftMessage and autoSaveDraft return raw types, so
     * only the implementation fixes the type of the emitted value.
     */
    Single sendMessage(Message message);

    MessageConfig getMessageConfig();

    Single saveDraftMessage(String apiVersion, DraftMessage draftMessage, String url);

    Observable autoSaveDraft(long delayInSeconds);

    Single updateDraftMessage(String apiVersion, DraftMessage draftMessage, int messageId);

    DraftExpiryDetails getDraftExpiryDetail();

    boolean entitledToMessageCategories();

    boolean entitledToMessageCascadingCategories();

    boolean isMyChartEnabled();

    boolean showMyChartTransitionInfo();
}
