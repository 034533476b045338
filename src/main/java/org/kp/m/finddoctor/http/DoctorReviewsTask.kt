/*
 * Runs the doctor reviews fetch on BaseHttpTask. Each constructor builds a DoctorReviewsRequest
 * from the provider and region, passes the current user's guid to the base class and stores the
 * callback that receives the outcome. When the task finishes, onPostExecute lets the base class
 * run first and then sends the result to exactly one of the callback's three methods.
 */
package org.kp.m.finddoctor.http

import android.content.Context
import org.kp.m.commons.http.tasks.BaseHttpTask
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.finddoctor.http.requests.DoctorReviewsRequest
import org.kp.m.finddoctor.model.ratings.DoctorReviews
import org.kp.m.network.RequestCallback
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Encapsulates the call to fetch doctor reviews and ratings from the BFF service.
 */
class DoctorReviewsTask : BaseHttpTask<DoctorReviews> {

    /**
     * Assigned in both constructors after the base call, and read only in onPostExecute.
     */
    lateinit var listener: RequestCallback

    constructor(context: Context,
                providerId: String,
                regionCode: String,
                callback: RequestCallback,
                kpEnvConfig: EnvironmentUrls,
                currentUser: UserProfile2,
                kaiserDeviceLog: KaiserDeviceLog) : super(context, DoctorReviewsRequest(providerId, regionCode, kpEnvConfig, kaiserDeviceLog),
            currentUser.guid, kaiserDeviceLog) {
        listener = callback
    }

    /**
     * Same as the first constructor, except that the request also carries file and state as the
     * v:file and v:state params.
     */
    constructor(context: Context,
                providerId: String,
                regionCode: String,
                file: String,
                state: String,
                callback: RequestCallback,
                kpEnvConfig: EnvironmentUrls,
                currentUser: UserProfile2,
                kaiserDeviceLog: KaiserDeviceLog) : super(context, DoctorReviewsRequest(providerId, regionCode, file, state, kpEnvConfig, kaiserDeviceLog),
            currentUser.guid, kaiserDeviceLog) {
        listener = callback
    }

    override fun onPostExecute(doctorReviews: DoctorReviews?) {
        super.onPostExecute(doctorReviews)

        // Order matters: a result that comes with an error goes to the failure branch, and a null
        // result with no error reaches the last branch as onKpErrorResponse(null).
        when {
            doctorReviews != null && error == null -> {
                listener.onRequestSucceeded(doctorReviews)
            }
            error != null -> {
                listener.onRequestFailed(error)
                setErrorAnalyticsParameters("FindDoctor:DoctorReviewsTask")
            }
            else -> {
                listener.onKpErrorResponse(null)
            }
        }
    }
}
