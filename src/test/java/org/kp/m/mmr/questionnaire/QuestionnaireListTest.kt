package org.kp.m.mmr.questionnaire

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.commons.presenter.QuestionnairesPresenter
import org.kp.m.commons.presenter.UrlView
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner

/**
 * Questionnaires: the questionnaires screen's presenter, as MMRQuestionnaireActivity builds it, waits for
 * the session keep-alive page to finish loading and then has the screen show the questionnaires page of the
 * member's web site (the test environment's English web base); other pages loading show nothing.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireListTest {

    @Test
    fun keepAlivePageLoadedOpensTheQuestionnaires() {
        val shown = mutableListOf<String>()
        val presenter = QuestionnairesPresenter(UrlView { shown.add(it) }, testBuildConfiguration(), KaiserDeviceLogger)
        val keepAlive = testBuildConfiguration().environmentConfiguration.sessionKeepAliveUrl

        presenter.onUrlLoaded("http://localhost:8089/other/page.html")
        presenter.onUrlLoaded(keepAlive)

        assertEquals(listOf("https://web/base/english/secure/medical-record/questionnaires.mobile.html"), shown)
    }
}
