package org.kp.mdk.kpmario.library.core;

import io.reactivex.Observable;
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig;

/**
 * Implementations supply the current EnvironmentConfig whenever asked.
 */
public interface EnvironmentProvider {
    EnvironmentConfig getCurrentEnvironment();

    Observable<EnvironmentConfig> getEnvironmentUpdatedObservable();
}
