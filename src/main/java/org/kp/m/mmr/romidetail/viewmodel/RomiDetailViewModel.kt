/*
 * Supports a web detail screen for medical-information requests by mapping a request item id to a
 * title string resource, recognising keep-alive URLs and recording close-click analytics events.
 * Title and keep-alive checks are pure lookups against RomiItemInfoModel ids and the environment
 * configuration. recordOnCloseClickEvent records a matching event and then stores the given id in
 * currentWebScreenId, which each call overwrites.
 */
package org.kp.m.mmr.romidetail.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel
import org.kp.m.domain.isNotKpBlank
import org.kp.m.medicalrecords.R
import org.kp.m.mmr.romilist.usecase.model.RomiItemInfoModel

class RomiDetailViewModel(
    val buildConfiguration: BuildConfiguration,
    private val analyticsManager: AnalyticsManager2,
) : DisposableViewModel() {

    /**
     * Holds the id from the latest recordOnCloseClickEvent call; starts empty and is set even when
     * the id matches no analytics event.
     */
    var currentWebScreenId = ""

    fun trackClick(clickEvent: String) {
        analyticsManager.recordClickEvent(clickEvent)
    }

    fun getSessionKeepAliveUrl(): String {
        return buildConfiguration.environmentConfiguration.sessionKeepAliveUrl
    }

    /**
     * Returns -1 rather than a resource id when the id matches none of the listed entries, so
     * callers must check for -1 before resolving it; MY_REQUESTS and TRACK_FMLA_REQUESTS share one
     * title.
     */
    fun getWebTitle(medicalRequestItemId: String): Int {
            return when(medicalRequestItemId) {
            RomiItemInfoModel.DETAILED_MEDICAL_RECORDS.id -> {
                R.string.detail_medical_record
            }
            RomiItemInfoModel.FMLA.id -> {
                R.string.fmla
            }
            RomiItemInfoModel.SDI.id -> {
                R.string.sdi
            }
            RomiItemInfoModel.MY_REQUESTS.id -> {
                R.string.my_request
            }
            RomiItemInfoModel.TRACK_FMLA_REQUESTS.id -> {
                R.string.my_request
            }
            else -> -1
        }
    }

    /**
     * Matching is by substring, so a null or blank URL gives false, while the keep-alive URL with
     * a query string appended still gives true.
     */
    fun isKeepAliveUrl(url: String?): Boolean {
        return if (url != null && url.isNotKpBlank()) {
            (url.contains(buildConfiguration.environmentConfiguration.sessionKeepAliveUrl) || url.contains("images/selected_portlet.gif"))
        } else false
    }

    fun recordOnCloseClickEvent(webScreenId: String) {
        // Ids not listed here record no event but still update currentWebScreenId below.
        when (webScreenId) {
            "myRequests" -> {
                trackClick("romi: My Requests: close")
            }
            "trackFMLARequests" -> {
                trackClick("romi: Track FMLA: close")
            }
            "familyAndMedicalLeaveAct" -> {
                trackClick("romi: Family and Medical Leave Act: close")
            }
            "stateDisabilityInsuranceCertification" -> {
                trackClick("romi: State Disability Insurance certification: close")
            }
            "detailedMedicalRecords" -> {
                trackClick("romi: Detailed Medical Records: close")
            }
        }
        currentWebScreenId = webScreenId
    }

}
