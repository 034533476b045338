package org.kp.m.messages.composekanamessage.usecase;

import io.reactivex.Single;
import org.kp.mobile.core.aem.CodeOfConduct;
/**
 * Usecase interface for compose kana flow.
 */

public interface ComposeKanaUseCase {
    /**
     * Fetches code of conduct message.
     * @return code of conduct content
     */
    Single<CodeOfConduct> getCodeOfConduct();
}
