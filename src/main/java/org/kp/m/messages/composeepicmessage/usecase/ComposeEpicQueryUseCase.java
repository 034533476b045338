package org.kp.m.messages.composeepicmessage.usecase;

import io.reactivex.z;

public interface ComposeEpicQueryUseCase {

    z getComposeEpicAllRecipients(String url);

    /**
     * Takes no arguments, unlike getComposeEpicAllRecipients, which needs a url.
     */
    z getProxies();
}
