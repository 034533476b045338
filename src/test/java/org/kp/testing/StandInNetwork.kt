package org.kp.testing

import com.google.gson.Gson
import java.net.BindException
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.util.Base64
import org.kp.kpnetworking.dispatcher.DefaultDispatcher
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.di.BuildConfigModule
import org.kp.m.configuration.environment.EnvironmentConfiguration
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.configuration.environment.EnvironmentUrlsImpl
import org.kp.m.configuration.environment.local.LocalEnvironmentFactory
import org.kp.m.network.DataValidatorImpl
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.NetworkConnectivity
import org.kp.m.network.RemoteApiImpl
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mdk.log.NoOpKaiserAPILog
import org.kp.stubs.backend.BackendServer

/** Test helper: the access token the sign-in stand-in issues to a member (an unsigned JWT naming the member's GUID). */
fun standInToken(subject: String, guid: String): String =
    listOf("""{"alg":"none","typ":"JWT"}""", """{"sub":"$subject","kpGUID":"$guid"}""")
        .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) } + ".stand-in"

/**
 * Test helper: the app's request executor as its network module builds it, always online, with the network
 * library configured and, when one is given, the member's access token.
 */
fun standInExecutor(accessToken: String? = null): RequestExecutor {
    val online = object : NetworkConnectivity {
        override fun isConnected() = true
        override fun isConnectedOrConnecting() = true
        override fun connectivityTypeName() = "WIFI"
    }
    val config = KpNetworkConfig2.getInstance()
    config.configureKpNetworkLib("api-key".toCharArray(), "app", "A", "15", "robolectric", "agent")
    if (accessToken != null) {
        config.accessToken = accessToken
    }
    return RemoteApiImpl.create(
        online, DefaultDispatcher.DefaultDispatcherBuilder().build(), DataValidatorImpl.create(), config,
        AnalyticsManager, Gson(), KaiserDeviceLogger, NoOpKaiserAPILog
    )
}

/** Test helper: starts the back-end stand-in on its port, or gives null when another run's stand-in already serves the same data there. */
fun startStandIn(): BackendServer? =
    try {
        BackendServer.start(BackendServer.DEFAULT_PORT, Paths.get("stubs/backend/data"))
    } catch (e: BindException) {
        null
    }

/** Test helper: a copy of the back-end stand-in's data (stubs/backend/data) in a new folder, for a test to change. */
fun copyOfTheStandInsData(): Path {
    val from = Paths.get("stubs/backend/data")
    val to = Files.createTempDirectory("backend-data")
    Files.walk(from).use { paths ->
        paths.forEach { path ->
            val target = to.resolve(from.relativize(path).toString())
            if (Files.isDirectory(path)) Files.createDirectories(target) else Files.copy(path, target)
        }
    }
    return to
}

/** Test helper: the app's build configuration for the test environment, whose URLs point at the back-end stand-in. */
fun testBuildConfiguration(): BuildConfiguration =
    BuildConfigModule.providesBuildConfiguration("test", "6.2.1", 602010005L, "Test App", false, "", "", Gson())

/** Test helper: the same, with the URLs on a stand-in started on [port]. */
fun testBuildConfiguration(port: Int): BuildConfiguration {
    val here = EnvironmentUrlsImpl(
        EnvironmentConfiguration(LocalEnvironmentFactory.getMarioEnvironmentConfig(port), LocalEnvironmentFactory.createEnvironmentConfig(port))
    )
    return object : BuildConfiguration by testBuildConfiguration() {
        override fun getEnvironmentConfiguration(): EnvironmentUrls = here
    }
}
