/*
 * Saves an OptInPromptDismissModel as a Completable and reads prompt state back through an untyped
 * Single keyed by device id.
 */
package org.kp.m.dashboard.repository.local;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.kp.m.dashboard.repository.local.model.OptInPromptDismissModel;

public interface OptInPromptDao {
    Completable insertOptInPromptUserState(OptInPromptDismissModel optInPromptDismissModel);

    Single retrieveOptInPromptUserState(String deviceId);
}
