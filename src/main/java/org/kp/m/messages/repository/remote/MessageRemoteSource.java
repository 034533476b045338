package org.kp.m.messages.repository.remote;

import io.reactivex.z;

import org.kp.m.commons.model.Message;
import org.kp.mobile.messages.repository.remote.requestmodels.DraftMessage;

public interface MessageRemoteSource {

    z sendMessage(Message message);

    z saveDraftMessage(String apiVersion, DraftMessage draftMessage, String url);

    /**
     * An existing draft is addressed by its numeric id, while a new draft is saved to a URL.
     */
    z updateDraftMessage(String apiVersion, DraftMessage draftMessage, int messageId);
}
