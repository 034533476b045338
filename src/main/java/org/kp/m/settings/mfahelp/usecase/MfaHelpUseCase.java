package org.kp.m.settings.mfahelp.usecase;

import org.kp.m.settings.mfa.repository.remote.responsemodel.Help;

/**
 * Returns Help directly, with no stream or callback around it.
 */
public interface MfaHelpUseCase {
    Help fetchHelpAEMContent();
}
