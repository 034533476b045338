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
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.finddoctor.doctordetail.repository.remote.DoctorDetailRemoteRepository
import org.kp.m.finddoctor.presentation.activity.ratings.DoctorReviewsViewModel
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
 * Job 38, find a doctor: a doctor's details and reviews open from the back-end stand-in's directory. The
 * doctor screens wait on their bindings and the app component, so the details go through the app's own
 * details repository and the reviews through the reviews screen's view model.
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
    fun aDoctorsDetailsAndReviewsOpen() {
        val executor = executor()
        val details = DoctorDetailRemoteRepository(Provider { executor }, session, buildConfiguration)
            .fetchDoctorDetail("d-1001", null, null).blockingGet()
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
