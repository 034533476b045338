/*
 * Checks the member card use case against the canned card answer read from the BackendServer data
 * folder. A counting remote source returns that answer, and MembershipCardDataUtils fetches
 * through it into the shared DmcLocalDataSourceImpl INSTANCE; a second fetch must come back from
 * the store without another remote call. A separate test checks TemplateDescription lookup by the
 * answer's template id.
 */
package org.kp.m.dmc

import com.google.gson.Gson
import io.reactivex.Single
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.dmc.memberidcard.repository.remote.MemberIdCardRemoteSource
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardResponse
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.getMembershipCardByRelId
import org.kp.m.dmc.memberidcard.usecase.models.TemplateDescription
import org.kp.m.dmc.memberidcard.usecase.models.TemplatePortrait
import org.kp.m.dmc.repository.local.DmcLocalDataSourceImpl
import org.kp.m.dmc.usecase.MembershipCardDataUtils
import org.kp.mobile.core.DataResult
import org.robolectric.RobolectricTestRunner

/**
 * Member card data: the back-end stand-in's card answer is fetched once, kept in the local
 * card store and served from there afterwards; its template id picks the card layout.
 */
@RunWith(RobolectricTestRunner::class)
class MemberCardDataTest {

    /**
     * JUnit makes a new instance for each test, so the answer is read and parsed once per test;
     * the path is relative to the working directory of the test run.
     */
    private val cardAnswer: MembershipCardResponse = Gson().fromJson(
        String(Files.readAllBytes(Paths.get("stubs/backend/data/kp/mycare/dmc-sts/dmc-bff-kpmobiledmc/v1/memcard.json"))),
        MembershipCardResponse::class.java
    )

    /**
     * Starts at zero in each test's fresh instance, so the count of 1 below covers only that
     * test's fetches.
     */
    private var remoteCalls = 0
    private val remote = object : MemberIdCardRemoteSource {
        override fun fetchMembershipCardData(relIDs: String, photoImageStamps: String): Single<DataResult<MembershipCardResponse>> {
            remoteCalls++
            return Single.just(DataResult.Success(cardAnswer))
        }
    }

    /**
     * INSTANCE outlives the test instance; resetting it keeps a stored card from answering the
     * next test's first fetch.
     */
    @After
    fun tearDown() = DmcLocalDataSourceImpl.INSTANCE.reset()

    @Test
    fun cardsAreFetchedOnceThenServedFromTheLocalStore() {
        // Single.just makes the remote answer immediate, so blockingGet returns without waiting.
        val first = MembershipCardDataUtils.fetchMembershipCardDataWithRelIds(remote, DmcLocalDataSourceImpl.INSTANCE, emptyList(), "guid").blockingGet()
        val cards = (first as DataResult.Success).data
        assertEquals(1, cards.size)
        assertEquals("Test", cards[0].memberDemographics?.memberName?.firstName)

        val second = MembershipCardDataUtils.fetchMembershipCardDataWithRelIds(remote, DmcLocalDataSourceImpl.INSTANCE, emptyList(), "guid").blockingGet()
        // assertSame checks that the store handed back the very list from the first fetch rather
        // than a fresh copy.
        assertSame(cards, (second as DataResult.Success).data)
        assertEquals(1, remoteCalls)

        // The signed-in member's own card carries no relationship id and is found by a blank one.
        assertSame(cards[0], getMembershipCardByRelId(cards, ""))
    }

    @Test
    fun templateIdPicksTheCardLayoutAndUnknownIdsAreUndefined() {
        // A missing template id falls back to an empty string, which would not match MAS_1001.
        val template = TemplateDescription.getTemplate(cardAnswer.membershipCardData!![0].configDetails?.userInterface?.templateId ?: "")
        assertEquals(TemplateDescription.MAS_1001, template)
        assertEquals(TemplatePortrait.PORTRAIT_1001, template.portrait)
        // " 1001" with a leading space gives UNDEFINED, so matching is exact and spaces are not
        // trimmed.
        assertEquals(TemplateDescription.UNDEFINED, TemplateDescription.getTemplate(" 1001"))
        assertTrue(TemplateDescription.getTemplate("9999") == TemplateDescription.UNDEFINED)
    }
}
