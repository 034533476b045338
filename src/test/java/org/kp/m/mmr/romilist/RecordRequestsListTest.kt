/*
 * Stores a records configuration in the records database, switches on two request features and
 * checks which requests the request-list use case then returns, grouped by title. The steps must
 * run in this order: store the configuration, set the switches, then build the use case and query
 * it.
 */
package org.kp.m.mmr.romilist

import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.commons.SessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.mmr.di.MmrModule
import org.kp.m.mmr.recordlist.repository.local.RecordListLocalDataSourceFactory
import org.kp.m.mmr.recordlist.repository.remote.responsemodel.MedicalRecordConfig
import org.kp.m.mmr.romilist.usecase.RomiListUseCaseFactory
import org.kp.testing.answering
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Record requests: the medical information request groups of the records configuration, as the records
 * screen stores them, give the request-of-records list the requests the member is entitled to and whose feature is
 * switched on, in the configuration's order; requests the app doesn't know are left out.
 */
@RunWith(RobolectricTestRunner::class)
class RecordRequestsListTest {

    /**
     * Of the four requests, only two have their switches turned on below, and unknownRequest has
     * no matching model in the app. Only the first request has an endPoint.
     */
    private val configJson = """
        {"mmrGroups":[],"medicalInformationRequestGroups":[{"title":"Requests","features":[
          {"id":"detailedMedicalRecords","title":"Detailed medical records","linkInfo":"","endPoint":"/romi/detailed"},
          {"id":"fmla","title":"Family and medical leave","linkInfo":""},
          {"id":"sdi","title":"Disability insurance","linkInfo":""},
          {"id":"unknownRequest","title":"Unknown","linkInfo":""}]}]}
    """.trimIndent()

    @Test
    fun storedRequestsTheMemberMayMakeAreListed() {
        val module = MmrModule()
        val local = RecordListLocalDataSourceFactory.newInstance(
            module.provideMedicalRecordConfigDao(module.provideMedicalRecordInfoDatabase(RuntimeEnvironment.getApplication())),
            answering()
        )
        // blockingGet waits until the rows are written, before the use case reads them.
        local.insertFeaturesList(Gson().fromJson(configJson, MedicalRecordConfig::class.java))
            .subscribeOn(Schedulers.io()).blockingGet()
        // KillSwitch is shared across tests, so it is cleared first; after that, only the two
        // names set here are enabled.
        KillSwitch.clearFeaturesMap()
        listOf("ROMI_DetailedRequests", "ROMI_FMLA").forEach { KillSwitch.setFeatureEnabled(it, true) }
        // Entitlement is always granted here, so any request left out is dropped by its switch or
        // because its id is unknown.
        val useCase = RomiListUseCaseFactory.newInstance(
            answering<EntitlementRepository>("hasEntitlement" to true), answering<SessionManager>(), KillSwitch, local
        )

        val items = useCase.getMedicalInfoRequestItems("self").subscribeOn(Schedulers.io()).blockingGet().entitledRomiRecordsMap

        // sdi and unknownRequest are expected to be missing. fmla, which has no endPoint in the
        // configuration, is expected with an empty one.
        assertEquals(
            mapOf("Requests" to listOf("detailedMedicalRecords" to "/romi/detailed", "fmla" to "")),
            items.mapValues { (_, list) -> list.map { it.itemModel.id to it.endPoint } }
        )
    }
}
