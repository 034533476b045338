/*
 * Builds the URL for a pre-visit questionnaire web page and classifies the URLs that the web view
 * meets. setData must run before getUrl or buildQueryParams, because both read the lateinit data
 * and would throw if it were still unset. The header title is resolved once, at construction, into
 * the initial view state.
 */
package org.kp.m.appts.questionnaire.viewmodel

import androidx.annotation.VisibleForTesting
import org.kp.m.appts.R
import org.kp.m.appts.data.local.AppointmentLocalStore
import org.kp.m.appts.questionnaire.QuestionnaireData
import org.kp.m.appts.questionnaire.view.ApptQuestionnaireViewState
import org.kp.m.commons.util.QuestionnaireUrlBuilder
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.viewmodel.BaseViewModel2

class QuestionnaireViewModel(private val deepLinkUtil: QuestionnaireUrlBuilder,
        private val buildConfiguration: BuildConfiguration,
        private val appointmentsAEMLocalRepository: AppointmentLocalStore) : BaseViewModel2<ApptQuestionnaireViewState, Any>() {

    init {
        mutableViewState.value = ApptQuestionnaireViewState(getPreVisitHeaderTitle())
    }

    private lateinit var data: QuestionnaireData

    companion object

    // Uses the AEM header title when the header is present, otherwise the bundled string
    @VisibleForTesting
    fun getPreVisitHeaderTitle() = appointmentsAEMLocalRepository.smartSurveyAEMContent?.preVisitHeader?.let { TextResource.fromString(it.preVisitHeaderTitle) } ?: TextResource.fromStringId(R.string.previsit_tasks_webview_title)

    fun getSessionKeepAliveUrl() = buildConfiguration.environmentConfiguration.sessionKeepAliveUrl
    /**
     * A ready-made query on the data takes priority. Otherwise the mode, src and Qtn pairs from
     * buildQueryParams are used, together with the relationship id.
     */
    fun getUrl(): String {
        val query = data.query
        if (query != null) {
            return deepLinkUtil.buildUrl(query)
        }
        return deepLinkUtil.buildUrl(buildQueryParams(), data.relationshipId)
    }

    fun isUrlShouldStartBrowserIntent(urlString: String?)
            = urlString != null && urlString.startsWith("http://mydoctor.healthplan.example/")

    fun isUrlShouldDial(urlString: String?) = urlString != null && urlString.startsWith("tel:")

    fun isUrlWebScheme(urlString: String?)
            = urlString != null && (urlString.startsWith("http:") || urlString.startsWith("https:"))

    fun isGoogleMapUrl(urlString: String?): Boolean {
        return urlString != null && urlString.equals("maps.google.com", true)
    }

    fun buildQueryParams(): List<Pair<String, String>> {
        val modeQuery = data.mode.queryParmKey
        // The appointment id and CSN are joined with an underscore, so id "A1" and apptCsn "77"
        // give Qtn "A1_77".
        val appointmentAppIdQuery = data.id + "_" + data.apptCsn
        return listOf(Pair("mode", modeQuery), Pair("src", "appt"), Pair("Qtn", appointmentAppIdQuery))
    }

    /**
     * This is a substring test and not a prefix test. A URL matches if it contains the configured
     * keep-alive URL anywhere, or if it contains the portlet image path.
     */
    fun isKeepAliveUrl(urlString: String?, sessionKeepAliveUrl : String)
            = urlString != null && (urlString.contains(sessionKeepAliveUrl) || urlString.contains("images/selected_portlet.gif"))

    fun setData(input: QuestionnaireData) {
        data = input
    }
}
