/*
 * Combines a local store, which holds the chosen environment and last test user, with a remote
 * repository that lists environments and test users, and pushes each environment change to
 * subscribers. Reads of the current environment and last user go straight to the local store,
 * while setCurrentEnvironment writes locally and then emits on a subject. fetchAvailableTestUsers
 * works only once an environment has been stored.
 */
package org.kp.mdk.kpmario.library.core.interactors

import io.reactivex.Observable
import org.kp.mdk.kpmario.library.core.local.LocalEnvironmentStore
import org.kp.mdk.kpmario.library.core.models.KPEnvironmentConfig
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig
import org.kp.mdk.kpmario.library.core.models.FetchTestUsersResponse
import org.kp.mdk.kpmario.library.core.models.KPEnvironment
import org.kp.mdk.kpmario.library.core.models.RemoteResult
import org.kp.mdk.kpmario.library.core.remote.EnvironmentRepository

class EnvironmentInteractorImpl private constructor(
    private val localRepository: LocalEnvironmentStore,
    private val remoteRepository: EnvironmentRepository,
) : EnvironmentInteractor {

    /**
     * A PublishSubject gives subscribers only changes made after they subscribe, so the current
     * value must be read through getCurrentEnvironment.
     */
    private val environmentSubject: io.reactivex.subjects.PublishSubject<EnvironmentConfig> =
        io.reactivex.subjects.PublishSubject.create()

    override fun getCurrentEnvironment(): KPEnvironmentConfig? {
        return localRepository.getCurrentEnvironment()
    }

    override fun clearCache() {
        remoteRepository.clearCache()
    }

    override fun fetchAvailableEnvironments(forceRefresh: Boolean): io.reactivex.Single<RemoteResult<List<KPEnvironment>>> {
        if (forceRefresh) {
            remoteRepository.clearCache()
        }
        return remoteRepository.fetchAvailableEnvironments()
    }

    override fun fetchAvailableTestUsers(): io.reactivex.Single<RemoteResult<FetchTestUsersResponse>> {
        // When no environment is stored, this throws at call time rather than as a Single error,
        // so callers must catch it around the call itself.
        return getCurrentEnvironment()?.let {
            remoteRepository.fetchAvailableTestUsers(it.environmentTitle)
        } ?: throw IllegalArgumentException("No environment currently selected")
    }

    override fun fetchAvailableTestUsersByEnvironmentName(environmentName: String): io.reactivex.Single<RemoteResult<FetchTestUsersResponse>> {
        // Names made only of whitespace, such as "  ", are rejected like empty ones, and the
        // exception is thrown before any Single is built.
        return if (environmentName.isNotBlank()) {
            remoteRepository.fetchAvailableTestUsers(environmentName)
        } else {
            throw IllegalArgumentException("Environment name cannot be blank or empty")
        }
    }

    override fun getEnvironmentObservable(): Observable<EnvironmentConfig> {
        return environmentSubject
    }

    override fun getLastSelectedTestUser(): String? {
        return localRepository.getLastSelectedTestUser()
    }

    override fun setCurrentEnvironment(kpEnvironment: EnvironmentConfig) {
        // Storing before emitting means a subscriber that calls getCurrentEnvironment when
        // notified sees the new value.
        localRepository.setCurrentEnvironment(kpEnvironment)
        environmentSubject.onNext(kpEnvironment)
    }

    override fun setLastSelectedTestUser(username: String) {
        localRepository.setLastSelectedTestUser(username)
    }

    companion object {
        fun create(
            environmentLocalRepository: LocalEnvironmentStore,
            environmentRemoteRepository: EnvironmentRepository,
        ): EnvironmentInteractor {
            return EnvironmentInteractorImpl(
                environmentLocalRepository,
                environmentRemoteRepository
            )
        }
    }
}
