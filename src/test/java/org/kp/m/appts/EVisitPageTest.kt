package org.kp.m.appts

import android.content.Context
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.appts.presentation.presenter.EVisit30WebViewPresenter
import org.kp.m.appts.presentation.presenter.UrlDisplayView
import org.kp.m.commons.SessionManager
import org.kp.m.domain.models.user.Region
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.aem.AemContentPreferences
import org.kp.testing.answering
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 18, e-visits: the e-visit screen's presenter (the 30-minute e-visit, the screen's default) opens the
 * symptom checker of the member's region, from the e-visit address the app's content gives, with the
 * region filled in; without that content it opens the region's symptom checker page. The member may
 * attach PDFs there.
 */
@RunWith(RobolectricTestRunner::class)
class EVisitPageTest {

    @Test
    fun theEVisitPageIsTheRegionsSymptomChecker() {
        val app = RuntimeEnvironment.getApplication()
        val config = testBuildConfiguration()
        val content = AemContentPreferences(app, app.getSharedPreferences("evisit-test", Context.MODE_PRIVATE), Gson())
        val member = answering<SessionManager>("getLoggedInUserRegion" to Region.NORTHERN_CALIFORNIA)
        val presenter = EVisit30WebViewPresenter(answering<UrlDisplayView>(), config, "kpm:hc:kphcnc1", KaiserDeviceLogger, content, member)
        val web = config.environmentConfiguration.webBaseUrlForCurrentLocale

        content.setCreateContentPreference("""{"evisit": {"title": "E-visit", "evisit30Url": "/{regionCode}/evisit/start.html?src=app"}}""")
        assertEquals("$web/nc/evisit/start.html?src=app", presenter.url)
        assertEquals("E-visit", presenter.eVisitAEMTitle)

        content.setCreateContentPreference("""{"title": "no e-visit content"}""")
        assertEquals("$web/nc/inside.asp?mode=symptomchecker&mobile=1", presenter.url)
        assertTrue(presenter.canUploadPDF())
    }
}
