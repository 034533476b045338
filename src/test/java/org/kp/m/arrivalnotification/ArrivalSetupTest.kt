package org.kp.m.arrivalnotification

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import com.google.gson.Gson
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.arrivalnotification.di.DaggerArrivalNotificationComponent
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationListItem
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationsSetupViewModel
import org.kp.m.arrivalnotification.viewmodel.PermissionViewEvent
import org.kp.m.configuration.AppStateProvider
import org.kp.m.configuration.di.BuildConfigModule
import org.kp.m.core.di.CoreComponent
import org.kp.m.core.di.CoreComponentProvider
import org.kp.m.core.di.LoggerFactory
import org.kp.m.core.textresource.TextResource
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.navigation.di.DaggerNavigationComponent
import org.kp.m.navigation.di.NavigationComponent
import org.kp.m.navigation.di.NavigationComponentProvider
import org.kp.mobile.core.aem.AemContentPreferences
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 20, arrival set-up: the set-up screen's view model, made by the arrival component's factory,
 * shows the notification and location cards to allow and keeps "complete setup" disabled; once the
 * permissions are allowed (back from the permission screens) the cards read granted and completing
 * the set-up finishes the screen. The application class is not in the build yet, so a test
 * application provides the core component's members the arrival component reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ArrivalSetupTest.TestApplication::class)
class ArrivalSetupTest {

    class TestApplication : Application(), CoreComponentProvider, NavigationComponentProvider, AppStateProvider {
        // The set-up screen is in the foreground.
        override fun isApplicationInBackground() = false
        override fun isWebViewOpened() = false
        override fun setWebViewOpened(value: Boolean) {}

        private val gson = Gson()

        // Analytics, access levels, entitlements and the network executor answer nothing here.
        private fun <T> quiet(type: Class<T>): T = type.cast(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, _ ->
                if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        )

        private val core: CoreComponent by lazy {
            val answers = mapOf<String, () -> Any>(
                "provideContext" to { this },
                "providesApplicationContext" to { this },
                "provideLogger" to { LoggerFactory.provideLogger() },
                "provideGson" to { gson },
                "provideKillSwitch" to { KillSwitch },
                "providesBuildConfiguration" to {
                    BuildConfigModule.providesBuildConfiguration("test", "6.2.1", 602010005L, "Test App", false, "", "", gson)
                },
                "providesAemContentPreference" to {
                    AemContentPreferences(this, getSharedPreferences("aem", MODE_PRIVATE), gson)
                }
            )
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CoreComponent::class.java)) { _, method, _ ->
                answers[method.name]?.invoke() ?: quiet(method.returnType)
            } as CoreComponent
        }

        override fun getCoreComponent(): CoreComponent = core

        private val navigation: NavigationComponent by lazy {
            DaggerNavigationComponent.builder().navigationMappings(emptyMap()).build()
        }

        override fun getNavigationComponent(): NavigationComponent = navigation
    }

    private val app = RuntimeEnvironment.getApplication() as TestApplication

    @Before
    fun contentOnTheTestThread() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun setupWalksThePermissionsToCompletion() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val component = DaggerArrivalNotificationComponent.builder()
            .coreComponent(app.coreComponent)
            .navigationComponent(app.navigationComponent)
            .build() as DaggerArrivalNotificationComponent.ArrivalNotificationComponentImpl
        val setup = component.viewModelFactory.create(ArrivalNotificationsSetupViewModel::class.java)
        shadowOf(Looper.getMainLooper()).idle()

        val before = setup.arrivalNotificationsSetupLiveData.value!!
        assertEquals(TextResource.fromString("Set up arrival notifications"), before.title)
        assertEquals(listOf(true, true), before.buttons.filterIsInstance<ArrivalNotificationListItem.SelectableItem>().map { it.isClickable })
        assertEquals(false, before.buttons.filterIsInstance<ArrivalNotificationListItem.BlueButton>().single().isClickable)
        assertEquals(1, before.buttons.filterIsInstance<ArrivalNotificationListItem.FooterText>().size)

        // Completing is refused while permissions are missing.
        setup.onCompletedSetupClicked()
        assertEquals(null, setup.viewEvents.value)

        // Back from the permission screens with everything allowed.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN
        )
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        setup.onResume()
        shadowOf(Looper.getMainLooper()).idle()

        val after = setup.arrivalNotificationsSetupLiveData.value!!
        assertEquals(listOf(false, false), after.buttons.filterIsInstance<ArrivalNotificationListItem.SelectableItem>().map { it.isClickable })
        assertEquals(true, after.buttons.filterIsInstance<ArrivalNotificationListItem.BlueButton>().single().isClickable)
        assertEquals(0, after.buttons.filterIsInstance<ArrivalNotificationListItem.FooterText>().size)

        setup.onCompletedSetupClicked()
        assertEquals(PermissionViewEvent.CompleteSetup, setup.viewEvents.value!!.content)
    }
}
