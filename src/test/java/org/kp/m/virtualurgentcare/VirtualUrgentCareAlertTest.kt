package org.kp.m.virtualurgentcare

import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.configuration.di.BuildConfigModule
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.dashboard.getcare.repository.local.GetCareCache
import org.kp.m.dashboard.getcare.repository.remote.responsemodel.GetCareResponse
import org.kp.m.dashboard.usecase.DashboardFeatureFlags
import org.kp.m.domain.models.user.Region
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.sharedfeatures.enterprisebooking.utils.MyChartDataChangePublisher
import org.kp.m.virtualurgentcare.usecase.VirtualUrgentCareUseCaseImpl
import org.kp.m.virtualurgentcare.viewmodel.VirtualUrgentCareEvent
import org.kp.m.virtualurgentcare.viewmodel.VirtualUrgentCareViewModel
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.robolectric.RobolectricTestRunner
import org.kp.testing.answering

/**
 * Job 9, virtual urgent care: before the visit page opens, the screen's view model reads the get-care
 * content (the app's own use case, which keeps the content for the session) and warns the member with
 * the content's alert, unless the member came from a get-care entry (Get Care Now, contact us, online
 * care), where the warning was already given.
 */
@RunWith(RobolectricTestRunner::class)
class VirtualUrgentCareAlertTest {

    private val getCareContent = """
        {"preText": "Get care", "sections": [],
         "getCareModals": {"warnMemberGCNAlert": {"title": "Is this an emergency?",
           "description": "If you think you have a medical emergency, call 911.",
           "primaryCTA": "Continue", "secondaryCTA": "Cancel"}}}
    """.trimIndent()

    private var contentRequests = 0

    private val content = object : AemContentRepository {
        override fun fetchAemContent(aemContentType: AEMContentType, useCache: Boolean, region: Region?, isNational: Boolean): Single<DataResult<*>> =
            throw UnsupportedOperationException()

        override fun <R : Any> fetchTypedAemContent(aemContentType: AEMContentType, responseType: Type, region: Region?, isNational: Boolean): Single<DataResult<R>> {
            contentRequests++
            assertEquals(AEMContentType.GET_CARE, aemContentType)
            return Single.just(DataResult.Success(Gson().fromJson<R>(getCareContent, responseType)))
        }
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        GetCareCache.clear()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        GetCareCache.clear()
    }

    private fun viewModel(): VirtualUrgentCareViewModel {
        val appFlow = object : AppFlow {
            override fun recordFlow(screenName: String?, categoryVal: String?, eventValue: String?) = true
            override fun enable(enable: Boolean) {}
        }
        val useCase = VirtualUrgentCareUseCaseImpl(content, GetCareCache, appFlow, answering<AccessLevelProvider>())
        return VirtualUrgentCareViewModel(
            BuildConfigModule.providesBuildConfiguration("test", "6.2.1", 602010005L, "Test App", false, "", "", Gson()),
            answering<DashboardFeatureFlags>("isEnterpriseBookingEntitled" to true),
            useCase,
            answering<MyChartDataChangePublisher>(),
            answering<SessionManager>("getUser" to UserProfile2().apply { region = "NCA" }),
            appFlow,
            KaiserDeviceLogger
        )
    }

    @Test
    fun theMemberIsWarnedWithTheContentsAlertUnlessTheyCameFromGetCare() {
        val fromHome = viewModel()
        fromHome.fetchAlertDialogData(ChatWithKPEntryTypes.NotDefined)
        assertTrue(fromHome.shouldRedirectToAlertDialog(7, "vuc"))
        val warning = fromHome.viewEvent.value!!.content as VirtualUrgentCareEvent.WarnMemberWithAlert
        assertEquals("Is this an emergency?", warning.alertData!!.title)
        assertEquals(7, warning.requestCode)
        assertTrue(warning.isEnterprisebookingEntitled)
        assertFalse(warning.isMyChartEnabled)

        // The content is kept for the session: a second screen reads it without asking again.
        val fromGetCare = viewModel()
        fromGetCare.fetchAlertDialogData(ChatWithKPEntryTypes.GetCareNow)
        assertEquals(1, contentRequests)
        assertFalse(fromGetCare.shouldRedirectToAlertDialog(7, "vuc"))
        assertNull(fromGetCare.viewEvent.value)
    }
}
