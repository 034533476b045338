package org.kp.m.gmw

import android.content.Context
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.commons.gmw.GmwCookieStore
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.gmw.repository.local.GMWLocalRepoImpl
import org.kp.m.gmw.repository.remote.GMWRemoteRepoImpl
import org.kp.m.gmw.usecase.GmwTaskUseCaseImpl2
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
 * The member welcome's rules at the task tracker (the welcome itself runs from the start in MemberWelcomeFromTheStartTest): the
 * welcome tasks come from the back-end stand-in's task tracker as the home loads them; finishing the profile set-up
 * marks its task done at the tracker and in the member's progress, and a task already done is not sent again.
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
}
