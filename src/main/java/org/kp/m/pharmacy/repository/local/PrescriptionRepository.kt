/*
 * Queries and updates locally stored prescription rows through PrescriptionDataStoreImpl against
 * PharmacyContract.contentUri and wraps results in Single of DataResult for refill-reminder
 * callers. Every call builds QueryParameters with a null projection (all columns), ordering by
 * SqlUtils.keyColumn, and a selection whose ? placeholders are bound in order by selectionArgs.
 * The reads and writes run immediately when a method is called, not on subscription, because
 * Single.just only wraps an already computed result. An empty read is reported as a NO_CONTENT
 * error.
 */
package org.kp.m.pharmacy.repository.local

import android.app.Application
import android.content.ContentValues
import android.content.Context
import io.reactivex.Single
import org.kp.m.commons.util.SqlUtils
import org.kp.mobile.core.DataResult
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.pharmacy.QueryParameters
import org.kp.m.pharmacy.data.model.PrescriptionDataStoreImpl
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.provider.PharmacyContract
import org.kp.m.pharmacy.refillreminder.repository.remote.requestmodel.PrescriptionRefillReminder

class PrescriptionRepository(
  private val context: Context,
  private val pharmacyCacheImpl: PrescriptionDataStoreImpl
) : RefillReminderLocalDataSource {

  override fun getPrescriptionRefillReminderStatus(
    relID: String,
    rxNumber: String
  ): Single<DataResult<Boolean>> {
    val queryParameters = QueryParameters()
    queryParameters.projection = null
    queryParameters.order = SqlUtils.keyColumn
    // relID binds the first placeholder and rxNumber the second; the newline is only whitespace
    // inside the SQL.
    queryParameters.selection = "relId=? AND \nprescriptionNo=?"
    queryParameters.selectionArgs = arrayOf(relID, rxNumber)
    val prescriptionList =
      pharmacyCacheImpl.retrievePrescriptionsData(context, queryParameters, PharmacyContract.contentUri)
    return if (prescriptionList.isNullOrEmpty()) {
      Single.just(DataResult.Error(RemoteApiException(RemoteApiError.NO_CONTENT)))
    } else {
      // Only the first matching row is used, so further rows with the same relId and number are
      // ignored.
      Single.just(DataResult.Success(prescriptionList[0].isRefillReminderOpted))
    }
  }

  override fun getRefillReminderData(relId: String?): Single<DataResult<List<PrescriptionDetails>>> {
    val queryParameters = QueryParameters()
    queryParameters.projection = null
    queryParameters.order = SqlUtils.keyColumn
    queryParameters.selection = "relId=?"
    queryParameters.selectionArgs = arrayOf(relId)
    val prescriptionsList =
      pharmacyCacheImpl.retrievePrescriptionsData(context, queryParameters, PharmacyContract.contentUri)
    // The emptiness check runs before filtering, so rows that exist but none eligible give Success
    // with an empty list rather than an error.
    return if (prescriptionsList.isEmpty()) {
      Single.just(DataResult.Error(RemoteApiException(RemoteApiError.NO_CONTENT)))
    } else {
      val filteredPrescriptionList = prescriptionsList.filter { it.isRefillReminderEligible }
      Single.just(DataResult.Success(filteredPrescriptionList))
    }
  }

  override fun updatePrescriptionData(prescriptionDetails: PrescriptionDetails) {
    val queryParameters = QueryParameters()
    queryParameters.projection = null
    queryParameters.order = SqlUtils.keyColumn
    // Matches on prescription number alone, so rows for every relId sharing that number receive
    // the new isChecked value.
    queryParameters.selection = "prescriptionNo=?"
    queryParameters.selectionArgs = arrayOf(prescriptionDetails.rxNumber)
    val prescriptionValues = ContentValues()
    prescriptionValues.put("isChecked", prescriptionDetails.isChecked)
    pharmacyCacheImpl.updateData(context, PharmacyContract.contentUri, prescriptionValues, queryParameters)
  }

  override fun updateRefillReminderData(
    relId: String?,
    prescriptionRefillReminderList: List<PrescriptionRefillReminder>
  ): Single<DataResult<Unit>> {

    // Sums rows affected across all updates. Example: three reminders updating 2, 0 and 1 rows
    // give 3, which equals the list size and reports Success despite one miss; an empty list gives
    // 0 == 0 and also Success.
    var updatedCount = 0
    prescriptionRefillReminderList.forEach {

      val selectionArgs = arrayOf(relId, it.rxNumber)
      val queryParameters = QueryParameters()
      queryParameters.projection = null
      queryParameters.order = SqlUtils.keyColumn
      queryParameters.selection = "relId=? AND \nprescriptionNo=?"
      queryParameters.selectionArgs = selectionArgs
      val values = ContentValues().apply {
        put("refillReminder", it.enrollmentStatus)
      }
      updatedCount += pharmacyCacheImpl.updateData(context, PharmacyContract.contentUri, values, queryParameters)
    }

    return when {
      updatedCount == prescriptionRefillReminderList.size -> Single.just(DataResult.Success(Unit))
      else -> Single.just(DataResult.Error(Throwable("Data update failed")))
    }
  }

  companion object Factory {
    /**
     * Accepts an Application, which is then held as the repository's context for every data store
     * call.
     */
    fun create(
      context: Application,
      pharmacyCacheImpl: PrescriptionDataStoreImpl
    ): PrescriptionRepository {
      return PrescriptionRepository(context, pharmacyCacheImpl)
    }
  }
}
