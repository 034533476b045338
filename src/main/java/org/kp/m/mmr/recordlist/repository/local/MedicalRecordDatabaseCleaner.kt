/*
 * Empties four tables of the medical-record database through RecordListDao's delete calls when
 * clean is invoked. Each delete is a separate Rx subscription held in one CompositeDisposable. Its
 * outcome, success or error, is only written to the device log.
 */
package org.kp.m.mmr.recordlist.repository.local

import io.reactivex.disposables.CompositeDisposable
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.mdk.log.KaiserDeviceLog

class MedicalRecordDatabaseCleaner(private val medicalRecordConfigDao: RecordListDao,
                                   private val kaiserDeviceLog: KaiserDeviceLog) : RecordListLocalCleaner {

    private val disposables = CompositeDisposable()

    override fun clean() {
        // Clearing first disposes any deletes still pending from an earlier clean call, so a
        // repeated clean starts them again; unlike dispose, clear leaves the composite able to
        // accept the new subscriptions.
        disposables.clear()
        // The four deletes are started in this order, but none waits for another, so they may
        // finish in any order and one failing does not stop the rest.
        clearFeatureTable()
        clearMedicalInfoFeature()
        clearImmunizationKeys()
        clearMedicalInfoRequest()
    }

    fun clearFeatureTable() {
        disposables.add(
            medicalRecordConfigDao.deleteFeatureList()
                .iOSubscribeMainThreadObserve()
                .subscribe({ kaiserDeviceLog.d(TAG, "Cleared Feature Table") },
                    { e -> kaiserDeviceLog.e(TAG, "Error on clearing feature table $e") })
        )
    }

    fun clearImmunizationKeys() {
        disposables.add(
            medicalRecordConfigDao.deleteImmunizationKeyList()
                .iOSubscribeMainThreadObserve()
                .subscribe({ kaiserDeviceLog.d(TAG, "Cleared Immunization Keys Table") },
                    { e -> kaiserDeviceLog.e(TAG, "Error on clearing immunization keys table $e") })
        )
    }

    fun clearMedicalInfoFeature() {
        disposables.add(
            medicalRecordConfigDao.deleteMedicalRequestFeatureList()
                .iOSubscribeMainThreadObserve()
                .subscribe({ kaiserDeviceLog.d(TAG, "Cleared Medical Information Feature Table") },
                    { e -> kaiserDeviceLog.e(TAG, "Error on clearing feature Medical Information table $e") })
        )
    }

    fun clearMedicalInfoRequest() {
        disposables.add(
            medicalRecordConfigDao.deleteMedicalInformationRequestList()
                .iOSubscribeMainThreadObserve()
                .subscribe({ kaiserDeviceLog.d(TAG, "Cleared Medical Information Request Table") },
                    { e -> kaiserDeviceLog.e(TAG, "Error on clearing Medical Information Request table $e") })
        )
    }

    companion object {
        private const val TAG = "MMR:MedicalRecordDatabaseCleaner"
    }
}
