/*
 * Checks that when the back end's prompts list asks for both the paperless prompt and the global
 * consent, the login use case's post-sign-in step navigates to the consent prompt. Each test
 * copies the back-end stub's data, overwrites its prompts list, starts the stub on a free port and
 * points the build configuration's prompt and upgrade URLs at that port. A proxy-based session
 * stub supplies the test user read from the stub's users file. The use case is driven in order:
 * fetchAppConfig, runKillSwitch, the prompts fetch and processing, then
 * showPromptOrDashboardActivity, which picks the destination.
 */
package org.kp.m.login

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.lang.reflect.Proxy
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.navigation.NavigationDestination
import org.kp.kpnetworking.dispatcher.DefaultDispatcher
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.config.UserFeatureConfig
import org.kp.m.commons.util.CommonsUtil
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.di.BuildConfigModule
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.domain.killswitch.FeatureStore
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.user.Region
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.network.DataValidatorImpl
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.NetworkConnectivity
import org.kp.m.network.RemoteApiImpl
import org.kp.m.session.repository.remote.AppConfigRemoteRepository
import org.kp.m.session.repository.remote.PaperlessPromptRemoteRepositoryImpl
import org.kp.m.session.usecase.LoginUseCaseImpl
import org.kp.m.session.usecase.SessionEvent
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mdk.log.NoOpKaiserAPILog
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.kp.testing.copyOfTheStandInsData
import org.robolectric.RobolectricTestRunner

/**
 * The post-sign-in prompts' rule of order (their test, from the start: SignInFromTheStartTest): once the test user is signed in,
 * the login use case asks the back-end stand-in for the prompts (the app's prompt source and network stack) and, when
 * the back end asks for both the paperless prompt and the global consent, the consent screen comes first.
 */
@RunWith(RobolectricTestRunner::class)
class PostLoginPromptTest {

    private val servers = mutableListOf<BackendServer>()

    @After
    fun stopServers() = servers.forEach { it.stop() }

    private val gson = Gson()

    private val buildConfiguration = BuildConfigModule.providesBuildConfiguration(
        "test", "6.2.1", 602010005L, "Test App", false, "", "", gson
    )

    /** The stand-in's sign-in data for the test user, as the session holds it once signed in. */
    private val testUser: UserProfile2 = run {
        // single throws unless exactly one entry has the username testuser, so a missing or
        // duplicated user fails the whole class at construction.
        val users = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/data/signin/users.json"))).asJsonArray
        val user = users.map { it.asJsonObject }.single { it["username"].asString == "testuser" }["user"].asJsonObject
        UserProfile2().apply {
            guid = user["guid"].asString
            firstName = user["firstName"].asString
            lastName = user["lastName"].asString
            region = user["region"].asString
            // The JSON key is ebizAccountRoles while the profile field is bizAccountRoles.
            bizAccountRoles = user["ebizAccountRoles"].asJsonArray.map { it.asString }
            userTypes = user["userTypes"].asJsonArray.map { it.asString }
        }
    }

    /**
     * Builds a dynamic proxy for interface T that answers by method name only, ignoring arguments;
     * when answer gives null, a method returning primitive boolean gets false, because null cannot
     * be unboxed, and every other method gets null.
     */
    private inline fun <reified T> stub(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name) ?: if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    /**
     * Only the listed SessionManager methods answer; isLoggedIn is true, so the use case treats
     * the test user as signed in.
     */
    private val session: SessionManager = stub { name ->
        when (name) {
            "getUser" -> testUser
            "getGuId" -> testUser.guid
            "getCorrelationID" -> "prompt-test"
            "getLoggedInUserRegion" -> Region.NORTHERN_CALIFORNIA
            "isLoggedIn" -> true
            "getAppModules" -> listOf(LoginModule.getInstance())
            else -> null
        }
    }

    /** The stand-in serving the given prompts list; the rest of its data as it stands. */
    private fun backEndAsking(prompts: String): BuildConfiguration {
        val data = copyOfTheStandInsData()
        Files.writeString(data.resolve("kp/mycare/prompt-bff/v1/promptslist.json"), """{"prompts": [$prompts]}""")
        // Port 0 makes the OS pick a free port; the socket is closed right away so the stub server
        // can bind that port.
        val port = ServerSocket(0).use { it.localPort }
        servers += BackendServer.start(port, data)
        val local = buildConfiguration.environmentConfiguration
        val here = object : EnvironmentUrls by local {
            // The environment's URLs carry :8089; replacing it sends requests to this test's
            // server, for example a URL with :8089 becomes one with :54321 when port is 54321.
            override fun getPaperlessPromptsUrl(): String = local.paperlessPromptsUrl.replace(":8089", ":$port")
            override fun getAppUpgradeUrl(): String = local.appUpgradeUrl.replace(":8089", ":$port")
        }
        // Delegation keeps every other build setting; only the environment configuration is
        // swapped for the redirected one.
        return object : BuildConfiguration by buildConfiguration {
            override fun getEnvironmentConfiguration(): EnvironmentUrls = here
        }
    }

    /**
     * Lazy, so the network library is configured once per test instance, on first use, and both
     * repositories share one executor.
     */
    private val executor by lazy {
        val online = object : NetworkConnectivity {
            override fun isConnected() = true
            override fun isConnectedOrConnecting() = true
            override fun connectivityTypeName() = "WIFI"
        }
        // The network library is configured before RemoteApiImpl.create, which is handed the
        // configured KpNetworkConfig2 instance.
        KpNetworkConfig2.getInstance().configureKpNetworkLib("api-key".toCharArray(), "app", "A", "15", "robolectric", "agent")
        RemoteApiImpl.create(
            online, DefaultDispatcher.DefaultDispatcherBuilder().build(), DataValidatorImpl.create(), KpNetworkConfig2.getInstance(),
            AnalyticsManager, gson, KaiserDeviceLogger, NoOpKaiserAPILog
        )
    }

    private fun loginUseCase(build: BuildConfiguration, consentGranted: Boolean): LoginUseCaseImpl {
        // getAccessLevel answers GRANTED when consentGranted is true and NOT_ENABLED otherwise;
        // the consent test passes true.
        val access: AccessLevelProvider = stub { name ->
            if (name == "getAccessLevel") (if (consentGranted) FeatureAccessLevel.GRANTED else FeatureAccessLevel.NOT_ENABLED) else null
        }
        return LoginUseCaseImpl(
            PaperlessPromptRemoteRepositoryImpl(executor, session, build, gson, KaiserDeviceLogger),
            session, stub<UserFeatureConfig>(), KillSwitch, stub(), stub(), stub(), access, stub(), stub(),
            MobileConfig.getInstance(KaiserDeviceLogger), stub(), stub(), stub(), stub(),
            org.robolectric.RuntimeEnvironment.getApplication(), stub(), stub(), FeatureStore, stub(),
            AppConfigRemoteRepository(executor, build, session), gson, stub(), stub(), KpNetworkConfig2.getInstance(), CommonsUtil(),
            KaiserDeviceLogger, stub()
        )
    }

    /** What the use case does once the user is in: the config's kill switches, then the prompts. */
    private fun signedIn(prompts: String, consentGranted: Boolean = false): SessionEvent {
        val build = backEndAsking(prompts)
        val useCase = loginUseCase(build, consentGranted)
        // The app config must load first, because runKillSwitch and isPromptsApiCallRequired act
        // on what it fetched.
        assertTrue(useCase.fetchAppConfig().blockingGet() is DataResult.Success)
        useCase.runKillSwitch()
        assertTrue(useCase.isPromptsApiCallRequired())
        // The prompts are fetched through a separate repository instance built the same way as the
        // one inside the use case.
        val fetched = PaperlessPromptRemoteRepositoryImpl(executor, session, build, gson, KaiserDeviceLogger)
            .fetchPaperlessPrompt().blockingGet()
        assertTrue("prompts fetch failed: $fetched", fetched is DataResult.Success)
        // processPromptsResponse may return null; it is turned into an empty path before
        // setPaperlessPromptPath.
        val path = useCase.processPromptsResponse((fetched as DataResult.Success).data.prompts) ?: ""
        useCase.setPaperlessPromptPath(path)
        return useCase.showPromptOrDashboardActivity(null, null)
    }

    /**
     * The paperless path has no leading slash while the consent path has one; the test expects the
     * consent path passed through exactly as given.
     */
    private val paperless = """{"id": "paperless-prompt", "path": "secure/paperless-prompt"}"""
    private val consent = """{"id": "globalConsent-prompt-tnc", "path": "/secure/consent/terms"}"""

    @Test
    fun theConsentPromptComesFirstWhenTheBackEndAsksForBoth() {
        val event = signedIn("$paperless, $consent", consentGranted = true)

        // The casts are the ordering assertion: any event other than Navigate, or any route other
        // than LaunchGlobalConsentPrompt, throws and fails the test.
        val route = (event as SessionEvent.Navigate).navigateToKey as NavigationDestination.LaunchDestination.LaunchGlobalConsentPrompt
        // The route carries each consent prompt as an id-to-path pair taken straight from the
        // prompts list.
        assertEquals(listOf(Pair("globalConsent-prompt-tnc", "/secure/consent/terms")), route.globalConsentPrompts)
    }
}
