/*
 * Checks that the remote repository turns record-list configuration content into groups whose
 * feature ids match the app's record category models, and that a failed content read comes back as
 * an error result. A fake content repository replays one fixed Single for every fetch and records
 * which content type was asked for; its typed fetch parses a successful string payload with Gson
 * into the requested type. Each test builds its own fake and repository and blocks on the result.
 */
package org.kp.m.mmr.recordlist

import com.google.gson.Gson
import io.reactivex.Single
import java.lang.reflect.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.domain.models.user.Region
import org.kp.m.mmr.recordlist.repository.remote.MedicalRecordRemoteRepositoryImpl
import org.kp.m.mmr.recordlist.repository.remote.responsemodel.MedicalRecordConfig
import org.kp.m.mmr.recordlist.usecase.ItemModelIdComparator
import org.kp.m.mmr.recordlist.usecase.model.MedicalRecordItemInfoModel
import org.kp.m.mmr.recordlist.usecase.model.MedicalRecordItemInfoWrapper
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.robolectric.RobolectricTestRunner

/**
 * Medical record categories: the record-list configuration read from content is parsed into
 * groups whose feature ids name the app's record categories; a failed content read gives an error result.
 */
@RunWith(RobolectricTestRunner::class)
class MedicalRecordConfigTest {

    /**
     * Two groups with four features in all; only the COVID-19 feature carries immunizationKeys,
     * and every linkInfo is empty.
     */
    private val configJson = """
        {"mmrGroups":[
          {"title":"Top","features":[
            {"id":"testResults","title":"Test results","linkInfo":""},
            {"id":"pastVisits","title":"Past visits","linkInfo":""}]},
          {"title":"Health record","features":[
            {"id":"immunizations","title":"Immunizations","linkInfo":""},
            {"id":"reviewCovidVaccinationRecord","title":"COVID-19","linkInfo":"","immunizationKeys":["covid"]}]}
        ]}
    """.trimIndent()

    /**
     * The same answer is replayed on each call, so one instance serves one scenario.
     */
    private class ContentRepository(private val answer: Single<DataResult<Any>>) : AemContentRepository {
        var requestedType: AEMContentType? = null
        override fun fetchAemContent(
            aemContentType: AEMContentType, useCache: Boolean, region: Region?, isNational: Boolean
        ): Single<DataResult<*>> = answer.map { it }

        @Suppress("UNCHECKED_CAST")
        override fun <R : Any> fetchTypedAemContent(
            aemContentType: AEMContentType, responseType: Type, region: Region?, isNational: Boolean
        ): Single<DataResult<R>> {
            // Recorded when the call is made, before the answer is mapped, so it is set even when
            // the answer fails.
            requestedType = aemContentType
            // A Success holding a string is parsed into R through responseType; any other result
            // is passed on as it is. A Single.error never reaches this map, so the error itself
            // propagates to the repository.
            return answer.map { result ->
                if (result is DataResult.Success) DataResult.Success(Gson().fromJson<R>(result.data as String, responseType))
                else result as DataResult<R>
            }
        }
    }

    @Test
    fun configGroupsNameTheRecordCategories() {
        val content = ContentRepository(Single.just(DataResult.Success(configJson)))
        val result = MedicalRecordRemoteRepositoryImpl(content, KaiserDeviceLogger).getMedicalRecordConfig().blockingGet()

        // Shows that the repository used the typed fetch, because only that method sets
        // requestedType.
        assertEquals(AEMContentType.MEDICAL_RECORD, content.requestedType)
        // The cast throws if the repository returned anything but a Success, which fails the test.
        val config = (result as DataResult.Success<MedicalRecordConfig>).data
        // first throws if any configured id has no model, so every id in configJson must be a
        // model id.
        val models = config.medicalRecordGroupList.flatMap { group ->
            group.featureList.map { feature -> MedicalRecordItemInfoModel.values().first { it.id == feature.id } }
        }
        assertEquals(
            listOf(
                MedicalRecordItemInfoModel.TEST_RESULTS, MedicalRecordItemInfoModel.PAST_VISIT,
                MedicalRecordItemInfoModel.IMMUNIZATIONS, MedicalRecordItemInfoModel.COVID_19_CARD
            ),
            models
        )
        // The fallback list is sorted by category id.
        val sorted = models.map { MedicalRecordItemInfoWrapper(null, false, it, "", "") }
            .sortedWith(ItemModelIdComparator()).map { it.itemModel.id }
        // The expected order is the ids' alphabetical order: immunizations, pastVisits,
        // reviewCovidVaccinationRecord, testResults.
        assertEquals(listOf("immunizations", "pastVisits", "reviewCovidVaccinationRecord", "testResults"), sorted)
    }

    @Test
    fun failedContentReadGivesErrorResult() {
        val failure = IllegalStateException("no content")
        val content = ContentRepository(Single.error(failure))
        val result = MedicalRecordRemoteRepositoryImpl(content, KaiserDeviceLogger).getMedicalRecordConfig().blockingGet()

        assertTrue(result is DataResult.Error)
        // The repository must pass on the same exception instance that the Single failed with.
        assertEquals(failure, (result as DataResult.Error).exception)
    }
}
