/*
 * Declares two asynchronous queries for composing a message: recipients for a url, wrapped in a
 * DataResult, and a list of proxies.
 */
package org.kp.m.messages.composeepicmessage.usecase;

import io.reactivex.Single;
import java.util.List;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.messages.composeepicmessage.repository.remote.responsemodel.MessageRecipientsResponse;
import org.kp.mobile.core.DataResult;
public interface ComposeEpicQueryUseCase {

    Single<DataResult<MessageRecipientsResponse>> getComposeEpicAllRecipients(String url);

    Single<List<Proxy>> getProxies();
}
