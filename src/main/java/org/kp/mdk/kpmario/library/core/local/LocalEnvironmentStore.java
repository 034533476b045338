/*
 * Reads and writes the current environment and the last selected test user's name; reading returns
 * KPEnvironmentConfig while writing accepts any EnvironmentConfig.
 */
package org.kp.mdk.kpmario.library.core.local;

import org.kp.mdk.kpmario.library.core.models.KPEnvironmentConfig;
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig;

public interface LocalEnvironmentStore {

    KPEnvironmentConfig getCurrentEnvironment();

    void setCurrentEnvironment(EnvironmentConfig environment);

    void setLastSelectedTestUser(String username);

    String getLastSelectedTestUser();

}
