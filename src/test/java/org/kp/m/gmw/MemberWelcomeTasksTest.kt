package org.kp.m.gmw

import android.content.Context
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.commons.gmw.GmwCookieStore
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.gmw.repository.local.GMWLocalRepoImpl
import org.kp.m.gmw.repository.remote.GMWRemoteRepoImpl
import org.kp.m.gmw.usecase.GmwTaskUseCaseImpl2
import org.kp.m.gmw.viewmodel.GmwProfileSetUpViewModel
import org.kp.m.gmw.usecase.GmwTaskUseCaseImpl
import org.kp.m.gmw.usecase.GmwLandingUseCaseImpl
import org.kp.m.gmw.repository.remote.responsemodel.GMWAemResponse
import org.kp.m.gmw.repository.local.GMWAemLocalRepoImpl
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.gmw.viewmodel.itemstate.GMWTask
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.kp.testing.answering
import org.kp.m.network.KpNetworkConfig2
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.testBuildConfiguration

/**
 * Job 10, the member welcome: the welcome tasks come from the back-end stand-in's task tracker as the
 * home loads them; finishing the profile set-up (with its health needs questions) marks its task done
 * at the tracker and in the member's progress, and a task already done is not sent again. The welcome
 * screens wait on their bindings and the app component, so the steps go through the app's own task
 * repository and use case as the profile set-up view model calls them.
 */
@RunWith(RobolectricTestRunner::class)
class MemberWelcomeTasksTest {

    private var server: BackendServer? = null

    /** A member of this test alone: the tracker keeps statuses per member, also across runs of one stand-in. */
    private val memberGuid = "welcome-" + java.util.UUID.randomUUID()

    @Before
    fun startStandIn() {
        server = org.kp.testing.startStandIn()
        GmwCookieStore.extractNStoreOBCookie("1") // a member eligible for the welcome
    }

    @After
    fun stopStandIn() {
        server?.stop()
        GmwCookieStore.clear()
    }

    private val session by lazy {
        answering<SessionManager>(
            "getGuId" to memberGuid, "getCorrelationID" to "corr-1", "getEmptyToken" to "",
            "getUser" to UserProfile2().apply { guid = memberGuid; region = "NCA" }
        )
    }
    private val preferences by lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("gmw-test", Context.MODE_PRIVATE)
    }

    private fun remote(): GMWRemoteRepoImpl {
        val executor = standInExecutor(standInToken("new", memberGuid))
        val buildConfiguration = testBuildConfiguration()
        return GMWRemoteRepoImpl(executor, buildConfiguration, KpNetworkConfig2.getInstance(), session, Gson(), answering<AppFlow>(), KaiserDeviceLogger)
    }

    /** The home loads the member's welcome tasks and keeps them, as its welcome card does. */
    private fun loadTasks(remote: GMWRemoteRepoImpl, local: GMWLocalRepoImpl): Map<String, String> {
        val loaded = remote.getTaskGMW(false).blockingGet()
        assertTrue("tasks failed: $loaded", loaded is DataResult.Success)
        val list = (loaded as DataResult.Success).data.tasks!!
        local.saveLocalGMWTaskContent(list)
        return list.associate { it.name to it.status }
    }

    @Test
    fun theProfileSetUpStepIsDoneAtTheTrackerAndInTheProgress() {
        val remote = remote()
        val local = GMWLocalRepoImpl(Gson(), preferences)
        val tasks = GmwTaskUseCaseImpl2(remote, local, KaiserDeviceLogger, session)

        assertEquals("", loadTasks(remote, local)["profile-information"])
        assertEquals(0, tasks.getCurrentProgress(isProfileOnly = true))

        // Profile set-up and its health needs questions done: the task is sent, then counted.
        val sent = tasks.setGMWTask(GMWTask.TASK_PROFILE_INFORMATION).blockingGet()
        assertTrue("update failed: $sent", sent is DataResult.Success)
        tasks.setTaskCompleted(GMWTask.TASK_PROFILE_INFORMATION)
        assertEquals(1, tasks.getCurrentProgress(isProfileOnly = true))

        // The tracker kept it, and a task already done is not sent again.
        assertEquals("C", loadTasks(remote, local)["profile-information"])
        assertEquals("", loadTasks(remote, local)["pcp-information"])
        assertTrue(tasks.setGMWTask(GMWTask.TASK_PROFILE_INFORMATION).blockingGet() is DataResult.Error)
    }

    @Test
    fun theProfileSetUpScreenStepsToItsDoneState() {
        val remote = remote()
        val local = GMWLocalRepoImpl(Gson(), preferences)
        loadTasks(remote, local)
        // The welcome content as the home keeps it once fetched.
        val content = GMWAemLocalRepoImpl(Gson(), RuntimeEnvironment.getApplication(), preferences, session)
        content.saveGMWAEMResponse(Gson().fromJson(WELCOME_CONTENT, GMWAemResponse::class.java))
        val tasks = GmwTaskUseCaseImpl(remote, local, KaiserDeviceLogger)
        val viewModel = GmwProfileSetUpViewModel(
            GmwLandingUseCaseImpl(content, KillSwitch, answering<EntitlementRepository>()), tasks, AnalyticsManager
        )

        // The profile set-up with its health needs questions: one page, not yet done.
        viewModel.getGMWProfileItemState(true, true)
        val before = viewModel.viewStateLiveData.value!!
        assertEquals("Set up your profile", before.taskHeader)
        assertEquals(0, before.currentProgress)
        assertEquals(false, before.taskNextButtonEnabled)

        // The member answers; the step is sent to the tracker and the screen moves to done.
        assertTrue(tasks.setGMWTask(GMWTask.TASK_PROFILE_INFORMATION).blockingGet() is DataResult.Success)
        tasks.setTaskCompleted(GMWTask.TASK_PROFILE_INFORMATION)
        viewModel.updateGMWProfileItemState(true)
        val after = viewModel.viewStateLiveData.value!!
        assertEquals(1, after.currentProgress)
        assertTrue(after.taskNextButtonEnabled && after.statusOfTask())
        assertEquals("C", loadTasks(remote, local)["profile-information"])
    }

    private companion object {
        const val WELCOME_CONTENT = """{"guidedMemberWelcome":{"landingScreen":{
            "profileSetupScreenTitle":"Set up your profile","profileSetupIntro":"A few questions about you",
            "progressBar":"Your progress","pagination":{"next":"Next","previous":"Back","finish":"Done"},
            "questionnaire":{"headerTitle":"Health needs","cardDescription":{"text":"Call %s","dialNumber":"1-800-555-0100"}}}}}"""
    }
}
