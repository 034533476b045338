/*
 * Loads a provider's ratings and reviews and exposes them as LiveData for the screen, along with
 * one-shot navigation events for states. fetchDoctorReviews must run first, because its callback
 * stores the model that fetchMoreReviewComments reads. That request reuses the stored provider ID,
 * file and state to fetch the next batch, and its callback extends the stored comment list. The
 * analytics methods only forward fixed click and screen-view labels.
 */
package org.kp.m.finddoctor.presentation.activity.ratings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.KpSessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.SingleEvent
import org.kp.m.finddoctor.ServiceRegion
import org.kp.m.finddoctor.http.DoctorReviewsTask
import org.kp.m.finddoctor.model.ratings.DoctorReviews
import org.kp.m.network.HttpError
import org.kp.m.network.KpError
import org.kp.m.network.RequestCallback
import org.kp.mdk.log.KaiserDeviceLog

class DoctorReviewsViewModel(app: Application, private val region: ServiceRegion, private val analyticsManager: AnalyticsManager2, private val buildConfiguration: BuildConfiguration, private val kaiserDeviceLog: KaiserDeviceLog) : androidx.lifecycle.AndroidViewModel(app) {
    private val context = app.applicationContext
    private val doctorReviewsData = MutableLiveData<RatingsReviewsUiModel>()
    val doctorReviews: LiveData<RatingsReviewsUiModel> = doctorReviewsData

    private val navigationEventsData = MutableLiveData<SingleEvent<RatingsReviewsState>>()
    val navigationEvents: LiveData<SingleEvent<RatingsReviewsState>> = navigationEventsData

    /**
     * Handles the first page. A DoctorReviews response replaces the whole model. A null or
     * other-typed response, and both failure paths, emit a Loading navigation event instead of
     * data.
     */
    private val reviewsCallback = object : RequestCallback {
        override fun onRequestSucceeded(response: Any?) {
            if (response != null && response is DoctorReviews) {
                doctorReviewsData.value = RatingsReviewsUiModel(response, hasFileAndState(response))
            } else
                navigationEventsData.value = SingleEvent(RatingsReviewsState.Loading)
        }

        override fun onRequestFailed(kpError: HttpError) {
            navigationEventsData.value = SingleEvent(RatingsReviewsState.Loading)
        }

        override fun onKpErrorResponse(kpError: KpError) {
            navigationEventsData.value = SingleEvent(RatingsReviewsState.Loading)
        }
    }

    /**
     * Handles follow-up pages. New comments are appended after the existing ones, and file and
     * state are replaced by the response's, so the next request continues from there. If no model
     * is stored yet, the response is dropped. Failures emit Failed and leave the current list
     * untouched.
     */
    private val commentsCallback = object : RequestCallback {
        override fun onRequestSucceeded(response: Any?) {
            if (response == null || response !is DoctorReviews) {
                return
            }
            doctorReviewsData.value?.doctorReviews?.let {
                // For example, 10 stored comments plus 10 in the response give a list of 20 in the
                // same order.
                val copy = it.copy(file = response.file, state = response.state, providerComments = it.providerComments + response.providerComments)
                doctorReviewsData.value = RatingsReviewsUiModel(copy, hasFileAndState(response))
            }
        }

        override fun onRequestFailed(kpError: HttpError) {
            navigationEventsData.value = SingleEvent(RatingsReviewsState.Failed)
        }

        override fun onKpErrorResponse(kpError: KpError) {
            navigationEventsData.value = SingleEvent(RatingsReviewsState.Failed)
        }
    }

    /**
     * True only when both values are non-null and non-blank, so a file with a state made only of
     * spaces gives false. The flag travels with every model update.
     */
    private fun hasFileAndState(response: DoctorReviews)=
        !response.file.isNullOrBlank() && !response.state.isNullOrBlank()

    fun fetchDoctorReviews(providerId: String) {
        DoctorReviewsTask(context, providerId, region.id, reviewsCallback,
                buildConfiguration.environmentConfiguration,
                KpSessionManager.getInstance().user,
                kaiserDeviceLog).executeOnThreadPool()
    }

    fun fetchMoreReviewComments() {
        // Does nothing until fetchDoctorReviews has stored a model. A null file or state is sent
        // as an empty string.
        doctorReviewsData.value?.doctorReviews?.let {
            DoctorReviewsTask(context,
                    it.providerDetails.providerID,
                    region.id,
                    it.file.orEmpty(),
                    it.state.orEmpty(),
                    commentsCallback,
                    buildConfiguration.environmentConfiguration,
                    KpSessionManager.getInstance().user, kaiserDeviceLog).executeOnThreadPool()
        }
    }

    fun recordAboutOurReviewSystemClickEvent() {
        analyticsManager.recordClickEvent("fdl:ratings and reviews:about our review system")
    }

    fun recordDetailedRatingsAccordionExpandEvent() {
        analyticsManager.recordClickEvent("fdl:ratings and reviews:detailed ratings")
    }

    fun recordRatingsReviewsScreenView() {
        analyticsManager.recordScreenView("fdl", "ratings and reviews")
    }

    companion object {
        fun create(app: Application,
                   region: ServiceRegion,
                   analyticsManager: AnalyticsManager2,
                   buildConfiguration: BuildConfiguration,
                   kaiserDeviceLog: KaiserDeviceLog): DoctorReviewsViewModel {
            return DoctorReviewsViewModel(app, region, analyticsManager, buildConfiguration, kaiserDeviceLog)
        }
    }
}
