/*
 * Holds a proxy selection shared across the whole process, builds a local "someone else" proxy
 * entry, and reads stored prescriptions that match a relationship id and prescription number. The
 * selected proxy lives in the companion object, so every instance and caller sees the same value.
 * createSomeoneElseProxyItem must run before getSomeoneElseProxyModel, and it also clears that
 * shared selection.
 */
package org.kp.m.pharmacy.findByRx.repository.local

import android.app.Application
import android.content.Context
import org.kp.m.commons.util.SqlUtils
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.pharmacy.QueryParameters
import org.kp.m.pharmacy.data.model.PrescriptionDataStore
import org.kp.m.pharmacy.data.model.PrescriptionDataStoreImpl
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.provider.PharmacyContract

class FindByRxLocalRepositoryImpl private constructor(private val context: Context) : FindByRxLocalRepository {
    companion object Factory {
        /**
         * Lives in the companion object, so it is shared by every instance; null means no proxy is
         * selected.
         */
        private var selectedProxy: Proxy? = null
        /**
         * Local DataSource creator
         */
        fun create(context: Application): FindByRxLocalRepositoryImpl {
            return FindByRxLocalRepositoryImpl(context)
        }

        fun setSelectedProxyFindByRx(proxy: Proxy?) {
            selectedProxy = proxy
        }

        fun getSelectedProxyFindByRx(): Proxy? {
            return selectedProxy
        }
    }

    /**
     * Because this is lateinit, calling getSomeoneElseProxyModel before createSomeoneElseProxyItem
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var someoneElseProxyModel: Proxy

    override fun getSomeoneElseProxyModel(): Proxy = someoneElseProxyModel

    override fun createSomeoneElseProxyItem(proxyTitle: String) {
        // Each call replaces the model with a new Proxy, so a model fetched earlier keeps its old
        // title.
        someoneElseProxyModel = Proxy()
        someoneElseProxyModel.let {
            it.proxyId = "10110"
            it.relationshipId = "Someone else"
            it.status = "Active"
            it.type = "featureLocal"
            it.relation = "someoneElse"
            it.name = proxyTitle
        }
        // After this, getSelectedProxyFindByRx returns null until a proxy is set again.
        setSelectedProxyFindByRx(null)
    }

    override fun retrieveRxByRelId(relId: String, rxNumber: String): List<PrescriptionDetails> {
        val prescriptionDataStore: PrescriptionDataStore = PrescriptionDataStoreImpl()
        val queryParmsRx = QueryParameters().apply {
            projection = null
            order = SqlUtils.keyColumn
            selection = "relId=? AND prescriptionNo=?"
            // The values bind in order, so relId fills relId=? and rxNumber fills
            // prescriptionNo=?; only rows that match both are returned.
            selectionArgs = arrayOf(relId, rxNumber)
        }
        return prescriptionDataStore.retrievePrescriptionsData(
                context, queryParmsRx, PharmacyContract.contentUri)
    }
}
