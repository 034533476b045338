/*
 * Loads the shared mobile content through the content repository and keeps a JSON copy of it in
 * local preference storage. Subscribing to the returned Single first wipes the local store, then
 * fetches the content for the region. Only a DataResult.Success result is serialized with Gson and
 * saved, and errors are logged under a fixed tag. The Factory companion only builds an instance
 * from the same four dependencies.
 */
package org.kp.m.commons.util.aem

import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.domain.models.user.Region
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.aem.AemContent
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo

class AemConfigLoaderImpl(
        private val contentPreferenceLocal: LocalAemContentPreferenceRepo,
        private val gson: Gson,
        private val aemContentRepository: AemContentRepository,
        private val logger: KaiserDeviceLog) : AemConfigurationTask {

    /**
     * Fetches the common AEM content for the given region,
     * clearing the stored content on subscribe and storing the fetched content as JSON on success.
     */
    override fun runConfigurationTask(region: Region?): Single<DataResult<AemContent>> {
        // The anonymous TypeToken subclass keeps the full AemContent type available at runtime for
        // deserialization, and the last argument is true exactly when region is null.
        return aemContentRepository.fetchTypedAemContent<AemContent>(
            AEMContentType.KP_MOBILE_COMMON_CONTENT,
            object : TypeToken<AemContent>() {}.type,
            region,
            region == null)
                .doOnSubscribe { contentPreferenceLocal.clearData() }
                .doOnSuccess { if (it is DataResult.Success) saveConfiguration(gson.toJson(it.data), contentPreferenceLocal) }
                .doOnError { logger.e("KPContentConfigLoader", "Exception: ${it.message}") }
    }

    @VisibleForTesting
    fun saveConfiguration(jsonString: String, preferences: LocalAemContentPreferenceRepo) {
        preferences.setCreateContentPreference(jsonString)
    }

    companion object Factory {
        fun getInstance(
                contentPreferenceLocal: LocalAemContentPreferenceRepo,
                gson: Gson,
                aemContentRepository: AemContentRepository,
                logger: KaiserDeviceLog): AemConfigLoaderImpl {
            return AemConfigLoaderImpl(contentPreferenceLocal, gson, aemContentRepository, logger)
        }
    }
}
