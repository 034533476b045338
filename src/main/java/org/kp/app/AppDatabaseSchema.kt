/*
 * Defines the app-level SQLite schema as a feature module: the table names it reports, the CREATE
 * statements for them and a kill-switch hook. getCreateTableScripts gathers the string constants
 * below into one ordered list, with the cache-state table's statement first, and whoever runs them
 * gets them in that order. When kill-switch data arrives, the base handling runs before the HCO
 * flag is copied from the fetched map into KillSwitch.
 */
package org.kp.app

import org.json.JSONObject
import org.kp.m.commons.BaseFeatureModule
import org.kp.m.core.cache.CacheMetaStateTable
import org.kp.m.domain.killswitch.KillSwitch

object AppDatabaseSchema : BaseFeatureModule() {

    override fun getTableNames(): Array<String> {
        return arrayOf("cache_meta_state", "proxies",
                "facility_by_region", "facility_details",
                "demographics", "pharmacy",
                "defaultPharmacy", "pharmacyDrugDetails",
                "departmentSDPU", "prescriptionReadyForPickUp", "rxRefillReminder")
    }

    override fun getViewNames(): Array<String>? {
        // Returns null, not an empty array, for a module with no views.
        return null
    }

    override fun requiresSQLiteTables(): Boolean {
        return true
    }

    /**
     * SQLite gives UNSIGNED BIG INT integer affinity because the type name contains INT, so
     * kp_sort_field sorts numerically. Every other field is TEXT, including the dates, which then
     * compare as strings.
     */
    const val proxiesTableScript = ("CREATE TABLE proxies (_id INTEGER PRIMARY KEY AUTOINCREMENT,\n"
            + "            proxy_id TEXT, type TEXT,\n"
            + "            relationship_id TEXT,\n"
            + "            name TEXT, relation TEXT,\n"
            + "            from_date TEXT, to_date TEXT,\n"
            + "            status TEXT,\n"
            + "            deployment_descriptor TEXT,\n"
            + "            kp_sort_field UNSIGNED BIG INT );")
    /**
     * This plain CREATE TABLE fails if the table already exists, as do the ones for proxies,
     * facility_details, demographics and prescriptionReadyForPickUp, unlike the IF NOT EXISTS
     * scripts.
     */
    const val facilityByRegionTableScript = ("CREATE TABLE  facility_by_region (_id INTEGER PRIMARY KEY AUTOINCREMENT,\n"
            + "            facility_id TEXT,\n"
            + "            facility_external_id TEXT,\n"
            + "            name TEXT);")
    const val facilityDetailsTableScript = ("CREATE TABLE facility_details (_id INTEGER PRIMARY KEY AUTOINCREMENT,\n"
            + "            facility_id TEXT,\n"
            + "            facility_name TEXT,\n"
            + "            appt_phone TEXT,\n"
            + "            advice_phone TEXT);")
    /**
     * Every demographic field, including date_of_birth and is_deceased, is stored as TEXT, so
     * readers get strings back and must convert them themselves.
     */
    const val demographicsTableScript = ("CREATE TABLE demographics (\n"
            + "        _id  INTEGER PRIMARY KEY AUTOINCREMENT,\n"
            + "        member_identity_good_mrn TEXT,\n"
            + "        member_identity_good_mrn_prefix TEXT,\n"
            + "        patient_surname TEXT,\n"
            + "        date_of_birth TEXT,\n"
            + "        gender TEXT,\n"
            + "        is_deceased TEXT,\n"
            + "        preferred_language_spoken_code TEXT,\n"
            + "        preferred_language_written_code TEXT,\n"
            + "        interpreter_required TEXT);")

    // StartofPharmacy Table initialization
    const val favoriteFacilitiesTableScript = ("CREATE TABLE IF NOT EXISTS favoriteFacilities (\n" +
            "            _id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
            "            facilityId INTEGER,\n" +
            "            departmentId INTEGER,\n" +
            "            isDepartmentInd INTEGER);")


    /**
     * SQLite has no boolean type, so the BOOLEAN columns get NUMERIC affinity, while isTeen,
     * refillReminder and refillEligible are declared INTEGER outright. refillCount and
     * refillsRemaining are TEXT, so they compare as strings: "10" sorts before "9".
     */
    const val pharmacyTableScript = "CREATE TABLE pharmacy (_id INTEGER_PHARMACY_KEY_AUTOINCREMENT,\n" +
            "            relId TEXT,\n" +
            "            medicineName TEXT,\n" +
            "            prescriptionNo TEXT,\n" +
            "            lastRefillDate TEXT,\n" +
            "            region TEXT,\n" +
            "            payAmount TEXT,\n" +
            "            proxyName TEXT,\n" +
            "            canOrderRX BOOLEAN,\n" +
            "            isMailable BOOLEAN,\n" +
            "            rxName TEXT,\n" +
            "            consumerName TEXT,\n" +
            "            startDate TEXT,\n" +
            "            refillCount TEXT,\n" +
            "            isSelf BOOLEAN,\n" +
            "            isTeen INTEGER,\n" +
            "            isLast BOOLEAN,\n" +
            "            isChecked BOOLEAN,\n" +
            "            consumerInstructions TEXT,\n" +
            "            rxDetailResponseCode TEXT,\n" +
            "            consumerResponseCode1 TEXT,\n" +
            "            consumerResponseCode2 TEXT,\n" +
            "            consumerResponseCodeType TEXT,\n" +
            "            nhinId TEXT,\n" +
            "            mrn TEXT,\n" +
            "            isFirstFill BOOLEAN,\n" +
            "            isNewPrescription BOOLEAN,\n" +
            "            rxReadyDate TEXT,\n" +
            "            lastSoldDate TEXT,\n" +
            "            dispenseLocationCode TEXT,\n" +
            "            consumerResponseCodeTypeForCart TEXT,\n" +
            "            OrdertrackingNumber TEXT,\n" +
            "            OrdertrackingLink TEXT,\n" +
            "            lastDispensedNDC TEXT,\n" +
            "            refillsRemaining TEXT,\n" +
            "            medicineCode TEXT,\n" +
            "            drugEncyclopediaLink TEXT,\n" +
            "            desc TEXT,\n" +
            "            imageUrl TEXT,\n" +
            "            imprintDoseFormDesc TEXT,\n" +
            "            imprintCoatingDesc TEXT,\n" +
            "            imprintSide1 TEXT,\n" +
            "            imprintSide2 TEXT,\n" +
            "            imprintShapeDesc TEXT,\n" +
            "            imprintColors TEXT,\n" +
            "            refillReminder INTEGER,\n" +
            "            refillEligible INTEGER)"


    /**
     * guId is the primary key, so each guId has at most one default pharmacy row. A second plain
     * INSERT for the same guId fails with a constraint error unless a conflict clause such as
     * REPLACE is used.
     */
    const val defaultPharmacyTableScript = ("CREATE TABLE IF NOT EXISTS  defaultPharmacy (\n" +
            "            guId VARCHAR PRIMARY KEY,\n" +
            "            pharmacyId VARCHAR,\n" +
            "            departmentId INTEGER)")


    /**
     * Key/value rows are tied to a drug only through drugLastDispensedNDC, and no foreign key to
     * the pharmacy table's lastDispensedNDC is declared.
     */
    const val pharmacyDrugDetailsTableScript = ("CREATE TABLE IF NOT EXISTS pharmacyDrugDetails (\n" +
            "            _id INTEGER_PHARMACY_KEY_AUTOINCREMENT,\n" +
            "            drugLastDispensedNDC TEXT,\n" +
            "            url TEXT,\n" +
            "            key TEXT,\n" +
            "            value TEXT)")

    /**
     * Keyed by pharmacyId, giving at most one eligibility row per pharmacy; start and end times
     * are TEXT, with the zone held in a separate timeZone column.
     */
    const val departmentSdpuTableScript = ("CREATE TABLE IF NOT EXISTS  departmentSDPU (\n" +
            "            pharmacyId VARCHAR PRIMARY KEY,\n" +
            "            eligibility INTEGER,\n" +
            "            startTime TEXT,\n" +
            "            endTime TEXT,\n" +
            "            timeZone TEXT)")

    /*
     *Pharmacy end
     *Prescription Started
     */
    const val prescriptionReadyForPickUpTableScript = "CREATE TABLE \n" +
            "        prescriptionReadyForPickUp (\n" +
            "        _id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
            "        relId TEXT,\n" +
            "        pickUpCode TEXT)"
    /*
     *Prescription End
     * RxRefillReminder Started
     */
    const val rxRefillReminderTableScript = "CREATE TABLE IF NOT EXISTS\n" +
            "        rxRefillReminder (\n" +
            "        _id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
            "        relId TEXT,\n" +
            "        rxRefillReminderResponseStatus INTEGER,\n" +
            "        autoRefillResponseStatus INTEGER)"

    /*
     *Rx Refill Reminder End
     */

    override fun getCreateTableScripts(): List<String> {
        // A fresh list is made per call, so callers may change it without affecting later results.
        val statements: MutableList<String> = ArrayList()

        // The cache meta-state statement comes from CacheMetaStateTable rather than a local
        // constant, and it goes first.
        statements.add(CacheMetaStateTable.getCreateCacheMetaStateTableInstruction())
        statements.add(proxiesTableScript)
        statements.add(facilityByRegionTableScript)
        statements.add(facilityDetailsTableScript)
        statements.add(demographicsTableScript)
        statements.add(favoriteFacilitiesTableScript)
        //pharmacy module table initialization in DataBase.
        statements.add(pharmacyTableScript)
        // IF NOT EXISTS makes this statement and the next two no-ops when their tables are already
        // there.
        statements.add(defaultPharmacyTableScript)
        statements.add(pharmacyDrugDetailsTableScript)
        statements.add(departmentSdpuTableScript)
        statements.add(prescriptionReadyForPickUpTableScript)
        statements.add(rxRefillReminderTableScript)
        return statements
    }

    override fun onKillSwitchTaskFinished(featureMap: HashMap<String, JSONObject>) {
        super.onKillSwitchTaskFinished(featureMap)

        // The HCO flag is looked up in featureMap, with the device log passed along, and the
        // result is stored through setFeatureEnabled.
        KillSwitch.setFeatureEnabled("HCO", KillSwitch.isFeaturedEnabled("HCO", featureMap, getKaiserDeviceLog()))
    }
}
