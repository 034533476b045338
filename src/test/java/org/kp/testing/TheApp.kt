package org.kp.testing

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.Gson
import com.google.gson.JsonParser
import epic.mychart.android.library.prelogin.WebServer
import java.nio.file.Files
import java.nio.file.Paths
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.kpnetworking.httpclients.okhttp.OkHttpCookieJar
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.SettingsManagerImpl
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.commons.provider.locations.LocationDatabaseHelper
import org.kp.m.configuration.environment.local.LocalEnvironmentFactory
import org.kp.m.locationsprovider.locationdb.repository.local.LocationDbLocalRepositoryImpl
import org.kp.m.login.ciam.view.FrontDoorTransparentActivity
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.remindertotakeprovider.repository.local.RemindersToTakeInfoDatabase
import org.kp.m.session.usecase.LoginUseCaseImpl
import org.kp.mdk.kpconsumerauth.FakeAndroidKeyStore
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpmario.library.core.EnvironmentManager
import org.kp.mdk.kpmario.library.core.models.KPEnvironmentConfig
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.mobile.session.LoginWrapperImpl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Test helper: starts the app, KaiserApplication, under Robolectric (for tests with @LazyApplication(ON)), with what
 * a device and the app's build give it and the host lacks: the device's key stores (FakeAndroidKeyStore), the
 * runtime's http.agent, and the gateway's API key, which the app holds outside its code (the key array in the tree
 * is empty, and a request without the key header fails before it is sent).
 */
fun startTheApp(): KaiserApplication {
    FakeAndroidKeyStore.install()
    // as in a fresh process: no chart library server that an earlier test's sign-in loaded (its locales are read as the app starts)
    WebServer::class.java.getDeclaredField("cachedServer").apply { isAccessible = true }.set(null, null)
    if (System.getProperty("http.agent") == null) {
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)")
    }
    KPDatabaseHelper.instance = null // as in a fresh process: no database helper that an earlier test opened (the app's start cleans the database)
    val app = RuntimeEnvironment.getApplication() as KaiserApplication
    // nor the reminders-to-take database an earlier test's app opened (it keeps that test's schedules)
    RemindersToTakeInfoDatabase::class.java.getDeclaredField("Instance").apply { isAccessible = true }.set(null, null)
    (KpNetworkConfig2.getInstance() as KpNetworkConfig2).apiKeyChars = "stand-in".toCharArray()
    return app
}

/**
 * Test helper: as in a fresh process, no settings store (SettingsManagerImpl's one instance) that an earlier test's
 * Application left, holding its files (intro seen, the version stored, login records). Not in [startTheApp]: some
 * tests' flows rest on what the store keeps between tests.
 */
fun forgetTheSettingsStore() {
    SettingsManagerImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

/**
 * Test helper: makes the back-end stand-in on [port] the app's environment: the app's local environment on that
 * port, chosen in the environment library as its picker chooses it; the app's configuration takes it on the
 * library's update. With [webContent], the environment's web base (where web content is read) is the stand-in's too.
 */
fun useStandInEnvironment(app: KaiserApplication, port: Int, webContent: Boolean = false) {
    val config = LocalEnvironmentFactory.getMarioEnvironmentConfig(port) as KPEnvironmentConfig
    val local = config.copy(
        englishWebURL = if (webContent) "http://localhost:$port/web/en" else config.englishWebURL,
        extras = Gson().toJson(LocalEnvironmentFactory.createEnvironmentConfig(port))
    )
    val update = app.buildConfiguration.environmentUpdatedObservable.subscribe()
    EnvironmentManager.getCoreComponent().provideEnvironmentInteractor().setCurrentEnvironment(local)
    update.dispose()
    check(app.buildConfiguration.environmentConfiguration.baseURL == "http://localhost:$port")
}

/**
 * Test helper: the stand-in's member whose GUID is [guid] (stubs/backend/data/signin/users.json: testuser unless
 * asked) signed in through the app's own sign-in, on the stand-in that useStandInEnvironment made the app's
 * environment, and the session left as that sign-in leaves it. The app sets the sign-in library up as its front door
 * does (LoginWrapperImpl.initializeSessionController); the library signs the member in with their user ID and password
 * as its native sign-in screen does on Sign in: the app's check before sign-in (the app config fetched, its kill
 * switches kept), the stand-in's OAuth flow and token, the interrupt service's user. The library's session goes where
 * the app hands it, FrontDoorTransparentActivity, whose view model runs the app's post-sign-in steps
 * (LoginUseCaseImpl.onLoginSuccessful: the access token, the member's profile, the stores' key, the self proxy, the
 * member's entitlements and family members, the kill switches for the member's region, content, prompts, preferences
 * and profile, signed in; then the chart library's session) and closes once it has sent the member on (the home or a
 * prompt, which is not opened here). [firstName], [region] and [proxies] (family members, by relationship ID), where
 * given (not empty), are checked against what the sign-in leaves.
 * Sign out in @After: KpSessionManager.getInstance().resetSession().
 */
fun signInTheStandInMember(
    app: KaiserApplication,
    guid: String = "1000000001",
    firstName: String = "",
    region: String = "",
    proxies: List<String> = emptyList()
): SessionManager {
    val member = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/data/signin/users.json"))).asJsonArray
        .map { it.asJsonObject }.first { it["user"].asJsonObject["guid"].asString == guid }
    OkHttpCookieJar.getInstance().removeCookie("OB", "/") // as in a new process: no sign-on cookie an earlier test's sign-in left
    fromTheAppComponent<LoginWrapperImpl>(app, "_SessionFacade").initializeSessionController()
    var signedIn: OAuthSession? = null
    var refused: AuthError? = null
    SessionController.oAuthHandler = object : OAuthSessionHandler {
        override fun success(session: OAuthSession) { signedIn = session }
        override fun failure(error: AuthError) { refused = error }
        override fun canceled() { refused = AuthError("canceled") }
    }
    SessionController.authenticate(member["username"].asString, member["password"].asString)
    waitFor({ signedIn != null || refused != null }) { "no answer from the sign-in for $guid" }
    check(refused == null) { "the sign-in refused $guid: ${refused?.description}" }
    // the app's navigation with the library's session to its post-sign-in screen (from its front door; here from a plain screen)
    val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    app.navigationComponent.providesNavigator()
        .performNavigation(host.get(), NavigationDestination.AccountCommand.LaunchFrontDoorTransparent(signedIn, false, null))
    val postSignIn = Robolectric.buildActivity(FrontDoorTransparentActivity::class.java, generateSequence { shadowOf(app).nextStartedActivity }
        .first { it.component?.className == FrontDoorTransparentActivity::class.java.name }).setup()
    waitFor({ postSignIn.get().isFinishing }) { "the post-sign-in steps for $guid did not finish (signed in: ${KpSessionManager.getInstance().isLoggedIn})" }
    postSignIn.pause().stop().destroy()
    host.pause().stop().destroy()
    while (shadowOf(app).nextStartedActivity != null) continue // the screen it sent the member on to, not opened here
    ShadowDialog.reset() // nor its progress dialog, shown and dismissed, as the latest dialog
    val session = KpSessionManager.getInstance()
    check(session.isLoggedIn) { "$guid not signed in" }
    check(firstName.isEmpty() || session.user.firstName == firstName) { "signed in ${session.user.firstName}, not $firstName" }
    check(region.isEmpty() || session.user.region == region) { "the member's region is ${session.user.region}, not $region" }
    proxies.forEach { relationshipId ->
        check(session.userSession.getProxyByRelId(relationshipId) != null) { "$relationshipId is not the member's family member" }
    }
    return session
}

/**
 * Test helper, opt-in after signInTheStandInMember: what the app's sign-in then does for kill switches and
 * entitlements, through the app component's own LoginUseCaseImpl: the app config fetched from the stand-in (its
 * kill-switch entries stored by setKillSwitchFeatures), the member's entitlements and proxies fetched and processed
 * (the feature modules told of them), then runKillSwitch for the member's region.
 */
fun loadTheMembersEntitlementsAndKillSwitches(app: KaiserApplication) {
    val login = theAppsLoginUseCase(app)
    check(login.fetchAppConfig().blockingGet() is DataResult.Success)
    check(login.gatherUserDataForNewSignOn(null, CharArray(0), null).blockingGet() is DataResult.Success)
    login.runKillSwitch()
}

/** The app component's own LoginUseCaseImpl (its session use case). */
private fun theAppsLoginUseCase(app: KaiserApplication): LoginUseCaseImpl = fromTheAppComponent(app, "_SessionUseCase")

/** The app component's own (lazy) member whose name ends with [name]. */
private fun <T> fromTheAppComponent(app: KaiserApplication, name: String): T {
    val component = app.appComponent
    val member = component.javaClass.declaredFields.first { it.name.endsWith("$name\$delegate") }
        .apply { isAccessible = true }.get(component) as Lazy<*>
    @Suppress("UNCHECKED_CAST")
    return member.value as T
}

/**
 * Test helper: the next screen that [from] started, past the system's permission prompts it asked for first (a
 * screen that asks for location on opening does so as its view events reach it, so the prompt may come before or
 * after the screen a test waits for; the member answers none).
 */
fun nextScreenStartedBy(from: Activity): Intent =
    generateSequence { shadowOf(from).nextStartedActivity }.first { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }

/**
 * Test helper: the device's location (GPS, a device): the member allows the app to use it, and the device has a fix at
 * [latitude], [longitude], which Play services' fused location passes on (LocatorScreenTest.PlatformFusedLocation).
 */
fun theDeviceIsAt(app: Application, latitude: Double, longitude: Double) {
    shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
    shadowOf(app.getSystemService(android.location.LocationManager::class.java)).apply {
        setLocationEnabled(true)
        simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude; it.longitude = longitude; it.time = System.currentTimeMillis()
        })
    }
}

/**
 * Test helper: as the splash does at the start, the bundled locations database (facilities, pharmacies, regions)
 * unzipped into the app's databases folder, which a device has once the app has opened its first database; whether
 * it was.
 */
fun unzipTheBundledLocationsDatabase(app: Application): Boolean {
    app.getDatabasePath("kp-locations-6.1.db").parentFile!!.mkdirs()
    return LocationDbLocalRepositoryImpl(app, LocationDatabaseHelper(app, KaiserDeviceLogger), KaiserDeviceLogger).performUnzipping()
}

/**
 * Test helper: as on a device, the app runs in its default process, where WorkManager runs work, and WorkManager is
 * this app's, started on demand from the app's own configuration (an earlier test's stays otherwise).
 */
fun useTheAppsWorkManager(app: KaiserApplication) {
    app.applicationInfo.processName = app.packageName
    val work = app.workManagerConfiguration
    WorkManagerImpl.setDelegate(WorkManagerImpl(app, work, WorkManagerTaskExecutor(work.taskExecutor)))
}
