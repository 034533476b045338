package org.kp.mdk.kpmario.library.core;

import io.reactivex.Observable;
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig3;

/**
 * Implementations supply the current EnvironmentConfig3 whenever asked.
 */
public interface EnvironmentProvider {
    EnvironmentConfig3 getCurrentEnvironment();

    Observable getEnvironmentUpdatedObservable();
}
