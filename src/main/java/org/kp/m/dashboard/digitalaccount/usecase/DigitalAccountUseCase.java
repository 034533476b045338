/*
 * Declares one Single-returning read for the unlinked-account response.
 */
package org.kp.m.dashboard.digitalaccount.usecase;

import io.reactivex.Single;

public interface DigitalAccountUseCase {
    Single getUnlinkedAccountResponse();
}
