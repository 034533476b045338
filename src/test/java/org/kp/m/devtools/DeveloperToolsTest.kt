/*
 * Exercises the developer tools under Robolectric with a hand-built dependency graph.
 * DebugApplication answers CoreComponent through a reflection proxy and builds a
 * NavigationComponent that maps three destination keys to the logs, feature flag and environment
 * selector factories. The test stores the TEST environment and calls initDeveloperTools so it
 * posts a notification. It then builds AllDevToolsActivity from that notification's saved intent,
 * taps three rows by their titles and checks each activity that starts. Finding a row depends on
 * forcing a measure and layout on the RecyclerView, so that every tool is bound as a child view.
 */
package org.kp.m.devtools

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.navigation.NavigationDestination
import org.kp.m.core.di.CoreComponent
import org.kp.m.core.di.CoreComponentProvider
import org.kp.m.core.di.LoggerFactory
import org.kp.m.core.di.FeatureTogglePreferencesFactory
import org.kp.m.core.access.FeatureToggleFactory
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.configuration.di.BuildConfigModule
import org.kp.m.network.ConnectivityChecker
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.kp.m.devtools.alltools.view.AllDevToolsActivity
import org.kp.m.devtools.di.NavigateToEnvironmentSelectorFactory
import org.kp.m.devtools.di.NavigateToFeatureFlagToggleFactory
import org.kp.m.devtools.di.NavigateToLogsScreenFactory
import org.kp.m.devtools.featureflagtoggle.view.FeatureFlagToggleActivity
import org.kp.m.devtools.logs.view.LogsActivity
import org.kp.m.devtools.view.initDeveloperTools
import org.kp.m.navigation.di.DaggerNavigationComponent
import org.kp.m.navigation.di.NavigationComponent
import org.kp.m.navigation.di.NavigationComponentProvider
import org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerActivity
import org.kp.mdk.kpmario.library.core.EnvironmentManager
import org.kp.mdk.kpmario.library.core.local.EnvironmentLocalRepositoryImpl
import org.kp.mdk.kpmario.library.core.di.SharedPreferenceFiles
import org.kp.m.configuration.environment.MarioEnvironments
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The developer tools open from their notification's intent, list the tools of a debug
 * build, and a tap reaches the logs, the feature flags and the environment picker.
 * The application class is not in the build yet, so a test application provides the core
 * component (built as the application builds it, as a debug build) and the developer tools'
 * own navigation mappings for the keys of these three tools.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeveloperToolsTest.DebugApplication::class)
class DeveloperToolsTest {

    class DebugApplication : Application(), CoreComponentProvider, NavigationComponentProvider {
        override fun onCreate() {
            super.onCreate()
            // Configured in onCreate so the environment manager is ready before any test body
            // stores an environment.
            EnvironmentManager.configure(this)
        }

        /**
         * The core component's implementation is not in the build yet: the members the developer
         * tools read are answered with the app's own classes, built as its core module builds them.
         */
        private val core: CoreComponent by lazy {
            // Built once and shared by the providesBuildConfiguration answer and the feature
            // toggle factory, so both see the same configuration.
            val buildConfiguration = BuildConfigModule.providesBuildConfiguration(
                "debug", "6.2.1", 602010005L, "Test App", true, "", "", Gson()
            )
            // Maps CoreComponent method names to answers, and each lambda runs on every call. So
            // the logger, connectivity checker and feature toggle manager are built anew per call,
            // while buildConfiguration and loggedOut are shared. loggedOut is declared after core
            // but is read only when the lazy body runs, by which time it is set.
            val answers = mapOf<String, () -> Any>(
                "provideContext" to { this },
                "providesApplicationContext" to { this },
                "providesBuildConfiguration" to { buildConfiguration },
                "provideLogger" to { LoggerFactory.provideLogger() },
                "provideConnectivityService" to { ConnectivityChecker(this) },
                "provideFeatureToggleManager" to {
                    // The factory takes providers; get() builds the manager at once from this
                    // application's toggle preferences and the debug configuration.
                    FeatureToggleFactory.create({ FeatureTogglePreferencesFactory.providesFeatureTogglePreferences(this) }, { buildConfiguration }).get()
                },
                "provideSessionManager" to { loggedOut }
            )
            // A CoreComponent method missing from the map throws UnsupportedOperationException
            // naming that method, so an unanswered dependency fails loudly instead of returning
            // null. Matching is by name alone, so overloads share one answer.
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CoreComponent::class.java)) { _, method, _ ->
                answers[method.name]?.invoke() ?: throw UnsupportedOperationException(method.name)
            } as CoreComponent
        }

        /** Nobody is signed in: every question the session manager answers is no. */
        private val loggedOut: UserSessionManager =
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserSessionManager::class.java)) { _, method, _ ->
                if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            } as UserSessionManager

        /**
         * The cast widens the inferred map type to the map of destination class to Provider that
         * the builder takes.
         */
        @Suppress("UNCHECKED_CAST")
        private val navigation: NavigationComponent by lazy {
            // Exactly three destination keys are mapped, to the logs, feature flag toggle and
            // environment selector factories; a navigation with any other key finds no entry here.
            DaggerNavigationComponent.builder()
                .navigationMappings(
                    mapOf(
                        NavigationDestination.ApiLogEvent.ApiLogRefresh::class.java to NavigateToLogsScreenFactory.create(),
                        NavigationDestination.ApiLogEvent.ApiLogFilter::class.java to NavigateToFeatureFlagToggleFactory.create(),
                        NavigationDestination.BillingDestination.TestUserDestinationA::class.java to NavigateToEnvironmentSelectorFactory.create()
                    ) as Map<Class<out NavigationDestination>, Provider<*>>
                )
                .build()
        }

        /**
         * Both components are lazy, so each is built on its first lookup, after onCreate has
         * already run.
         */
        override fun getCoreComponent(): CoreComponent = core
        override fun getNavigationComponent(): NavigationComponent = navigation
    }

    /**
     * Drains the main looper so that work posted by a click, such as starting an activity, is done
     * before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openFromNotification(): AllDevToolsActivity {
        // The cast holds only because @Config makes DebugApplication the application.
        val app = RuntimeEnvironment.getApplication() as DebugApplication
        // A debug build runs against a chosen environment: the local TEST one, stored where the
        // environment picker stores its choice.
        EnvironmentLocalRepositoryImpl.create(
            app.getSharedPreferences(SharedPreferenceFiles.ENVIRONMENT.key, Context.MODE_PRIVATE), Gson()
        ).setCurrentEnvironment(MarioEnvironments.listOfEnvironments.first { it.environmentTitle == "TEST" })
        // Posts the developer tools notification; the build configuration comes from the proxied
        // core component's providesBuildConfiguration answer.
        app.initDeveloperTools(R.string.developer_tools_title, app.coreComponent.providesBuildConfiguration())
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails the test unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        // The PendingIntent's saved intent is the one the notification would launch, so the
        // activity is built as a tap on the notification would start it.
        val intent = shadowOf(notification.contentIntent).savedIntent
        return Robolectric.buildActivity(AllDevToolsActivity::class.java, intent).setup().get()
    }

    private fun AllDevToolsActivity.rows(): RecyclerView =
        findViewById<RecyclerView>(R.id.all_tools_recyclerview).apply {
            // At 1080 by 100000 pixels every tool row fits, so each one is bound as a child;
            // getChildAt sees only bound rows. The layout is redone on each call.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 100000)
        }

    /**
     * Collects texts depth-first in child order. Views that are neither a TextView nor a ViewGroup
     * add nothing, and a Button counts because it is a TextView.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun AllDevToolsActivity.tap(title: String) {
        val rows = rows()
        // first throws NoSuchElementException when no row holds the title, which fails the test at
        // the tap.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).contains(title) }
        row.performClick()
        idle()
    }

    @Test
    fun notificationOpensTheToolsWhichReachLogsFeatureFlagsAndEnvironmentPicker() {
        val tools = openFromNotification()
        // titles holds every text of every row, not just the row titles; rows() lays out again for
        // each index.
        val titles = (0 until tools.rows().childCount).flatMap { texts(tools.rows().getChildAt(it)) }
        // Logged out on a debug build: every beta tool but the logged-in-only one.
        assertEquals(DeveloperTool.getDeveloperToolsForBeta(false).size, tools.rows().adapter!!.itemCount)
        // containsAll ignores order and extra titles, so only these three must appear.
        assertTrue(titles.toString(), titles.containsAll(listOf("All Logs", "Feature Flag Toggles", "Change Environment")))

        tools.tap("All Logs")
        // nextStartedActivity removes the intent it returns, so each check sees the activity
        // started by the latest tap.
        val logs = shadowOf(tools).nextStartedActivity
        assertEquals(LogsActivity::class.java.name, logs.component?.className)
        // setup drives the activity through create, start and resume with that intent, so a crash
        // on opening fails the test.
        Robolectric.buildActivity(LogsActivity::class.java, logs).setup()

        tools.tap("Feature Flag Toggles")
        val flags = shadowOf(tools).nextStartedActivity
        assertEquals(FeatureFlagToggleActivity::class.java.name, flags.component?.className)
        Robolectric.buildActivity(FeatureFlagToggleActivity::class.java, flags).setup()

        tools.tap("Change Environment")
        val picker = shadowOf(tools).nextStartedActivity
        // The environment picker is matched by its action rather than by a component name.
        assertEquals("org.kp.mdk.kpmario.library.environment.picker.open", picker.action)
        Robolectric.buildActivity(EnvironmentPickerActivity::class.java, picker).setup()
    }
}
