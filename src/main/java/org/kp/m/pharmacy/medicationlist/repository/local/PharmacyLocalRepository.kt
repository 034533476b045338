/*
 * Serves medication data from two local stores: a content-provider prescription cache at
 * PharmacyContract.contentUri, accessed through pharmacyCacheImpl, and RxDetailDao rows of
 * RxDetailLocalModel. Prescription reads, writes and deletes select rows by the relId column, and
 * reads sort them by SqlUtils.sortOrder. The cache is populated through addPrescriptionsToCache,
 * which reads back first and writes only into an empty relId slot. Refreshed data therefore needs
 * deletePrescriptions before another add. Drug-image updates select rows by lastDispensedNDC
 * instead.
 */
package org.kp.m.pharmacy.medicationlist.repository.local

import android.content.Context
import io.reactivex.Single
import org.kp.m.commons.provider.BaseContentProvider
import org.kp.m.commons.util.SqlUtils
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.pharmacy.QueryParameters
import org.kp.m.pharmacy.data.bff.model.LastDispensedRxInfo
import org.kp.m.pharmacy.data.model.PrescriptionDataStore
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.medicationlist.usecase.getContentValue
import org.kp.m.pharmacy.provider.PharmacyContract
import org.kp.m.pharmacy.repository.local.RxDetailDao
import org.kp.m.pharmacy.repository.local.model.RxDetailLocalModel
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Exposes the cache as a MedicationListLocalDataSource; the context and log are used only for
 * content-provider calls and where-argument encryption.
 */
class PharmacyLocalRepository(
    private val pharmacyCacheImpl: PrescriptionDataStore,
    private val context: Context,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val rxDetailsDao: RxDetailDao
) : MedicationListLocalDataSource {

    /**
     * Built with Single.fromCallable, so the query runs only when the Single is subscribed and on
     * whatever scheduler the subscriber chooses.
     */
    override fun getMedicationListFromCache(relId: String): Single<List<PrescriptionDetails>> {
        return Single.fromCallable {
            val queryParameters = QueryParameters()
            queryParameters.projection = null
            queryParameters.order = SqlUtils.sortOrder
            queryParameters.selection = "relId=?"
            queryParameters.selectionArgs = arrayOf(relId)
            pharmacyCacheImpl.retrievePrescriptionsData(
                context,
                queryParameters,
                PharmacyContract.contentUri
            )
        }
    }

    // Inserts only when nothing is cached yet for this relId.
    override fun addPrescriptionsToCache(prescriptionsList: List<PrescriptionDetails>, relId: String?): Int {
        // The && short-circuits, so an empty list returns 0 without querying. If relId already has
        // rows, the method returns 0 and leaves those rows as they were. Otherwise it returns
        // whatever insertData reports for the bulk insert.
        return if (prescriptionsList.isNotEmpty() && getPrescriptionsForRelId(relId).isEmpty()) {
            pharmacyCacheImpl.insertData(context, PharmacyContract.contentUri, prescriptionsList.toContentValueArray(relId))
        } else {
            0
        }
    }

    /**
     * Tags every content-values entry with the same relId and keeps the list order.
     */
    private fun List<PrescriptionDetails>.toContentValueArray(relId: String?) = this.map {
        it.getContentValue(relId)
    }.toTypedArray()

    /**
     * Synchronous counterpart of getMedicationListFromCache with the same selection and order, run
     * on the caller's thread. A null relId is placed into selectionArgs as it is.
     */
    private fun getPrescriptionsForRelId(relId: String?): List<PrescriptionDetails?> {
        val queryParameters = QueryParameters().apply {
            projection = null
            order = SqlUtils.sortOrder
            selection = "relId=?"
            selectionArgs = arrayOf(relId)
        }

        return pharmacyCacheImpl.retrievePrescriptionsData(
            context,
            queryParameters,
            PharmacyContract.contentUri
        )
    }

    /**
     * Failures do not reach the subscriber as errors; they become -1. Callers must tell failure
     * apart from a row count of 0 or more.
     */
    override fun deletePrescriptions(relId: String): Single<Int> {
        return Single.fromCallable {
            val queryParameters = QueryParameters().apply {
                projection = null
                order = SqlUtils.sortOrder
                selection = "relId=?"
                // Only this query passes relId through BaseContentProvider.encryptWhereArgsStatic
                // before matching; the read queries pass it unchanged.
                selectionArgs = BaseContentProvider.encryptWhereArgsStatic(arrayOf(relId), kaiserDeviceLog)
            }

            pharmacyCacheImpl.deleteData(
                context, PharmacyContract.contentUri,
                null, queryParameters
            )
        }.onErrorReturn { error: Throwable -> -1 }
    }

    /**
     * Maps first, then inserts inside the same callable, and emits the mapped models because also
     * returns its receiver.
     */
    override fun insertRxDetailData(prescriptions: List<PrescriptionDetails>): Single<List<RxDetailLocalModel>> {
        return Single.fromCallable {
            prescriptions.map { it.toRxDetailsModel() }.also {
                rxDetailsDao.insertRxDetailsList(it)
            }
        }
    }

    /**
     * Nullable prescription fields are turned into non-null values with nonNullValueOrDefault, and
     * a null fillOptions becomes an empty list. rxNumber and the boolean flags are copied as they
     * stand.
     */
    private fun PrescriptionDetails.toRxDetailsModel() = RxDetailLocalModel(
        rxNumber = this.rxNumber,
        relId = this.relID.nonNullValueOrDefault(),
        rxName = this.rxName.nonNullValueOrDefault(),
        isFillable = this.isFillable,
        isRetry = this.isRetry,
        useLastCopy = this.isUseLastCopay,
        legacyTrailClaims = this.isLegacyTrailClaims,
        rarStatus = this.isRarStatus,
        isCostSaving = this.isCostSavings,
        mailable = this.isMailable,
        rarCodeKey = this.rarCodeKey.nonNullValueOrDefault(),
        rarCodeValue = this.rarCodeValue.nonNullValueOrDefault(),
        daysSupplyThreshold = this.daysSupplyThreshold.nonNullValueOrDefault(),
        costSavingAmount = this.costSavingsAmount.nonNullValueOrDefault(),
        costNextFillDate = this.costNextFillDate.nonNullValueOrDefault(),
        fillOptions = this.fillOptions ?: emptyList(),
        rxStatus = this.rxStatus.nonNullValueOrDefault(),
        rxStatusMessage = this.rxStatusMessage.nonNullValueOrDefault(),
        trackingUrl = this.trackingUrl.nonNullValueOrDefault(),
        trackingUrlDisplayText = this.trackingUrlDisplayText.nonNullValueOrDefault(),
        nextFillDate = this.nextFillDate.nonNullValueOrDefault(),
        dispensedDaysSupply = this.dispensedDaysSupply.nonNullValueOrDefault(),
        selectedDaysOfSupplyForMailable = this.selectedDaysSupplyForMailable.nonNullValueOrDefault(),
        selectedDaysOfSupplyForPickUp = this.selectedDaysSupplyForPickup.nonNullValueOrDefault(),
        dispenseLocationCode = this.dispenseLocationCode.nonNullValueOrDefault(),
        ocValue = this.ocValue.nonNullValueOrDefault()
    )

    /**
     * A null relId is replaced by nonNullValueOrDefault before the DAO lookup.
     */
    override fun getRxDetailsListFromCache(relId: String?) =
        rxDetailsDao.getRxDetailsList(relId.nonNullValueOrDefault())

    /**
     * Returns DAO rows for every relId, with no filter.
     */
    override fun getAllRxFromCache() = rxDetailsDao.getAllRxDetailsList()

    /**
     * Issues one update per info item, selecting rows by that item's lastDispensedNDC, and sums
     * the affected-row counts. For example, two items matching 3 and 0 rows return 3, and an empty
     * list returns 0. Runs synchronously on the caller's thread.
     */
    override fun updatePrescriptionDetailsWithDrugImage(lastDispensedRxInfo: List<LastDispensedRxInfo>): Int {
        var result = 0
        lastDispensedRxInfo.forEach {
            val queryParameters = QueryParameters()
            queryParameters.selection = "lastDispensedNDC=?"
            queryParameters.selectionArgs = arrayOf(it.lastDispensedNDC)
            result += pharmacyCacheImpl.updateData(context, PharmacyContract.contentUri, it.getContentValue(), queryParameters)
        }
        return result
    }

    override fun updateMailabilityStatusOfRxDetails(
        listMailableRxNo: List<String>,
        rxNumbers: List<String>
    ) {
        // Passes both lists straight to the DAO, which decides how they combine.
        rxDetailsDao.updateRxMailabilityInfo(listMailableRxNo, rxNumbers)
    }

    /**
     * Delegates to the DAO, which updates both supply selections for the given rxNumber.
     */
    override fun updateSelectedDaysOfSupply(
        selectedDaysOfSupplyForMailable: String,
        selectedDaysOfSupplyForPickUp: String,
        rxNumber: String
    ) =
        rxDetailsDao.updateSelectedDaysOfSupply(
            selectedDaysOfSupplyForMailable,
            selectedDaysOfSupplyForPickUp,
            rxNumber
        )
}
