package org.kp.mdk.kpmario.library.core.local;

import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig2;
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig3;

/**
 * Local storage for the selected environment and the last selected test user.
 */
public interface LocalEnvironmentStore {

    EnvironmentConfig2 getCurrentEnvironment();

    void setCurrentEnvironment(EnvironmentConfig3 environment);

    void setLastSelectedTestUser(String username);

    String getLastSelectedTestUser();

}
