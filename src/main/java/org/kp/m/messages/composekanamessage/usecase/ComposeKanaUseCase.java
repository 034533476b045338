package org.kp.m.messages.composekanamessage.usecase;

import io.reactivex.Single;
/**
 * Usecase interface for compose kana flow.
 */

public interface ComposeKanaUseCase {
    /**
     * Fetches code of conduct message.
     * @return code of conduct content
     */
    Single getCodeOfConduct();
}
