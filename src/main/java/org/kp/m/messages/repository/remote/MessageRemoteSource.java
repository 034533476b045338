package org.kp.m.messages.repository.remote;

import io.reactivex.Single;
import org.kp.m.commons.model.Message;
import org.kp.mobile.messages.repository.remote.requestmodels.DraftMessage;

public interface MessageRemoteSource {

    Single sendMessage(Message message);

    Single saveDraftMessage(String apiVersion, DraftMessage draftMessage, String url);

    /**
     * An existing draft is addressed by its numeric id, while a new draft is saved to a URL.
     */
    Single updateDraftMessage(String apiVersion, DraftMessage draftMessage, int messageId);
}
