package org.kp.m.mmr.vaccinationrecord

import android.app.Application
import android.content.ContentValues
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.commons.SessionManager
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.medicalrecords.MmrModule
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.provider.BaseContentProvider
import org.kp.m.mmr.healthsummary.usecase.HealthSummaryUseCase
import org.kp.m.mmr.vaccinationrecord.repository.local.ImmunizationLocalDataSource2
import org.kp.m.mmr.vaccinationrecord.repository.remote.RemoteDataSource
import org.kp.m.mmr.vaccinationrecord.usecase.VaccinationRecordUseCaseImpl
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.kp.testing.answering

/**
 * Job 28, vaccination record: the record's use case reads the immunizations that the health
 * summary keeps in the app's database (the medical-records module's tables) and keeps those the
 * record's keys name, one entry per date; with nothing kept it has the health summary fetched and
 * reads the store again. (The record screen and its view model wait on their row bindings.)
 */
@RunWith(RobolectricTestRunner::class)
class VaccinationRecordTest {

    private val app get() = RuntimeEnvironment.getApplication() as Application

    private lateinit var database: KPDatabaseHelper

    @Before
    fun setUp() {
        KPDatabaseHelper.setAppModules(listOf(MmrModule.getInstance(KaiserDeviceLogger)))
        KpSessionManager.getInstance().createHashedPassword("member-password".toCharArray())
        KpSessionManager.getInstance().createIvBytes()
        database = KPDatabaseHelper(app)
    }

    /** Keeps immunizations as the health summary's provider stores them: each value encrypted for the session. */
    private fun keep(vararg immunizations: Pair<String, String>) = KPDatabaseHelper(app).writableDatabase.use { db ->
        for ((name, dates) in immunizations) {
            val (storedName, storedDates) = BaseContentProvider.encryptWhereArgsStatic(arrayOf(name, dates), KaiserDeviceLogger)
            db.insert("immunizations", null, ContentValues().apply { put("name", storedName); put("dates", storedDates) })
        }
    }

    private fun useCase(healthSummary: HealthSummaryUseCase) = VaccinationRecordUseCaseImpl(
        answering<RemoteDataSource>(), ImmunizationLocalDataSource2(database, KaiserDeviceLogger), healthSummary,
        answering<SessionManager>("getGuId" to "1000000001")
    )

    @Test
    fun keptVaccinationsNamedByTheKeysOneEntryPerDate() {
        keep("COVID-19 Pfizer" to "2021-01-05,2021-02-02", "Influenza" to "2023-10-01")

        val record = useCase(answering()).fetchImmunizationRecord(false, listOf("COVID"), app).blockingGet()!!

        assertEquals(listOf("COVID-19 Pfizer" to "2021-01-05", "COVID-19 Pfizer" to "2021-02-02"), record.map { it.name to it.date })
    }

    @Test
    fun nothingKeptHasTheHealthSummaryFetchedAndReadsTheStoreAgain() {
        var fetches = 0
        val healthSummary = answering<HealthSummaryUseCase>("fetchImmunization" to {
            fetches++
            // The health summary's download keeps the member's immunizations in the store.
            keep("COVID-19 Moderna" to "2021-03-01")
            Single.just(DataResult.Success(emptyList<Any>()))
        })

        val record = useCase(healthSummary).fetchImmunizationRecord(false, listOf("COVID"), app).blockingGet()!!

        assertEquals(1, fetches)
        assertEquals(listOf("COVID-19 Moderna" to "2021-03-01"), record.map { it.name to it.date })
    }
}
