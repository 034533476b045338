package org.kp.m.linkaccount.linkedaoc.usecase;

import io.reactivex.z;

/**
 * LinkAccountUseCaseFactory builds LinkAccountUseCaseImpl for this interface.
 */
public interface LinkAccountUseCase {
    z submitLinkAccountRequest();
}
