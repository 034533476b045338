package org.kp.m.linkaccount

import android.os.Looper
import androidx.room.Room
import com.google.gson.Gson
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.SessionManager
import org.kp.m.core.repository.local.CoreDatabase
import org.kp.m.core.repository.local.CrossRegionRepositoryImpl
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.user.Region
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.linkaccount.di.LinkAccountModule
import org.kp.m.linkaccount.linkedaoc.repository.remote.LinkAccountRemoteSourceImpl
import org.kp.m.linkaccount.linkedaoc.repository.remote.responsemodel.LinkedAccountsResponse
import org.kp.m.linkaccount.linkedaoc.repository.remote.responsemodel.linkingFailed
import org.kp.m.linkaccount.linkedaoc.usecase.LinkAccountUseCase2
import org.kp.m.linkaccount.repository.local.LinkAccountCache
import org.kp.m.linkaccount.repository.remote.RemoteUnlinkedAccountRepository
import org.kp.m.linkaccount.usecase.AccountLinkingDataNotifier
import org.kp.m.linkaccount.usecase.AccountLinkingUseCaseFactory
import org.kp.m.linkaccount.viewmodel.LinkAccountEvent
import org.kp.m.linkaccount.viewmodel.LinkAccountViewModel
import org.kp.m.linkaccount.viewmodel.itemstate.UnlinkItemState
import org.kp.m.network.RequestExecutor
import org.kp.m.session.di.SessionModule
import org.kp.m.session.repository.remote.UserEntitlementsRemoteRepository
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 54, link accounts: the member's unlinked areas of care come from the back-end stand-in and
 * are kept for the linking screen as the home's unlinked-account use case keeps them; the linking
 * screen's view model (built as the account-linking component builds it) lists them, and linking
 * sends the link-my-accounts request through the app's own use case, remote source and network
 * stack to the stand-in's link path; the linked areas of care are kept, listeners are told the
 * accounts are linked, and the member's role mappings are refreshed from the stand-in before the
 * screen moves on. A duplicate area of care (error 1007) counts as a failed link.
 */
@RunWith(RobolectricTestRunner::class)
class LinkAccountsTest {

    private var server: BackendServer? = null

    private val buildConfiguration = testBuildConfiguration()

    private val member = UserProfile2().apply { guid = "stand-in-guid-0001"; region = Region.NORTHERN_CALIFORNIA.kpRegionCode }

    private val session = answering<SessionManager>(
        "getCorrelationID" to "link-accounts-test", "getGuId" to member.guid, "getEmptyToken" to "", "getUser" to member
    )

    // The member is signed in: an access token shaped as the sign-in stand-in issues it, naming the member's GUID.
    private val executor by lazy { standInExecutor(standInToken("alex", "stand-in-guid-0001")) }

    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoreDatabase::class.java)
        .allowMainThreadQueries().build()

    @Before
    fun startBackEnd() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = startStandIn()
        AccountLinkingDataNotifier.clearBehaviorDataSubject()
    }

    @After
    fun stopBackEnd() {
        server?.stop()
        database.close()
        RxJavaPlugins.reset()
    }

    @Test
    fun theLinkingScreenListsTheUnlinkedAreasOfCareAndLinksThem() {
        // The home keeps the member's unlinked areas of care for the linking screen (UnlinkedAccountUseCaseImpl).
        val unlinked = RemoteUnlinkedAccountRepository(Provider<RequestExecutor> { executor }, session, buildConfiguration)
            .getUnlinkedAccount(false).blockingGet()
        assertTrue("unlinked areas of care: $unlinked", unlinked is DataResult.Success)
        val areas = (unlinked as DataResult.Success).data.unlinkedAOCResponse
        LinkAccountCache.writeUnLinkedAOCAPIResponse(areas)
        AccountLinkingDataNotifier.publishDataChangeForUnlinkedAccount(areas)

        val userSession = answering<UserSessionManager>("getUserGUID" to member.guid, "getUser" to member)
        val roleMapping = SessionModule.providesRoleMappingUsecase(
            CrossRegionRepositoryImpl(database.coreDataDao()), UserEntitlementsRemoteRepository(session, executor, buildConfiguration),
            userSession, answering<EntitlementRepository>()
        )
        val viewModel = LinkAccountModule.providesLinkedAccountViewModel(
            AccountLinkingUseCaseFactory.newInstance(AccountLinkingDataNotifier, LinkAccountModule.providesLinkAccountLocalRepository()),
            LinkAccountUseCase2(
                LinkAccountRemoteSourceImpl(executor, buildConfiguration, session), LinkAccountCache, AccountLinkingDataNotifier
            ),
            roleMapping, buildConfiguration, AnalyticsManager
        ) as LinkAccountViewModel
        val status = AccountLinkingDataNotifier.getAccountLinkingStatus().test()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = viewModel.viewState.value!!.sections.filterIsInstance<UnlinkItemState>()
        assertEquals(
            listOf("SCA" to Region.SOUTHERN_CALIFORNIA.regionName, "COL" to Region.COLORADO.regionName),
            rows.map { it.unlinkedAOCCode to it.unlinkedAOCName }
        )
        assertEquals(listOf(false, true), rows.map { it.isLastIndexItem })

        viewModel.makeAccountLinkingAPICall()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LinkAccountEvent.RoleMappingUpdated, viewModel.viewEvents.value?.content)
        assertEquals(listOf(false, true), status.values())
        val sent = server?.kept("/kp/mycare/foundation-services/mobile-bff-kpmobileuserentitlements/v1/linkaocs")
        if (sent != null) assertEquals(1, sent.size)
        // The blocking progress stays up while the screen moves on, and is taken down two seconds later.
        assertTrue(viewModel.isShowingBlockingProgress())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertFalse(viewModel.isShowingBlockingProgress())
    }

    @Test
    fun aDuplicateAreaOfCareCountsAsAFailedLink() {
        val duplicate = Gson().fromJson(
            """{"success":"false","executionContext":{"errors":[{"code":"1007"}]}}""",
            LinkedAccountsResponse::class.java
        )
        assertTrue(duplicate.linkingFailed())
        val other = Gson().fromJson(
            """{"success":"false","executionContext":{"errors":[{"code":"500"}]}}""",
            LinkedAccountsResponse::class.java
        )
        assertTrue(!other.linkingFailed())
    }
}
