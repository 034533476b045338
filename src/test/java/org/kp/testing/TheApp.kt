package org.kp.testing

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.Gson
import org.kp.app.KaiserApplication
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.SettingsManagerImpl
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.commons.provider.locations.LocationDatabaseHelper
import org.kp.m.configuration.environment.local.LocalEnvironmentFactory
import org.kp.m.domain.entitlements.EntitlementStore
import org.kp.m.domain.entitlements.RelationshipEntitlements
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.entitlements.EntitlementDecision
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.ProxyManager
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.locationsprovider.locationdb.repository.local.LocationDbLocalRepositoryImpl
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.remindertotakeprovider.repository.local.RemindersToTakeInfoDatabase
import org.kp.m.session.repository.remote.ContentConfigRemoteRepository
import org.kp.m.session.repository.remote.responsemodel.toAEMContentMap
import org.kp.m.session.repository.remote.responsemodel.toWebInterceptRules
import org.kp.m.session.usecase.LoginUseCaseImpl
import org.kp.mdk.kpconsumerauth.FakeAndroidKeyStore
import org.kp.mdk.kpmario.library.core.EnvironmentManager
import org.kp.mdk.kpmario.library.core.models.KPEnvironmentConfig
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test helper: starts the app, KaiserApplication, under Robolectric (for tests with @LazyApplication(ON)), with what
 * a device and the app's build give it and the host lacks: the device's key stores (FakeAndroidKeyStore), the
 * runtime's http.agent, and the gateway's API key, which the app holds outside its code (the key array in the tree
 * is empty, and a request without the key header fails before it is sent).
 */
fun startTheApp(): KaiserApplication {
    FakeAndroidKeyStore.install()
    if (System.getProperty("http.agent") == null) {
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)")
    }
    val app = RuntimeEnvironment.getApplication() as KaiserApplication
    KPDatabaseHelper.instance = null // as in a fresh process: no database helper that an earlier test opened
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
 * Test helper: the stand-in's test member (stubs/backend/data/signin/users.json's testuser, or the member given)
 * signed in, the session as the app's sign-in leaves it: the member's profile and self proxy (and family members
 * given as [proxies]), signed in, the network's access token and the stores' key made from it; and, as LoginUseCaseImpl then does, the content
 * locations read from the environment (the stand-in, see useStandInEnvironment) loaded into the mobile config.
 * Sign out in @After: KpSessionManager.getInstance().resetSession().
 */
fun signInTheStandInMember(
    app: KaiserApplication,
    guid: String = "1000000001",
    firstName: String = "Test",
    region: String = "NCA",
    proxies: List<Proxy> = emptyList()
): SessionManager {
    val session = KpSessionManager.getInstance().apply {
        setUser(UserProfile2().apply { this.guid = guid; this.firstName = firstName; lastName = "Member"; this.region = region })
        userSession = ProxyManager().apply {
            setSelfProxy(Proxy(guid, "SELF", guid, "$firstName Member", "Adult_Self", "", "", "ACTIVE", region, "40", ""))
            setProxies(proxies.toMutableList())
        }
        setLoggedIn()
    }
    val token = standInToken("testuser", guid)
    KpNetworkConfig2.getInstance().accessToken = token
    session.createHashedPassword(token.toCharArray()) // the key the device's stores encrypt with, from the sign-in's token
    session.createIvBytes()
    val log = app.coreComponent.provideLogger()
    val locations = ContentConfigRemoteRepository(app.coreComponent.provideRemoteApiExecutor(), app.buildConfiguration, session, log)
        .fetchContentConfig().blockingGet() as DataResult.Success
    MobileConfig.getInstance(log).updateConfigFromContentService(locations.data.toWebInterceptRules(), locations.data.toAEMContentMap(log))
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

/**
 * Test helper, opt-in after signInTheStandInMember: the member's notification preferences and profile (phones, email)
 * fetched from the stand-in and kept, as the sign-in's post-login calls (LoginUseCaseImpl.makePostLoginCalls) do,
 * through the app component's own LoginUseCaseImpl. Forget them in @After: PreferencesLocalRepositoryImpl.clearAll(),
 * ProfileLocalRepositoryImpl.clearAll().
 */
fun fetchTheMembersPreferencesAndProfile(app: KaiserApplication) {
    val settings = LoginUseCaseImpl::class.java.getDeclaredField("notificationSettingsProviderUseCase").apply { isAccessible = true }
        .get(theAppsLoginUseCase(app)) as NotificationSettingsProviderUseCase
    check(settings.fetchPreferences(true).blockingGet() is DataResult.Success)
    check(settings.fetchProfile(true).blockingGet() is DataResult.Success)
}

/** The app component's own LoginUseCaseImpl (its lazy session use case). */
private fun theAppsLoginUseCase(app: KaiserApplication): LoginUseCaseImpl {
    val component = app.appComponent
    val useCase = component.javaClass.declaredFields.first { it.name.endsWith("_SessionUseCase\$delegate") }
        .apply { isAccessible = true }.get(component) as Lazy<*>
    return useCase.value as LoginUseCaseImpl
}

/**
 * Test helper: the next screen that [from] started, past the system's permission prompts it asked for first (a
 * screen that asks for location on opening does so as its view events reach it, so the prompt may come before or
 * after the screen a test waits for; the member answers none).
 */
fun nextScreenStartedBy(from: Activity): Intent =
    generateSequence { shadowOf(from).nextStartedActivity }.first { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }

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
 * Test helper: the signed-in member's pharmacy entitlements (the HCO features, every pharmacy and prescription
 * entitlement) and [more], kept in the store as the sign-in keeps a member's (the stand-in's sign-on gives none).
 */
fun giveThePharmacyEntitlements(vararg more: Entitlement) {
    EntitlementStore.getInstance().addEntitlements(RelationshipEntitlements(Entitlement.values().filter {
        it == Entitlement.HCO_FEATURES || it in more || it.name.contains("PHARMACY") || it.name.contains("RX")
    }.map { EntitlementDecision("P", it.id) }, "1000000001"))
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
