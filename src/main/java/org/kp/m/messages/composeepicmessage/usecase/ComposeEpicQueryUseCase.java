package org.kp.m.messages.composeepicmessage.usecase;

import io.reactivex.Single;
public interface ComposeEpicQueryUseCase {

    Single getComposeEpicAllRecipients(String url);

    /**
     * Takes no arguments, unlike getComposeEpicAllRecipients, which needs a url.
     */
    Single getProxies();
}
