/*
 * Holds the department list and pharmacy locator AEM content in memory, and links default pickup
 * pharmacy storage with a per-user migration flag in SharedPreferences. The list and AEM content
 * hold only what their setters last stored, starting empty and null, and are not persisted here.
 * Default pharmacy reads and writes go through DefaultPickupPharmacyManager, and
 * setDefaultPharmacyResponse turns a fetched response into an add or a delete there. The migration
 * flag is keyed by the session's user GUID, so the check and the update use whatever GUID is
 * current at call time.
 */
package org.kp.m.locator.pharmacylocator.pharmacylist.repository.local

import android.content.Context
import android.content.SharedPreferences
import org.kp.m.commons.KpSessionManager
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.models.facility.FacilityIdentifiers
import org.kp.m.locationsprovider.locator.business.DefaultPickupPharmacyManager
import org.kp.m.locator.data.model.aem.PharmacyLocatorAemContent
import org.kp.m.locator.pharmacylocator.defaultpharmacy.remote.responsemodel.DefaultPharmacyResponse

internal class LocalPharmacyRepositoryImpl(
    private val defaultPharmacyDataAccess: DefaultPickupPharmacyManager,
    private val sessionManager: UserSessionManager,
    private val sharedPreferences: SharedPreferences
) : PharmacyListLocalStore {

    /**
     * Stays null until setPharmacyLocatorAem is called, so getPharmacyLocatorAem returns null
     * before then.
     */
    private var pharmacyLocatorAem: PharmacyLocatorAemContent? = null
    /**
     * Starts as an empty list; the setter replaces the reference with the caller's list instead of
     * copying it.
     */
    private var departmentList: List<FacilityDetails> = ArrayList()

    override fun getDepartmentList(): List<FacilityDetails> {
        return departmentList
    }

    override fun setDepartmentList(departmentList: List<FacilityDetails>) {
        this.departmentList = departmentList
    }

    override fun getDefaultDepartment(context: Context): FacilityDetails? {
        return defaultPharmacyDataAccess.getDefaultPickupPharmacy(context)
    }

    override fun getPharmacyLocatorAem(): PharmacyLocatorAemContent? {
        return pharmacyLocatorAem
    }

    override fun setPharmacyLocatorAem(pharmacyLocatorAemContent: PharmacyLocatorAemContent) {
        this.pharmacyLocatorAem = pharmacyLocatorAemContent
    }

    override fun isDefaultPharmacyMigrationRequired(): Boolean {
        // True only when a flag stored under this user's GUID exists and is true; a missing key
        // gives false.
        return (sharedPreferences.contains(sessionManager.userGUID) && sharedPreferences.getBoolean(sessionManager.userGUID, false))
    }

    override fun setDefaultPharmacyResponse(context: Context, defaultPharmacyResponse: DefaultPharmacyResponse) {
        val identifiers = FacilityIdentifiers()
        // The GUID is read from the KpSessionManager singleton, not from the injected
        // sessionManager.
        identifiers.guId = KpSessionManager.getInstance().guId
        // An ID that is null or not a whole number, such as "A12", becomes department 0.
        identifiers.departmentId = defaultPharmacyResponse.pharmacyID?.toIntOrNull() ?: 0
        // Stores the pharmacy only when the response marks it as default and its ID passes
        // isNotKpBlank; any other response clears the stored default.
        if (defaultPharmacyResponse.isDefaultPharmacy && defaultPharmacyResponse.pharmacyID.isNotKpBlank()) {
            defaultPharmacyDataAccess.addDefaultPickupPharmacy(context, identifiers)
        } else {
            defaultPharmacyDataAccess.deleteDefaultPickupPharmacy(context)
        }
    }

    override fun updateMigratedStatusInSharedPref(isMigrated: Boolean) {
        val editor = sharedPreferences.edit()
        // Uses the same GUID key that isDefaultPharmacyMigrationRequired reads; apply writes in
        // the background.
        editor.putBoolean(sessionManager.userGUID, isMigrated)
        editor.apply()
    }
}
