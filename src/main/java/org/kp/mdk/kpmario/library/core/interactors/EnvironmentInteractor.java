/*
 * Declares the operations for environments and test users: reading and replacing the current
 * environment, remembering the last chosen test user's name, fetching test users and environments
 * as RxJava Singles whose values are wrapped in RemoteResult, and an Observable of
 * EnvironmentConfig values.
 */
package org.kp.mdk.kpmario.library.core.interactors;

import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig;
import org.kp.mdk.kpmario.library.core.models.FetchTestUsersResponse;
import org.kp.mdk.kpmario.library.core.models.KPEnvironment;
import org.kp.mdk.kpmario.library.core.models.RemoteResult;

public interface EnvironmentInteractor {

    EnvironmentConfig getCurrentEnvironment();

    void setCurrentEnvironment(EnvironmentConfig currentEnvironment);

    String getLastSelectedTestUser();

    void setLastSelectedTestUser(String username);

    Single<RemoteResult<FetchTestUsersResponse>> fetchAvailableTestUsersByEnvironmentName(String environmentName);

    Single<RemoteResult<FetchTestUsersResponse>> fetchAvailableTestUsers();

    Single<RemoteResult<List<KPEnvironment>>> fetchAvailableEnvironments(boolean bustCache);

    Observable<EnvironmentConfig> getEnvironmentObservable();

    void clearCache();
}
