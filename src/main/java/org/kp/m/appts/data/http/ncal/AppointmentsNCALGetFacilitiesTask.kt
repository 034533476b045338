/*
 * Fetches the facility list for a region. The companion builds the URL, a
 * FacilityContainerConverter parses the response, and onPostExecute passes the container to the
 * callback or reports the failure with analytics.
 */
package org.kp.m.appts.data.http.ncal

import android.content.Context
import org.kp.m.appts.data.http.converter.FacilityContainerConverter
import org.kp.m.appts.data.http.requests.AppointmentGetRequest
import org.kp.m.appts.data.model.appointments.FacilityContainer
import org.kp.m.commons.http.tasks.BaseHttpTask
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.RequestCallback
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Class used to start the async task to fetch the facilities based on the region
 */
class AppointmentsNCALGetFacilitiesTask(
    context: Context,
    region: String,
    private val callback: RequestCallback,
    kpEnvConfig: EnvironmentUrls,
    kaiserDeviceLog: KaiserDeviceLog
) : BaseHttpTask<FacilityContainer?>(
    context, AppointmentGetRequest(buildFacilityUrl(region, kpEnvConfig), FacilityContainerConverter(context, kaiserDeviceLog)), kaiserDeviceLog
) {
    override fun onPostExecute(container: FacilityContainer?) {
        super.onPostExecute(container)
        // Any outcome other than a non-null container with no error counts as a failure. This
        // includes a null container without an error, in which case onRequestFailed receives a
        // null error.
        if (error == null && container != null) {
            callback.onRequestSucceeded(container)
        } else {
            callback.onRequestFailed(error)
            setErrorAnalyticsParameters("Appointments:AppointmentsNCALGetFacilitiesTask")
        }
    }

    companion object {
        /**
         * Plain string concatenation with no separator or encoding: a base URL "B" and region "R"
         * give "BR", so the configured base URL must already end where the region belongs.
         */
        fun buildFacilityUrl(region: String, kpEnvConfig: EnvironmentUrls): String {
            return kpEnvConfig.ncalAppointmentUrlFacility + region
        }
    }
}
