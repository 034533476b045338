/*
 * Reads every stored immunization row, as name and dates, from the local database and delivers
 * them as one list through an RxJava Single. fetchImmunization hands the work to
 * queryImmunizations, which runs only when the Single is subscribed and on the subscribing thread.
 */
package org.kp.m.mmr.vaccinationrecord.repository.local

import io.reactivex.Single
import org.kp.m.commons.provider.CursorFactory
import org.kp.m.commons.provider.DatabaseAccess
import org.kp.m.commons.util.SqlUtils
import org.kp.m.mmr.vaccinationrecord.repository.local.model.ImmunizationModel
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.extensions.getString

class ImmunizationLocalDataSource2(private val databaseHelper: DatabaseAccess,
                                   private val kaiserDeviceLog: KaiserDeviceLog
) : ImmunizationLocalDataSource {

    /**
     * The query runs again for each subscription, and RxJava delivers an exception thrown by the
     * query as onError.
     */
    override fun fetchImmunization(): Single<List<ImmunizationModel>> =
            Single.create {
                it.onSuccess(queryImmunizations())
            }

    private fun queryImmunizations(): MutableList<ImmunizationModel> {
        val immunizationList = mutableListOf<ImmunizationModel>()

        val columns = arrayOf("name", "dates")

        // use closes the database and the cursor even if a read throws. Rows arrive in ascending
        // _id order.
        databaseHelper.readableDatabase.use { db ->
            CursorFactory.create(
                    db.query("immunizations", columns, null, null, SqlUtils.groupBy, SqlUtils.having, "_id ASC"),
                    kaiserDeviceLog)
                    .use { cursor ->
                        while (cursor.moveToNext()) {
                            val immunization = ImmunizationModel(
                                    cursor.getString("name"),
                                    cursor.getString("dates"))

                            immunizationList.add(immunization)
                        }
                    }
        }
        // An empty table gives an empty list, not an error.
        databaseHelper.close()
        return immunizationList
    }


}
