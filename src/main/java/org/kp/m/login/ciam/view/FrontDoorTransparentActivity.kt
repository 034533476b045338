/*
 * Transparent activity that carries a login result into the app. It is started through its
 * companion navigator with extras that describe either an interim sign-in or a finished OAuth
 * session. onCreate injects dependencies, gets the view model, subscribes to its AuthResult
 * events, and then either starts interim sign-in or hands the session straight to the view model.
 * Success events go back to the view model, while failure and cancel events hide the progress
 * screen and finish the activity. onStart and onStop show and hide either the shared busy screen
 * or this activity's own progress dialog, chosen by the isProgressFromMobile extra.
 */
package org.kp.m.login.ciam.view

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.mobile.core.secureSensitiveDataIfRequired
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.AppBaseCompatActivity
import org.kp.m.dynatrace.TraceManager
import org.kp.m.login.ProgressHandler2
import org.kp.m.login.ciam.viewmodel.AuthResult
import org.kp.m.login.ciam.viewmodel.FrontDoorTransparentViewModel
import org.kp.m.login.di.DaggerLoginComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.log.KaiserDeviceLog

class FrontDoorTransparentActivity : AppBaseCompatActivity() {
    /**
     * Navigation launcher for LaunchFrontDoorTransparent; the extra keys set here must match the
     * keys read in onCreate.
     */
    companion object Navigator : NavigationLauncher<NavigationDestination.AccountCommand.LaunchFrontDoorTransparent> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.AccountCommand.LaunchFrontDoorTransparent,
            requestCode: Int?
        ) {
            context.startActivity(
                Intent(context, FrontDoorTransparentActivity::class.java).apply {
                    // The session is attached only for non-interim launches. The cast makes the
                    // launch throw ClassCastException if the session is not an OAuthSession.
                    if (!key.isInterimSignIn && key.session != null) {
                        putExtra("session", key.session as OAuthSession)
                    }
                    putExtra("isInterim", key.isInterimSignIn)
                    putExtra("interimProviderId", key.providerId)
                    putExtra("isProgressFromMobile", key.isShowProgressFromMobile)
                }
            )
        }
    }

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var traceManager: TraceManager

    @Inject
    lateinit var appflow: AppFlow

    @Inject
    lateinit var progressHandler: ProgressHandler2

    private lateinit var frontDoorTransparentViewModel: FrontDoorTransparentViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var sessionManager: UserSessionManager

    /**
     * This is lazy because application is not yet set when the activity is constructed; first
     * access is the inject call in onCreate.
     */
    private val loginComponent by lazy {
        DaggerLoginComponent.builder()
                .coreComponent(CoreComponentProviders.provideCoreComponent(application))
                .myChartComponent(DaggerMyChartComponent.factory().create())
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
                .build()
    }
    /**
     * Set on login failure and read in onStart, where it makes the next start skip the progress
     * dialog once.
     */
    var hasFailureOccurred = false
    private var isProgressFromMobile = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before any use of the lateinit fields. The view model is created
        // before super.onCreate and before initObserver subscribes to it.
        loginComponent.inject(this)
        traceManager.reportAction("KPM - FrontDoorTransparentActivity - onCreate Called")
        frontDoorTransparentViewModel = ViewModelProvider(this, viewModelFactory).get(FrontDoorTransparentViewModel::class.java)
        super.onCreate(savedInstanceState)
        initObserver()
        val isInterim = intent.getBooleanExtra("isInterim", false)
        isProgressFromMobile = intent.getBooleanExtra("isProgressFromMobile", false)
        // Interim takes precedence over the session extra. When neither extra is present, only the
        // observer is left waiting for events.
        if (isInterim) {
            traceManager.reportAction("KPM - FrontDoorTransparentActivity - isInterim == true")
            val interimProviderId: String? = intent.extras?.getString("interimProviderId", null)
            frontDoorTransparentViewModel.navigateToInterimSignIn(interimProviderId)
        } else if (intent.hasExtra("session")) {
            traceManager.reportAction("KPM - FrontDoorTransparentActivity - hasExtra(INTENT_EXTRA_SESSION)")
            // The cast throws if the extra is not an OAuthSession.
            frontDoorTransparentViewModel.onLoginSuccess(intent.getSerializableExtra("session") as OAuthSession, this)
        }
        secureSensitiveDataIfRequired(buildConfiguration, sessionManager, this)
    }

    private fun initObserver() {
        traceManager.reportAction("KPM - FrontDoorTransparentActivity - initObserver")
        frontDoorTransparentViewModel.viewEvent.observe(this@FrontDoorTransparentActivity) { event ->
            event.getContentIfNotHandled()?.let {
                when (it) {
                    is AuthResult.LoginSuccess -> {
                        traceManager.reportAction("KPM - FrontDoorTransparentActivity - initObserver - LoginSuccess")
                        // Passes the event's session to onLoginSuccess, the same call the
                        // session-extra branch in onCreate makes directly.
                        frontDoorTransparentViewModel.onLoginSuccess(it.session, this)
                    }
                    is AuthResult.LoginFailure -> {
                        traceManager.reportAction("KPM - FrontDoorTransparentActivity - initObserver - LoginFailure")
                        frontDoorTransparentViewModel.onLoginFailure(it.authError)
                        appflow.recordFlow("FrontDoor", "FrontDoor", "Hide progress screen")
                        progressHandler.hideProgressScreen()
                        // The flag is set before finish so that a later onStart does not reopen
                        // the progress dialog.
                        hasFailureOccurred = true
                        finish()
                    }
                    is AuthResult.LoginCancel -> {
                        progressHandler.hideProgressScreen()
                        traceManager.reportAction("KPM - FrontDoorTransparentActivity - initObserver - LoginCancel")
                        finish()
                    }
                }.exhaustive
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // isProgressFromMobile is read in onCreate, so it is already set before the first onStart.
        if (isProgressFromMobile) {
            traceManager.reportAction("KPM - FrontDoorTransparentActivity - onStart - showBusyScreen")
            appflow.recordFlow("FrontDoor", "FrontDoor", "Show busy screen")
            ProgressDialogHandler.showBusyScreen(this)
        } else {
            // After a login failure the progress screen is skipped once
            if (!hasFailureOccurred) {
                traceManager.reportAction("KPM - FrontDoorTransparentActivity - onStart - showProgressBar")
                appflow.recordFlow("FrontDoor", "FrontDoor", "Show progress bar")
                progressHandler.showProgressScreen(this)
            }
            // Cleared on every non-mobile start, so only the first start after a failure is
            // skipped.
            hasFailureOccurred = false
        }
    }

    override fun onStop() {
        super.onStop()
        if (isProgressFromMobile) {
            traceManager.reportAction("KPM - FrontDoorTransparentActivity - onStop - hideBusyScreen")
            appflow.recordFlow("FrontDoor", "FrontDoor", "Hide busy screen")
            // The busy screen is hidden through the static handler, matching the place where
            // onStart showed it.
            ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
        } else {
            traceManager.reportAction("KPM - FrontDoorTransparentActivity - onStop - hideProgressBar")
            appflow.recordFlow("FrontDoor", "FrontDoor", "Hide progress screen")
            // Pairs with the show in onStart; a later onStart creates a new dialog through
            // showProgressScreen.
            progressHandler.hideProgressScreen()
        }
    }
}
