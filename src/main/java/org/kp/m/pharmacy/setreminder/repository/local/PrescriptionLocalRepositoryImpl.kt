/*
 * Reads cached prescription details for given Rx numbers through PrescriptionDataStoreImpl's
 * content-provider query, wrapped in a Single that runs the query on subscription.
 */
package org.kp.m.pharmacy.setreminder.repository.local

import android.content.Context
import io.reactivex.Single
import org.kp.m.commons.util.SqlUtils
import org.kp.m.pharmacy.QueryParameters
import org.kp.m.pharmacy.data.model.PrescriptionDataStoreImpl
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.provider.PharmacyContract

class PrescriptionLocalRepositoryImpl(
    val pharmacyCacheImpl: PrescriptionDataStoreImpl,
    val context: Context,
) : SetReminderLocalDataSource {

    override fun getPrescriptionDetailsFromCache(rxNumList: List<String>):
            Single<List<PrescriptionDetails>> {
        // fromCallable defers the query until subscribe, runs it on the subscribing scheduler, and
        // turns a thrown exception into an error signal.
        return Single.fromCallable {
            queryPrescriptions(rxNumList)
        }
    }

    private fun queryPrescriptions(rxNumList: List<String>): ArrayList<PrescriptionDetails> {
        val queryParameters = QueryParameters().also {
            // A null projection asks the provider for all columns.
            it.projection = null
            it.order = SqlUtils.keyColumn
            // The placeholder count and selectionArgs both come from rxNumList, so they stay the
            // same length; three Rx numbers give three args.
            it.selection = "prescriptionNo" + SqlUtils.createInArgString(rxNumList.size)
            it.selectionArgs = rxNumList.toTypedArray()
        }

        val prescriptionDetailsEntityList = pharmacyCacheImpl.retrievePrescriptionsData(
            context, queryParameters, PharmacyContract.contentUri
        )

        return ArrayList(prescriptionDetailsEntityList)
    }

}
