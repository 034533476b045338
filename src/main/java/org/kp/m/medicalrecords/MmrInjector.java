package org.kp.m.medicalrecords;

import org.kp.m.commons.AppSettingsStore;
import org.kp.m.mmr.recordlist.repository.local.RecordListLocalCleaner;
import org.kp.m.mmr.vaccinationrecord.repository.local.VaccinationRecordCacheCleaner;

/**
 * Injecting class for dependency injection used for MMR Feature
 * Use the static method appropriate for the types MMR supports
 */
@SuppressWarnings("unused")
public abstract class MmrInjector {

    /**
     * Called during inject in initComponent; cleanupCache reads this field and the other two right
     * after.
     */
    public static void injectMMedicalRecordDatabaseCleaner(MmrModule mmrModule, RecordListLocalCleaner medicalRecordDatabaseCleaner) {
        mmrModule.medicalRecordCleaner = medicalRecordDatabaseCleaner;
    }

    public static void injectVaccinationRecordCacheCleaner(MmrModule mmrModule, VaccinationRecordCacheCleaner vaccinationRecordCacheCleaner) {
        mmrModule.vaccinationRecordCache = vaccinationRecordCacheCleaner;
    }

    /**
     * Only set when initComponent found a cleaner still null.
     */
    public static void injectSettingsManager(MmrModule mmrModule, AppSettingsStore settingsManager) {
        mmrModule.settingsManager = settingsManager;
    }
}
