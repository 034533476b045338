package org.kp.m.settings.profile

import android.app.Application
import android.webkit.WebView
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.navigation.NavigationDestination
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.IntentFactory
import org.kp.m.commons.R
import org.kp.m.commons.activity.AppFeedbackActivity
import org.kp.m.commons.activity.AppInformationActivity
import org.kp.m.core.di.CoreComponent
import org.kp.m.core.di.CoreComponentProvider
import org.kp.m.core.di.LoggerFactory
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.dashboard.profilesettings.aboutkp.repository.AboutKpPageModels
import org.kp.m.dashboard.profilesettings.aboutkp.repository.AboutKpRepositoryImpl_Factory
import org.kp.m.dashboard.profilesettings.aboutkp.usecase.AboutKpUseCaseFactory
import org.kp.m.dashboard.profilesettings.aboutkp.viewmodel.AboutKpNavigationEvent
import org.kp.m.dashboard.profilesettings.aboutkp.viewmodel.AboutKpViewModel
import org.kp.m.navigation.di.DaggerNavigationComponent
import org.kp.m.navigation.di.NavigationComponent
import org.kp.m.navigation.di.NavigationComponentProvider
import org.kp.mdk.log.KaiserDeviceLogger
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.kp.testing.testBuildConfiguration

/**
 * Job 47, profile and settings: the about page (its view model and use case built as the app
 * component builds them) lists app information, app feedback and acknowledgements, and its rows ask
 * for their screens; the app information and app feedback screens open from the intents the app's
 * own IntentFactory builds (as the about screen opens them) and show their titles; app information
 * shows the app's name and version.
 * The application class and the settings hub (start part) are not in the build yet, so a test
 * application provides the core component with the members these screens read, built as the app's
 * core module builds them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppInformationAndFeedbackTest.TestApplication::class)
class AppInformationAndFeedbackTest {

    class TestApplication : Application(), CoreComponentProvider, NavigationComponentProvider {
        private val buildConfiguration = testBuildConfiguration()

        private val signedIn: UserSessionManager =
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserSessionManager::class.java)) { _, method, _ ->
                when {
                    method.returnType == Boolean::class.javaPrimitiveType -> method.name == "isUserLoggedIn"
                    method.returnType == String::class.java -> ""
                    else -> null
                }
            } as UserSessionManager

        private val appFlow = object : AppFlow {
            override fun recordFlow(screenName: String?, categoryVal: String?, eventValue: String?) = true
            override fun enable(enable: Boolean) {}
        }

        private val core: CoreComponent by lazy {
            val answers = mapOf<String, () -> Any>(
                "provideContext" to { this },
                "providesApplicationContext" to { this },
                "providesBuildConfiguration" to { buildConfiguration },
                "provideLogger" to { LoggerFactory.provideLogger() },
                "provideSessionManager" to { signedIn },
                "providesAppFlow" to { appFlow }
            )
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CoreComponent::class.java)) { _, method, _ ->
                answers[method.name]?.invoke() ?: throw UnsupportedOperationException(method.name)
            } as CoreComponent
        }

        @Suppress("UNCHECKED_CAST")
        private val navigation: NavigationComponent by lazy {
            DaggerNavigationComponent.builder()
                .navigationMappings(emptyMap<Class<out NavigationDestination>, Provider<*>>())
                .build()
        }

        override fun getCoreComponent(): CoreComponent = core
        override fun getNavigationComponent(): NavigationComponent = navigation
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theAboutPagesRowsOpenAppInformationAndFeedback() {
        val about = AboutKpViewModel(AboutKpUseCaseFactory.newInstance(AboutKpRepositoryImpl_Factory.newInstance()), KaiserDeviceLogger)
        assertEquals(
            listOf(AboutKpPageModels.AppInformation, AboutKpPageModels.AppFeedback, AboutKpPageModels.Acknowledge),
            about.viewState.value?.pageItems
        )
        about.onClick(AboutKpPageModels.AppInformation)
        assertEquals(AboutKpNavigationEvent.AppInformation, about.navigationLiveData.value?.content)
        about.onClick(AboutKpPageModels.AppFeedback)
        assertEquals(AboutKpNavigationEvent.AppFeedback, about.navigationLiveData.value?.content)
    }

    @Test
    fun appInformationOpensWithTheAppsNameAndVersion() {
        val screen = Robolectric.buildActivity(
            AppInformationActivity::class.java, IntentFactory.buildIntentForAppInformation(app)
        ).setup().get()

        assertEquals(app.getString(R.string.settings_app_information), screen.supportActionBar?.title)
        val info = screen.buildAppInfoHtml()
        assertTrue(info, info.startsWith(app.getString(R.string.app_information_kp_app)))
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertTrue(info, info.contains(app.getString(R.string.app_version, version, "")))
        assertTrue(screen.findViewById<WebView>(R.id.appInfo_webview) != null)
    }

    @Test
    fun appFeedbackOpensWithItsTitle() {
        val screen = Robolectric.buildActivity(
            AppFeedbackActivity::class.java, IntentFactory.buildIntentForAppFeedBack(app)
        ).setup().get()
        assertEquals(app.getString(R.string.settings_in_app_feedback), AppFeedbackActivity::class.java.getField("title").get(screen))
    }
}
