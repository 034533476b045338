package org.kp.m.session.repository.remote;

import io.reactivex.Single;
public interface PaperlessPromptRemoteSource {

    /**
     * No arguments, so the same call is made for every caller.
     */
    Single fetchPaperlessPrompt();
}
