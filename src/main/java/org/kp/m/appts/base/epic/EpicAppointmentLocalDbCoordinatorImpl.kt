/*
 * Replaces the stored appointment data with a new list and reads it back.
 * clearApptsAndWriteApptsIntoDb first deletes the providers and appointments rows in one
 * transaction under the shared KPDatabaseHelper.lock. It then builds a single content-provider
 * batch in which each appointment insert is followed by its provider inserts, applies the batch,
 * notifies listeners, and emits Success(0) or Error. Failures are emitted as DataResult.Error, not
 * as an Rx error. retrieveUpcomingAppointments queries epic_appointments_view under the same lock
 * and wraps the list, or any thrown error, in a DataResult.
 */
package org.kp.m.appts.base.epic

import android.content.ContentProviderOperation
import android.content.OperationApplicationException
import android.database.sqlite.SQLiteException
import android.os.RemoteException
import io.reactivex.Single
import org.kp.m.appts.AppointmentChangeNotifier
import org.kp.m.appts.data.provider.appointments.AppointmentsContract
import org.kp.m.appts.epicappointmentlist.AppointmentContentValues
import org.kp.m.appts.epicappointmentlist.AppointmentEpic
import org.kp.m.appts.util.AppointmentUtil
import org.kp.m.commons.provider.CursorFactory
import org.kp.m.commons.provider.DatabaseAccess
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.commons.util.SqlUtils
import org.kp.m.commons.SessionManager
import org.kp.m.network.RemoteApiException
import org.kp.mobile.core.DataResult
import org.kp.mdk.log.KaiserDeviceLog

class EpicAppointmentLocalDbCoordinatorImpl(private val databaseHelper: DatabaseAccess,
                                            private val kpSessionManager: SessionManager,
                                            private val appointmentsDataChangeNotifier: AppointmentChangeNotifier,
                                            private val logger: KaiserDeviceLog) : EpicAppointmentsRepository {

    override fun clearApptsAndWriteApptsIntoDb(appointments: List<AppointmentEpic>): Single<DataResult<*>> {
        return Single.create { emitter ->
            var operationStatus = -1
            // Batch index of the current appointment's insert, which its provider inserts point
            // back to.
            var rowId = 0
            // Runs before the context check, so with a null context the tables are left empty and
            // Error is emitted; delete failures are only logged, so the inserts still run.
            clearTables()
            // Each provider insert refers back to its appointment insert by that insert's index in the batch
            val appointmentBatchList = ArrayList<ContentProviderOperation>()
            // With no context nothing is written and operationStatus keeps its failure value.
            kpSessionManager.context?.let { context ->
                appointments.forEach { appointment ->
                    appointmentBatchList.add(
                            ContentProviderOperation.newInsert(AppointmentsContract.AppointmentsColumns.epicAppointmentsUri)
                                    .withValues(AppointmentContentValues.convertEpicObjectToContentValues(kpSessionManager.context,
                                            appointment, appointment.relationshipId, true, logger))
                                    .build())

                    val providerList = AppointmentUtil.getProviderContentValues(appointment)
                    // withValueBackReference fills appointment_foreign_key from the result of the
                    // operation at index rowId, which is the new appointment row.
                    providerList.forEach { providerCV ->
                        appointmentBatchList.add(
                                ContentProviderOperation.newInsert(AppointmentsContract.ProvidersContract.epicProvidersUri)
                                        .withValues(providerCV)
                                        .withValueBackReference("appointment_foreign_key", rowId)
                                        .build()
                        )
                    }
                    // Skip this appointment's insert and its provider inserts; for example, an
                    // appointment with 2 providers takes indices 0, 1 and 2, so the next
                    // appointment lands at 3.
                    rowId += providerList.size + 1
                }

                try {
                    // A failing operation surfaces as OperationApplicationException and is caught
                    // below.
                    kpSessionManager.context.contentResolver.applyBatch(AppointmentsContract.epicAuthority, appointmentBatchList)
                    operationStatus = 0
                } catch (apiException: RemoteApiException) {
                    logger.w(APPOINTMENTS_LOG_TAG, apiException)
                } catch (remoteException: RemoteException) {
                    logger.w(APPOINTMENTS_LOG_TAG, remoteException)
                } catch (operationException: OperationApplicationException) {
                    logger.w(APPOINTMENTS_LOG_TAG, operationException)
                } catch (sqLiteException: SQLiteException) {
                    logger.w(APPOINTMENTS_LOG_TAG, sqLiteException)
                }
            }
            // Listeners are told of the change even on failure, since the tables were already
            // cleared.
            appointmentsDataChangeNotifier.notifyChange()

            if (operationStatus == 0) {
                emitter.onSuccess(DataResult.Success(operationStatus))
            } else {
                emitter.onSuccess(DataResult.Error())
            }
        }
    }

    /**
     * Deletes all rows from both tables inside one transaction while holding the helper lock that
     * reads also take.
     */
    private fun clearTables() {
        synchronized(KPDatabaseHelper.lock) {
            try {
                databaseHelper.writableDatabase
                        .let { writableDatabase ->
                            try {
                                writableDatabase.beginTransaction()
                                // Provider rows reference appointments through
                                // appointment_foreign_key, so they are deleted first.
                                SqlUtils.deleteFromTable(writableDatabase, "providers")
                                SqlUtils.deleteFromTable(writableDatabase, "appointments")
                                // Without this mark, endTransaction would roll back both deletes.
                                writableDatabase.setTransactionSuccessful()
                            } finally {
                                try {
                                    writableDatabase.endTransaction()
                                    // The helper is closed after every clear; an
                                    // IllegalArgumentException here is logged and swallowed.
                                    databaseHelper.close()
                                } catch (e: IllegalArgumentException) {
                                    logger.e(APPOINTMENTS_LOG_TAG, e.toString())
                                }
                            }
                        }
            } catch (sqLiteException: SQLiteException) {
                logger.e(APPOINTMENTS_LOG_TAG, sqLiteException.toString())
            }
        }
    }

    /**
     * Reads the view under the lock, ordered by _id then date. AppointmentUtil turns the cursor
     * rows into appointments using the session's proxy list. use closes the cursor even if
     * conversion throws.
     */
    private fun getAppointmentsFromDb(): List<AppointmentEpic> {
        var listOfAppointments: MutableList<AppointmentEpic> = ArrayList()
        synchronized(KPDatabaseHelper.lock) {
            databaseHelper.readableDatabase
                    .let { sqLiteDatabase ->
                        val cursor = sqLiteDatabase.query("epic_appointments_view",
                                EPIC_APPOINTMENT_COLUMNS, SqlUtils.selection, SqlUtils.selectionArgs, SqlUtils.groupBy, SqlUtils.having, "_id ASC,date ASC")
                        CursorFactory.create(cursor, logger).use { appointmentListCursor ->
                            listOfAppointments = AppointmentUtil.getAppointmentsList(appointmentListCursor, kpSessionManager.userSession.proxyList) as MutableList<AppointmentEpic>
                        }
                    }
        }
        logger.d(APPOINTMENTS_LOG_TAG, "appointment list size is " + listOfAppointments.size)
        return listOfAppointments
    }

    /**
     * Any Throwable from the query, the conversion or the cast becomes DataResult.Error, so
     * callers never see an exception.
     */
    override fun retrieveUpcomingAppointments(): DataResult<List<AppointmentEpic>> {
        return try {
            DataResult.Success(getAppointmentsFromDb())
        } catch (throwable: Throwable) {
            logger.e(APPOINTMENTS_LOG_TAG, "Unable to retrieve Epic appointments from db", throwable)
            DataResult.Error(throwable)
        }
    }

    companion object {
        private const val APPOINTMENTS_LOG_TAG = "Appointments:EpicAppointmentLocalDbCoordinatorImpl"

        /**
         * Projection passed to the view query; AppointmentUtil reads the cursor built from these
         * columns.
         */
        private val EPIC_APPOINTMENT_COLUMNS = arrayOf(
                "_id",
                "contact_id",
                "contact_id_uci",
                "current_timestamp_2",
                "duration",
                "date",
                "visit_type",
                "visit_type_cid",
                "visit_type_cid_for_eb",
                "copay_amount",
                "is_copay_enabled",
                "echeckin_barcode",
                "echeckin_date_available",
                "echeckin_status_abbreviation",
                "echeckin_status_number",
                "echeckin_status_title",
                "echeckin_warnings",
                "entitlement_rel_id",
                "patient_instructions",
                "is_multi_provider_appointment",
                "provider_id",
                "provider_id_cid",
                "name",
                "address",
                "phone",
                "cancel_direct_allowed",
                "department_name",
                "timezone_title",
                "department_id",
                "department_id_cid",
                "location_instructions",
                "can_confirm_status",
                "appt_epic_questionnaires",
                "arrival_reason",
                "arrival_time",
                "can_reschedule",
                "can_reschedule_for_scal",
                "my_chart_cid",
                "contact_id_csn",
                "confirm_status",
                "surgery_time_of_day",
                "can_show_smart_survey",
                "copayment_status",
                "visit_category",
                "is_surgery",
                "surgery_details")
    }
}
