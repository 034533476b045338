/*
 * Reads the pharmacy cache's selected proxy to decide whose data is used. The names list comes
 * from that proxy's cached prescriptions, and the selected-proxy lookup falls back to the
 * session's self proxy.
 */
package org.kp.m.pharmacy.medlistprescribedby.usecase

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.medicationlist.repository.local.MedicationListLocalDataSource
import org.kp.m.pharmacy.repository.local.PharmacyCache

class PrescribedByUseCaseImpl(
    private val sessionManager: SessionManager,
    private val medicationListLocalRepository: MedicationListLocalDataSource,
    private val pharmacyLocalRepository: PharmacyCache
) : PrescribedByDoctorsUseCase {
    override fun getDoctorsList(): Single<List<String>> {
        val proxyUser = pharmacyLocalRepository.selectedProxy
        // With no proxy selected, it emits an empty list and does not read the medication cache.
        return proxyUser?.let {
            medicationListLocalRepository.getMedicationListFromCache(proxyUser.relationshipId)
                // Distinct, sorted consumer names of the cached prescriptions
                .map { list: List<PrescriptionDetails> ->
                    list.map { it.consumerName }
                        .distinct()
                        .sorted()
                }
        } ?: Single.just(emptyList())
    }

    fun getProxyUsersList(): Collection<Proxy> {
        return sessionManager.getUserSession().sortedProxyList
    }

    /**
     * Tries the cached selection first, then the first self proxy in the session's sorted list. If
     * neither exists it throws instead of returning null.
     */
    override fun getSelectedProxyUser(): Proxy {
        return pharmacyLocalRepository.selectedProxy
            ?: getProxyUsersList().firstOrNull { it.isSelf() }
            ?: throw IllegalStateException("Invalid proxy selected")
    }
}
