package org.kp.m.pharmacy.orderstatuslist

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.util.SessionCleaner
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.config.DeveloperConfig
import org.kp.m.core.di.CoreComponent
import org.kp.m.core.di.CoreComponentProvider
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.models.user.Region
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.FeatureStore
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.navigation.di.DaggerNavigationComponent
import org.kp.m.navigation.di.NavigationComponent
import org.kp.m.navigation.di.NavigationComponentProvider
import org.kp.m.pharmacy.data.model.PharmacyContentCache
import org.kp.m.pharmacy.data.model.PharmacyContentJsonResponse
import org.kp.m.pharmacy.data.model.PharmacyOrderSession
import org.kp.m.pharmacy.landingscreen.repository.remote.LandingScreenRemoteRepositoryImpl
import org.kp.m.pharmacy.orderdetails.repository.remote.OrderDetailsRemoteRepositoryImpl
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderListResponse
import org.kp.m.pharmacy.orderstatuslist.view.OrderStatusListActivity
import org.kp.m.pharmacy.repository.local.PharmacyCacheStore
import org.kp.m.session.repository.remote.ContentConfigRemoteRepository
import org.kp.m.session.repository.remote.responsemodel.toAEMContentMap
import org.kp.m.session.repository.remote.responsemodel.toWebInterceptRules
import org.kp.mdk.kpconsumerauth.FakeAndroidKeyStore
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 34, track orders, the screen: the order status list opens as the pharmacy navigation starts it
 * (OrderStatusListActivity with the member's extras), its pharmacy component built by the screen's own
 * base activity over the core component, and lists the member's orders that the pharmacy landing
 * fetched from the back-end stand-in (through the app's order status source into the pharmacy cache)
 * as one card per order, with the texts of the pharmacy content the landing loaded from the location
 * that sign-in's content config gives (the stand-in's). The application class is not in the build yet, so a test application provides
 * the core component with the members the screen and its component read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OrderStatusListScreenTest.TestApplication::class)
class OrderStatusListScreenTest {

    class TestApplication : Application(), CoreComponentProvider, NavigationComponentProvider {
        val session = answering<SessionManager>(
            "getGuId" to "1000000001", "getCorrelationID" to "order-status-screen-test", "getEmptyToken" to "",
            "getLoggedInUserRegion" to Region.NORTHERN_CALIFORNIA
        )
        // The signed-in member, as the core component's session answers the screens' base activity.
        private val signedIn = answering<UserSessionManager>("isUserLoggedIn" to true)
        private val entitlements = answering<EntitlementRepository>(
            "hasEntitlementForSelf" to true, "hasEntitlementForUser" to true
        )
        private val core: CoreComponent by lazy {
            val buildConfiguration = testBuildConfiguration()
            val executor = standInExecutor(standInToken("testuser", "1000000001"))
            val answers = mapOf<String, () -> Any>(
                "provideContext" to { this },
                "providesApplicationContext" to { this },
                "providesBuildConfiguration" to { buildConfiguration },
                "provideLogger" to { KaiserDeviceLogger },
                "provideSessionManager" to { signedIn },
                "provideRemoteApiExecutor" to { executor },
                "provideGson" to { Gson() },
                "providesEntitlementManager" to { entitlements },
                "provideKillSwitch" to { KillSwitch },
                "provideKillSwitchManager" to { FeatureStore },
                "providesAppFlow" to { answering<AppFlow>() },
                "providesAnalyticsManager" to { answering<AnalyticsManager2>() },
                "provideFeatureAccessManager" to { answering<AccessLevelProvider>() },
                "provideDeveloperConfig" to { DeveloperConfig(getSharedPreferences("developer", MODE_PRIVATE)) }
            )
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CoreComponent::class.java)) { _, method, _ ->
                answers[method.name]?.invoke() ?: run {
                    if (method.returnType.isInterface) {
                        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, m, _ ->
                            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
                        }
                    } else {
                        null
                    }
                }
            } as CoreComponent
        }

        override fun getCoreComponent(): CoreComponent = core

        // The list screen opens order details through the navigator; this test opens nothing from it.
        private val navigation: NavigationComponent by lazy {
            DaggerNavigationComponent.builder().navigationMappings(emptyMap()).build()
        }

        override fun getNavigationComponent(): NavigationComponent = navigation
    }

    private var server: BackendServer? = null

    @Before
    fun startBackEnd() {
        server = startStandIn()
        FakeAndroidKeyStore.install() // the app's settings are kept encrypted
    }

    @After
    fun stopBackEnd() {
        server?.stop()
        PharmacyCacheStore.setOrderStatusResponse(null)
        PharmacyContentCache.getInstance().clearPharmacyContentJsonResponse()
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() })

    @Test
    fun theScreenListsTheMembersOrdersAsCards() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApplication
        val executor = standInExecutor(standInToken("testuser", "1000000001"))
        val log = KaiserDeviceLogger
        // As sign-in loads the content locations into the mobile config (LoginUseCaseImpl).
        val locations = ContentConfigRemoteRepository(executor, testBuildConfiguration(), app.session, log)
            .fetchContentConfig().blockingGet() as DataResult.Success
        MobileConfig.getInstance(log).updateConfigFromContentService(
            locations.data.toWebInterceptRules(), locations.data.toAEMContentMap(log)
        )
        // As the pharmacy landing loads its content (PharmacyLandingScreenUseCaseImpl) from the web base,
        // here the stand-in's: the test environment's web base (https://web/base/english) is no server.
        val base = testBuildConfiguration()
        val web = object : EnvironmentUrls by base.environmentConfiguration {
            override fun getWebBaseEnglishUrl() = base.environmentConfiguration.baseURL + "/web/en"
        }
        val onStandIn = object : BuildConfiguration by base {
            override fun getEnvironmentConfiguration() = web
        }
        val content = LandingScreenRemoteRepositoryImpl(executor, app.session, MobileConfig.getInstance(log), onStandIn, log)
            .fetchPharmacyAemContent(AEMContentType.PHARMACY_CONTENT).blockingGet()
        assertTrue("content failed: $content", content is DataResult.Success)
        PharmacyContentCache.getInstance().setContentData(
            PharmacyContentJsonResponse(log).apply { parseJSON((content as DataResult.Success).data.jsonContent) }
        )
        // As the landing fetches the member's orders and the order status use case caches them.
        val fetched = OrderDetailsRemoteRepositoryImpl(
            app.session, executor, testBuildConfiguration(), PharmacyOrderSession.getInstance(), Gson()
        ).fetchOrderDetails(false).blockingGet()
        assertTrue("order status failed: $fetched", fetched is DataResult.Success)
        PharmacyCacheStore.setOrderStatusResponse((fetched as DataResult.Success).data as OrderListResponse)

        SessionCleaner.getInstance().init(app) // as KaiserApplication does before the screens' location helper
        // As the pharmacy navigation opens the list for the member (OrderStatusListActivity.navigate).
        val intent = Intent(app, OrderStatusListActivity::class.java)
            .putExtra("relId", "1000000001").putExtra(OrderStatusListActivity.EXTRA_IS_SELF, true)
            .putExtra(OrderStatusListActivity.EXTRA_RELATION, "SELF")
        val screen = Robolectric.buildActivity(OrderStatusListActivity::class.java, intent).setup().get()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (screen.activityBinding.recyclerView.adapter?.itemCount ?: 0 > 0) break
            Thread.sleep(25)
        }
        val list: RecyclerView = screen.activityBinding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 6000)
        // Each card: the status title, its subtitle filled from the order (delivery type, card digits)
        // and the details link, from the pharmacy content; the declined-card order is on hold.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(
            listOf(
                "Shipped", "Your order was sent by mail.", "View order details",
                "On hold", "The card ending in 2222 was declined.", "View order details"
            ),
            texts(list)
        )
    }
}
