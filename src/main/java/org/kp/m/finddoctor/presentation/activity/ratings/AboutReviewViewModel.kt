/*
 * Fetches the provider-review content through the content delegate and exposes it as LiveData.
 * Each callback outcome posts one value: the text on success, or null on a failed request, an
 * error response or no content. A success whose result is not a ContentResult also posts null.
 */
package org.kp.m.finddoctor.presentation.activity.ratings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.content.ContentResult
import org.kp.m.commons.presenter.AEMContentDelegate
import org.kp.m.domain.models.user.Region
import org.kp.m.finddoctor.ServiceRegion
import org.kp.m.network.HttpError
import org.kp.m.network.KpError
import org.kp.m.network.NoContentCallback

/**
 * The "about our review system" screen's model: the provider-review content of the search region,
 * or null when it could not be fetched (the screen then shows the service error).
 */
class AboutReviewViewModel(
    private val region: ServiceRegion,
    private val analyticsManager: AnalyticsManager2,
    private val aemContentDelegate: AEMContentDelegate
) : ViewModel() {
    /**
     * postValue can be called from any thread, and observers get the value on the main thread.
     */
    private val contentData = MutableLiveData<String?>()
    val content: LiveData<String?> = contentData

    fun fetchAboutReviewContent() {
        aemContentDelegate.fetchAemContent(object : NoContentCallback {
            override fun onRequestSucceeded(result: Any?) {
                contentData.postValue((result as? ContentResult)?.content)
            }

            override fun onRequestFailed(error: HttpError?) = contentData.postValue(null)

            override fun onKpErrorResponse(error: KpError?) = contentData.postValue(null)

            override fun onNoContentFound() = contentData.postValue(null)
        }, AEMContentType.FDL_PROVIDER_REVIEW, Region.lookupByKpRegionCode(region.id), false, false)
    }

    fun recordScreenView() {
        // The screen is recorded under a fixed section and name.
        analyticsManager.recordScreenView("fdl", "about our review system")
    }

    companion object {
        fun create(region: ServiceRegion, analyticsManager: AnalyticsManager2, aemContentDelegate: AEMContentDelegate) =
            AboutReviewViewModel(region, analyticsManager, aemContentDelegate)
    }
}
