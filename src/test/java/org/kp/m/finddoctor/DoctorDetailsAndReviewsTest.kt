package org.kp.m.finddoctor

import android.os.Looper
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.kpnetworking.dispatcher.DefaultDispatcher
import org.kp.kpnetworking.dispatcher.DispatcherRegistry
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.analytics.TargetManager
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.finddoctor.doctordetail.repository.remote.DoctorDetailRemoteRepository
import org.kp.m.finddoctor.doctorsearch.repository.remote.DoctorSearchRemoteRepositoryImpl
import org.kp.m.finddoctor.doctorsearch.usecase.DoctorSearchResultUseCaseImpl
import org.kp.m.finddoctor.model.FindDoctorContentStore
import org.kp.m.finddoctor.repository.local.DoctorDetailsCache
import org.kp.m.finddoctor.presentation.activity.ratings.DoctorReviewsViewModel
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.testBuildConfiguration

/**
 * Job 38, find a doctor: a search of the back-end stand-in's directory finds the doctor, whose details and
 * reviews then open. The doctor screens build their Dagger component from the app component, which is still
 * out, so the search goes through the results screen's use case, the details through the app's own details
 * repository and the reviews through the reviews screen's view model.
 */
@RunWith(RobolectricTestRunner::class)
class DoctorDetailsAndReviewsTest {

    private var server: BackendServer? = null

    @Before
    fun startStandIn() {
        server = org.kp.testing.startStandIn()
    }

    @After
    fun stopStandIn() {
        server?.stop()
    }

    private val session = answering<SessionManager>(
        "getGuId" to "member-guid", "getCorrelationID" to "corr-1", "getEmptyToken" to "",
        "getUser" to UserProfile2().apply { guid = "member-guid"; region = "NCA" }
    )
    private val buildConfiguration = testBuildConfiguration()

    private fun executor(): RequestExecutor {
        return standInExecutor(standInToken("pat", "member-guid"))
    }

    @Test
    fun aSearchFindsTheDoctorWhoseDetailsAndReviewsOpen() {
        val executor = executor()
        val search = DoctorSearchResultUseCaseImpl(
            DoctorSearchRemoteRepositoryImpl(
                Provider { executor }, session, buildConfiguration, FindDoctorCache.getInstance(), KaiserDeviceLogger,
                DisclaimerContentRepository(buildConfiguration, session, answering<TargetManager>()),
                KpNetworkConfig2.getInstance(), answering<UserSessionManager>("getUserGUID" to "member-guid", "getEmptyToken" to "")
            ),
            FindDoctorCache.getInstance(), answering<DoctorDetailsCache>(), buildConfiguration, FindDoctorContentStore, session,
            KaiserDeviceLogger, answering<AemContentRepository>()
        )
        val found = search.refreshDoctorList(SearchMode.NORMAL, "alvarez", null, null, false).blockingGet()
        assertTrue("search failed: $found", found is DataResult.Success)
        val doctor = search.getDoctorSearchResult().single()
        assertEquals("d-1001", doctor.resourceId)

        val details = DoctorDetailRemoteRepository(Provider { executor }, session, buildConfiguration)
            .fetchDoctorDetail(doctor.resourceId!!, null, null).blockingGet()
        assertTrue("details failed: $details", details is DataResult.Success)
        val provider = (details as DataResult.Success).data.provider
        assertEquals("Ana Alvarez, MD", provider.displayName)
        assertEquals("Family Medicine", provider.specialties)

        // The reviews screen's view model asks for the doctor's reviews.
        DispatcherRegistry.init(DefaultDispatcher.DefaultDispatcherBuilder())
        KpSessionManager.getInstance().setUser(session.user)
        val reviewsViewModel = DoctorReviewsViewModel(
            RuntimeEnvironment.getApplication(), ServiceRegion("NCA", "Northern California", null, null, null, null),
            AnalyticsManager, buildConfiguration, KaiserDeviceLogger
        )
        reviewsViewModel.fetchDoctorReviews("d-1001")
        val until = System.currentTimeMillis() + 20_000
        while (reviewsViewModel.doctorReviews.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val reviews = reviewsViewModel.doctorReviews.value!!.doctorReviews
        assertEquals("4.8", reviews.providerRollup.overallRating)
        assertEquals(3, reviews.providerComments.size)
    }
}
