/*
 * Serves the auto-refill local data source. It hands enrollment reads, inserts and deletes to the
 * Room DAO. Prescription details come from a query through PrescriptionDataStore against
 * PharmacyContract.contentUri.
 */
package org.kp.m.pharmacy.repository.local

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Single
import org.kp.m.commons.util.SqlUtils
import org.kp.m.pharmacy.QueryParameters
import org.kp.m.pharmacy.data.model.PrescriptionDataStore
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.provider.PharmacyContract
import org.kp.m.pharmacy.repository.local.model.AutoRefillLocalModel
import org.kp.m.pharmacy.repository.remote.responsemodel.RxAutoRefillEnrollmentStatus

class PharmacyLocalRepositoryImpl(
    private val context: Context,
    private val pharmacyCacheImpl: PrescriptionDataStore,
    private val autoRefillConfigDao: AutoRefillStatusDao
) : AutoRefillLocalDataSource {

    override fun clearAutoRefillData(): Completable {
        return autoRefillConfigDao.deleteAutoRefillStatusList()
    }

    // Not enrolled when no record exists for the rx number
    override fun getAutoRefillEnrollmentStatus(rxNumber: String): Single<Boolean> {
        return autoRefillConfigDao.getAutoRefillStatusForRx(rxNumber)
            .map {
                // When several rows match, only the first row's flag is used.
                it.firstOrNull()?.isEnrolled ?: false
            }
    }

    override fun getAutoRefillEnrollmentStatusList(): Single<List<AutoRefillLocalModel>> {
        return autoRefillConfigDao.getAutoRefillStatusList()
    }

    override fun getPrescriptionDetails(
        rxNumber: String,
        relId: String
    ): Single<PrescriptionDetails> {
        // fromCallable defers the query until subscription, and any exception thrown there reaches
        // the Single's onError, including the one from first() when no prescription matches.
        return Single.fromCallable { fetchPrescriptionDetails(relId, rxNumber) }
    }

    override fun insertAutoRefill(autoRefillList: List<AutoRefillLocalModel>): Single<List<Long>> {
        return autoRefillConfigDao.insertAutoRefillStatusList(autoRefillList)
    }

    /**
     * Each status becomes a model with only rxNumber and isEnrolled set, so a response for two rx
     * numbers inserts two rows.
     */
    override fun insertAutoRefillEnrollmentData(data: List<RxAutoRefillEnrollmentStatus>): Single<List<Long>> {
        val rxDetailList = data.map {
            AutoRefillLocalModel(
                rxNumber = it.rxNumber,
                isEnrolled = it.isEnrolled
            )
        }
        return autoRefillConfigDao.insertAutoRefillStatusList(rxDetailList)
    }

    /**
     * The parameter order is relId then rxNumber, the reverse of getPrescriptionDetails.
     */
    private fun fetchPrescriptionDetails(relId: String, rxNumber: String): PrescriptionDetails {
        val queryParams = QueryParameters().apply {
            projection = null
            order = SqlUtils.keyColumn
            // The placeholders bind in the same order as selectionArgs: the first ? gets relId and
            // the second gets rxNumber.
            selection = "relId=? AND \nprescriptionNo=?"
            selectionArgs = arrayOf(relId, rxNumber)
        }
        val prescriptionList =
            pharmacyCacheImpl.retrievePrescriptionsData(context, queryParams, PharmacyContract.contentUri)
        // first() throws NoSuchElementException on an empty result instead of returning null.
        return prescriptionList.first()
    }
}
