/*
 * Forwards proxy fetching to the injected local repository and returns its result unchanged; no
 * filtering or mapping of the list happens at this layer.
 */
package org.kp.m.vucproxypicker.usecase

import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.symptomassessment.repository.remote.SymptomAssessmentRemoteRepository
import org.kp.m.vucproxypicker.repository.local.VucProxyPickerLocalRepository
import org.kp.mobile.core.DataResult

class ProxyPickerUseCaseImpl(
    val proxyPickerLocalRepository: VucProxyPickerLocalRepository,
    val remoteAdaSessionIdRepo: SymptomAssessmentRemoteRepository
) : VucProxyPickerUseCase {

    override fun fetchProxies(): DataResult<List<Proxy>> {
        return proxyPickerLocalRepository.fetchProxies()
    }

}
