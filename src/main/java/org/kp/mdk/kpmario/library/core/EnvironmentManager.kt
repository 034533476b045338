package org.kp.mdk.kpmario.library.core

import android.app.Application
import io.reactivex.Observable
import org.kp.mdk.kpmario.library.core.di.DaggerEnvironmentComponent
import org.kp.mdk.kpmario.library.core.di.EnvironmentComponent
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig

/***
 * EnvironmentManager is a singleton object that manages the environment configuration
 * for the KPMario section. It implements the EnvironmentProvider interface and provides
 * access to the current environment settings.
 *
 * This manager is responsible for:
 * - Providing the current environment configuration
 * - Delivering updates to the environment through a RxJava Observable
 * - Accessing the Dagger component that holds environment dependencies
 */
object EnvironmentManager : EnvironmentProvider {

    /**
     * Built on first use, not when configure runs. If application is still null the initializer
     * throws, and because Kotlin's lazy stores no value after a failed initializer, the next
     * access tries again.
     */
    private val coreComponentLazy: EnvironmentComponent by lazy {
        application?.let {
            DaggerEnvironmentComponent.builder()
                .application(it)
                .build()
        } ?: throw IllegalStateException(errorMessage)
    }

    /***
     * The Application instance used to create the dependency container
     * Set by the configure method before accessing the environment component
     */
    private var application: Application? = null

    /***
     * Configures the EnvironmentManager with the application context
     *
     * This method must be called before accessing any environment functionality,
     * typically during application initialization.
     *
     * @param application The Android Application instance
     */
    fun configure(application: Application) {
        // Takes effect only if called before the component is first used. Once built, the
        // component keeps the first application, and later calls do not rebuild it.
        this.application = application
    }


    /***
     * Gets the core component containing the environment-specific dependencies
     *
     * @return The environment component
     * @throws IllegalStateException if the application is not configured
     */
    internal fun getCoreComponent(): EnvironmentComponent {
        return coreComponentLazy
    }

    /***
     * Retrieves the current environment configuration
     *
     * @return The current environment configuration, or null if none is selected
     */
    override fun getCurrentEnvironment(): EnvironmentConfig? {
        // Reads the persisted selection through the interactor, so this returns null when nothing
        // has been stored yet.
        return getCoreComponent().provideEnvironmentInteractor().getCurrentEnvironment()
    }

    /***
     * Provides an Observable that emits environment change events
     *
     * Subscribe to this Observable to react to environment changes
     * throughout the application lifecycle.
     *
     * @return An Observable emitting environment configurations when the environment changes
     */
    override fun getEnvironmentUpdatedObservable(): Observable<EnvironmentConfig> {
        // Emissions come only from setCurrentEnvironment on this same interactor instance. This
        // object exposes no setter of its own.
        return getCoreComponent().provideEnvironmentInteractor().getEnvironmentObservable()
    }

    /**
     * Being const, the message is inlined into the lazy initializer above despite being declared
     * later.
     */
    private const val errorMessage =
        "KPMario has not been configured. " +
                "Ensure you call configure() from your " +
                "Application class during onCreate()"
}
