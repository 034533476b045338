package org.kp.m.splashscreen

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import java.lang.reflect.Proxy
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.session.repository.remote.AppConfigRemoteRepository
import org.kp.m.session.repository.remote.responsemodel.AppConfigResponse
import org.kp.m.session.repository.remote.responsemodel.isUpgradeAvailable
import org.kp.m.session.view.upgradeAlert
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.kp.testing.standInExecutor
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration

/**
 * Job 1, the launch config check: the splash asks the back-end stand-in for the app config (the
 * app's own config repository and network stack, against the app's local TEST environment), goes
 * on when the config demands no upgrade, and shows the upgrade alert when it does; the alert's
 * button opens the store page and closes the screen.
 * The application class and the splash's view model wait on the chart library (not in the build
 * yet): the check runs through the repository, the upgrade rule and the alert the splash screen
 * calls, in a plain activity.
 */
@RunWith(RobolectricTestRunner::class)
class SplashConfigCheckTest {

    private val servers = mutableListOf<BackendServer>()

    @After
    fun stopServers() = servers.forEach { it.stop() }

    /** The app as a test build configures it: the TEST variant reads the local environment (port 8089). */
    private val buildConfiguration = testBuildConfiguration()

    private val session = Proxy.newProxyInstance(
        SessionManager::class.java.classLoader, arrayOf(SessionManager::class.java)
    ) { _, method, _ ->
        when {
            method.name == "getCorrelationID" -> "splash-test"
            method.returnType == Boolean::class.javaPrimitiveType -> false
            else -> null
        }
    } as SessionManager

    private fun repository(environment: EnvironmentUrls): AppConfigRemoteRepository {
        val executor = standInExecutor()
        val build = object : org.kp.m.configuration.BuildConfiguration by buildConfiguration {
            override fun getEnvironmentConfiguration(): EnvironmentUrls = environment
        }
        return AppConfigRemoteRepository(executor, build, session)
    }

    private fun fetch(environment: EnvironmentUrls): AppConfigResponse {
        val result = repository(environment).fetchAppConfig().blockingGet()
        assertTrue("config fetch failed: $result", result is DataResult.Success)
        return (result as DataResult.Success).data
    }

    @Test
    fun theStandInsConfigDemandsNoUpgradeAndTheSplashGoesOn() {
        startStandIn()?.let { servers += it }
        val local = buildConfiguration.environmentConfiguration
        assertEquals("TEST", local.environmentTitle)

        val config = fetch(local)
        assertEquals("1000", config.globalAppConfig?.appUpgradeConfig?.statusCode)
        assertFalse(config.isUpgradeAvailable())
    }

    @Test
    fun aConfigThatDemandsAnUpgradeShowsTheUpgradeAlert() {
        // The stand-in's data with its config saying this version must be upgraded.
        val data = copyOfTheStandInsData()
        val configFile = data.resolve(
            "kp/care/dit/foundation-services/mobile-bff-kpmobileappconfig/v2/configurations/app-config.json"
        )
        Files.writeString(
            configFile,
            Files.readString(configFile)
                .replace("\"appStoreUrl\": \"\"", "\"appStoreUrl\": \"https://play.google.com/store/apps/details?id=org.kp.m\"")
                .replace("\"message\": \"\"", "\"message\": \"This version is no longer supported.\"")
                .replace("\"title\": \"\"", "\"title\": \"Update required\"")
                .replace("\"statusCode\": \"1000\"", "\"statusCode\": \"1001\"")
        )
        val port = ServerSocket(0).use { it.localPort }
        servers += BackendServer.start(port, data)
        val local = buildConfiguration.environmentConfiguration
        val here = object : EnvironmentUrls by local {
            override fun getAppUpgradeUrl(): String = local.appUpgradeUrl.replace(":8089", ":$port")
        }

        val config = fetch(here)
        assertTrue(config.isUpgradeAvailable())

        // The splash shows the alert the way SplashActivity does on ShowAppUpgrade.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        upgradeAlert(config, activity)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("This version is no longer supported.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals("Update", button.text.toString())

        // The button opens the store page and closes the screen.
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=org.kp.m", store.dataString)
        assertTrue(activity.isFinishing)
    }

    private fun copyOfTheStandInsData(): Path {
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
}
