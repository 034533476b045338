/*
 * Reads an order's prescriptions from the local pharmacy cache and looks up a pharmacy department
 * by its NHIN id. getPrescriptionsByOrder queries the content provider for the given prescription
 * numbers. It then stamps every result with the session's proxy name and self and teen flags, and
 * has the BFF delegate fill status code types before wrapping the list in DataResult.Success.
 * Department lookup can first push a new current location into the locator and then searches
 * pharmacies in the signed-in user's region.
 */
package org.kp.m.pharmacy.orderdetails.repository.local

import android.content.Context
import android.location.Location
import org.kp.m.commons.SessionManager
import org.kp.m.commons.util.SqlUtils
import org.kp.m.domain.models.facility.DepartmentType
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.models.proxy.ProxyRelation
import org.kp.m.locationsprovider.locator.business.DepartmentLocator
import org.kp.m.pharmacy.QueryParameters
import org.kp.m.pharmacy.business.bff.PharmacyBffRequestBase
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.data.model.PrescriptionDataStoreImpl
import org.kp.m.pharmacy.provider.PharmacyContract
import org.kp.mobile.core.DataResult
import org.kp.mdk.log.KaiserDeviceLog

class OrderDetailsLocalRepositoryImpl(
    private val context: Context,
    private val prescriptionBffDelegate: PharmacyBffRequestBase,
    private val pharmacyCacheImpl: PrescriptionDataStoreImpl,
    private val kpSessionManager: SessionManager,
    private val searchManager: DepartmentLocator,
    private val logger: KaiserDeviceLog,
) : OrderDetailsLocalDataSource {

    /**
     * A null nhinId returns null without touching the locator.
     */
    override fun getDepartmentDetails(nhinId: String?, updateLocation: Boolean, location: Location?): FacilityDetails? =
        nhinId?.let { findDepartmentWithNhInID(it, updateLocation, location) }

    override fun getPrescriptionsByOrder(
        isSelf: Boolean,
        relation: String,
        relid: String,
        rxNumList: List<String>,
    ): io.reactivex.Single<DataResult<ArrayList<PrescriptionDetails>>> =
        io.reactivex.Single.fromCallable {
            // Querying, stamping and status filling all run inside fromCallable, so the cache is
            // read only when the Single is subscribed, and any exception becomes an error signal
            // instead of a thrown call.
            ArrayList<PrescriptionDetails>().also {
                val prescriptions = pharmacyCacheImpl.retrievePrescriptionsData(
                    context,
                    QueryParameters().apply {
                        projection = null
                        order = SqlUtils.sortOrder
                        // The IN clause is sized from rxNumList.size and the same list supplies
                        // selectionArgs, so each prescription number binds to one placeholder.
                        selection =
                            "prescriptionNo" + SqlUtils.createInArgString(rxNumList.size)
                        selectionArgs = rxNumList.toTypedArray()
                    },
                    PharmacyContract.contentUri
                )
                it.addAll(addProxiesToPrescriptionDetails(prescriptions, relid, isSelf, relation))
                prescriptionBffDelegate.fillStatusCodeTypes(it, logger)
            }
        }.map {
            DataResult.Success(it)
        }

    /**
     * Mutates each element in place and returns the same list, so every prescription in an order
     * gets identical proxy name, self and teen values.
     */
    fun addProxiesToPrescriptionDetails(
        prescriptionsList: List<PrescriptionDetails>,
        relID: String,
        isSelf: Boolean,
        relation: String
    ): List<PrescriptionDetails> =
        prescriptionsList.onEach {
            // Resolved per element; a relID missing from the session's proxy list yields an empty
            // name.
            it.proxyName = getMemberName(relID)
            it.setIsSelf(isSelf)
            it.setTeen(ProxyRelation.TEEN.isRelated(relation))
        }


    /**
     * When updateLocation is false the locator keeps whatever location it already had. The match
     * on nhinId ignores case, the first matching department wins, and no match returns null.
     */
    fun findDepartmentWithNhInID(nhinID: String?, updateLocation: Boolean, location: Location?): FacilityDetails? {
        if (updateLocation) {
            searchManager.setCurrentLocation(location)
        }
        val departmentDetails = searchManager.findDepartments(
            context,
            DepartmentType.Pharmacies.name,
            kpSessionManager.user.region,
            true
        )
        return departmentDetails.find { it.nhinId.equals(nhinID, ignoreCase = true) }
    }

    fun getMemberName(relID: String): String =
        kpSessionManager.userSession.proxyList[relID]?.name ?: ""
}
