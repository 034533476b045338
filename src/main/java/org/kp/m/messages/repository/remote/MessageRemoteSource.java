/*
 * Declares the remote message calls: sending a Message, saving a new draft to a given URL, and
 * updating an existing draft identified by its numeric message id. Each call returns a Single
 * wrapping a DataResult, and both draft calls also take an API version.
 */
package org.kp.m.messages.repository.remote;

import io.reactivex.Single;
import org.kp.m.commons.model.Message;
import org.kp.m.messages.repository.remote.responsemodels.SaveDraftMessageResponse;
import org.kp.m.messages.repository.remote.responsemodels.SendMessageResponse;
import org.kp.mobile.core.DataResult;
import org.kp.mobile.messages.repository.remote.requestmodels.DraftMessage;

public interface MessageRemoteSource {

    Single<DataResult<SendMessageResponse>> sendMessage(Message message);

    Single<DataResult<SaveDraftMessageResponse>> saveDraftMessage(String apiVersion, DraftMessage draftMessage, String url);

    Single<DataResult<SaveDraftMessageResponse>> updateDraftMessage(String apiVersion, DraftMessage draftMessage, int messageId);
}
