package org.kp.m.appts

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.appts.data.local.AppointmentLocalStore
import org.kp.m.appts.di.AppointmentsDiModule
import org.kp.m.appts.questionnaire.QuestionnaireData
import org.kp.m.appts.questionnaire.QuestionnaireMode
import org.kp.m.appts.questionnaire.viewmodel.QuestionnaireViewModel
import org.kp.m.commons.SessionManager
import org.kp.m.commons.util.QuestionnaireUrlBuilder
import org.kp.m.core.textresource.TextResource
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.ProxyManager
import org.kp.testing.answering
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner

/**
 * Job 19, pre-visit tasks: the questionnaire screen's view model (as the appointments module provides it)
 * opens the questionnaire page of the app's environment for the visit (its id and CSN, in questionnaire
 * mode) with the record id of the member the visit is for, a proxy's own when the visit is the proxy's; the
 * page's phone links are dialled, the map host is handed to the maps app, and web links stay in the page.
 */
@RunWith(RobolectricTestRunner::class)
class PreVisitQuestionnairePageTest {

    @Test
    fun theQuestionnairePageIsTheVisitsAndForTheMemberItIsFor() {
        val members = ProxyManager().apply {
            setSelfProxy(Proxy().apply { relationshipId = "1000000001"; name = "Test Member"; relation = "Adult_Self"; status = "Active"; deploymentDescriptor = "KPHC-SELF" })
            setProxies(mutableListOf(Proxy().apply { relationshipId = "2000000002"; name = "Test Child"; relation = "Child"; status = "Active"; deploymentDescriptor = "KPHC-CHILD" }))
        }
        val session = answering<SessionManager>("getUserSession" to members)
        val config = testBuildConfiguration()
        val noStoredContent = answering<AppointmentLocalStore>()
        val viewModel = AppointmentsDiModule().provideApptQuestionnaireViewModel(
            QuestionnaireUrlBuilder(session, config), config, noStoredContent
        ) as QuestionnaireViewModel

        assertEquals(TextResource.fromStringId(R.string.previsit_tasks_webview_title), viewModel.viewState.value!!.preVisitHeader)

        viewModel.setData(QuestionnaireData("Before your visit", "Q77", "5001", "2000000002", QuestionnaireMode.QUESTIONNAIRE))
        val page = config.environmentConfiguration.webBaseUrlForCurrentLocale + QuestionnaireUrlBuilder.DETAIL_PATH
        assertEquals(
            "$page?link=1&mobile=1&callback=/exittomobilenative&mode=questionnaire&src=appt&Qtn=Q77_5001&kphcid=KPHC-CHILD",
            viewModel.getUrl()
        )

        assertTrue(viewModel.isUrlShouldDial("tel:18005551234"))
        assertTrue(viewModel.isGoogleMapUrl("maps.google.com"))
        assertTrue(viewModel.isUrlWebScheme("$page?done=1"))
        assertFalse(viewModel.isUrlShouldDial("$page?done=1"))
    }
}
