/*
 * Fetches the doctor-finder content for a region through the shared content repository and parses
 * it into a response that wraps the regional alert.
 */
package org.kp.m.locator.alertMessage.repository.remote

import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.domain.models.user.Region
import org.kp.m.locator.alertMessage.repository.remote.response.RegionalAlertAndDoctorContentResponse
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive

class RegionalAlertRemoteRepositoryImpl(private val aemContentRepository: AemContentRepository) : AlertMessageRemoteDataSource {

    override fun fetchAEMContentForRegion(regionId: String): Single<DataResult<RegionalAlertAndDoctorContentResponse>> {
        val contentType = AEMContentType.FIND_DOCTOR
        // A blank region id requests content with no region instead of looking one up.
        val region =  if (regionId.isNotBlank()) Region.lookupByKpRegionCode(regionId) else null
        // The anonymous TypeToken subclass keeps the full type at runtime, so the typed fetch can
        // parse into it.
        val type = object : TypeToken<RegionalAlertAndDoctorContentResponse>() {}.type
        // onErrorReturn turns a failed stream into an Error result, so callers get a value rather
        // than a failed Single.
        return aemContentRepository.fetchTypedAemContent<RegionalAlertAndDoctorContentResponse>(
            contentType,
            type,
            region
        )
            .onErrorReturn { DataResult.Error(it) }
            .exhaustive
    }
}
