package org.kp.mdk.kpmario.library.core.interactors;

import io.reactivex.Observable;
import io.reactivex.Single;
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig3;

/**
 * Holds the selected environment and the last chosen test user, and fetches the lists to choose
 * from.
 */
public interface EnvironmentInteractor {

    EnvironmentConfig3 getCurrentEnvironment();

    void setCurrentEnvironment(EnvironmentConfig3 currentEnvironment);

    String getLastSelectedTestUser();

    void setLastSelectedTestUser(String username);

    Single fetchAvailableTestUsersByEnvironmentName(String environmentName);

    Single fetchAvailableTestUsers();

    Single fetchAvailableEnvironments(boolean bustCache);

    Observable getEnvironmentObservable();

    void clearCache();
}
