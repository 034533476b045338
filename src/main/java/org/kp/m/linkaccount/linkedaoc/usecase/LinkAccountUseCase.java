package org.kp.m.linkaccount.linkedaoc.usecase;

import io.reactivex.Single;
/**
 * LinkAccountUseCaseFactory builds LinkAccountUseCaseImpl for this interface.
 */
public interface LinkAccountUseCase {
    Single submitLinkAccountRequest();
}
