/*
 * Base activity that injects session and build services on creation, then checks or refreshes the
 * user session as the screen pauses, resumes and receives touches.
 */
package org.kp.m.commons

import android.os.Bundle
import org.kp.m.commons.di.AppComponent
import org.kp.m.commons.di.DaggerCommonsComponent
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.secureSensitiveDataIfRequired
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.usersession.usecase.UserSessionService
import org.kp.m.core.view.AppBaseCompatActivity
import org.kp.m.navigation.di.NavigationComponentLookup

open class AppBaseActivity : AppBaseCompatActivity() {

    lateinit var sessionUtil: UserSessionService
    lateinit var sessionManager: UserSessionManager
    lateinit var buildConfiguration: BuildConfiguration

    /**
     * Built on first use, inside onCreate; the lateinit fields above stay unset until inject runs,
     * and reading them earlier throws.
     */
    private val commonsComponent: AppComponent by lazy {
        DaggerCommonsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commonsComponent.inject(this)
    }

    override fun onPause() {
        super.onPause()
        // Stores the last user activity time as the screen leaves the foreground.
        sessionUtil.setUserActivityTimeStamp()
    }

    override fun onResume() {
        super.onResume()
        // True means the user is not logged in (see checkSessionOfUser), so the screen closes; the
        // sensitive-data step below still runs after finish is requested.
        if (sessionUtil.checkSessionOfUser(this)) {
            finish()
        }
        secureSensitiveDataIfRequired(buildConfiguration, sessionManager, this)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Each touch asks to extend the UI session, which only happens while logged in.
        sessionUtil.setUiSession(this)
    }
}
