/*
 * Produces the rx transfer landing screen content as a Single of DataResult by combining the
 * pharmacy payment API status stream with a cache-or-remote load. The local repository is read
 * once when the call is made; the first status that is not LOADING then triggers the content step,
 * and firstOrError ends the stream with that single result. Remote failures come back as
 * DataResult.Error values rather than stream errors, while a status stream that completes with
 * only LOADING values ends in an error.
 */
package org.kp.m.rxtransfer.landingscreen.usecase

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.commons.content.AEMContentType
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.pharmacy.landingscreen.repository.remote.PharmacyLandingRemoteRepository
import org.kp.m.pharmacy.landingscreen.usecase.PrescriptionApiStatus
import org.kp.m.pharmacy.observables.PharmacyApiStatusObservables
import org.kp.m.rxtransfer.data.model.aem.RxTransferAemContent
import org.kp.m.rxtransfer.repository.local.RxTransferLocalRepository

class RxTransferLandingScreenUseCaseImpl constructor(
    val gson: Gson,
    private val landingScreenRemoteRepository: PharmacyLandingRemoteRepository,
    private val rxTransferLocalRepository: RxTransferLocalRepository,
    private val pharmacyRefreshEventPublisher: PharmacyApiStatusObservables
) : RxTransferLandingUseCase {

    /*
    * Waits until the pharmacy payment API status is no longer LOADING, then emits the landing screen content
    * cached in the rx transfer local repository if it was present when this was called; otherwise the content
    * is fetched from AEM and stored in the local repository.
    * */
    override fun fetchRxTransferAemContent() = rxTransferLocalRepository.getAemContent().let { aemContent ->
        pharmacyRefreshEventPublisher
            .getPaymentApiStatusObservable()
            .filter { result -> result != PrescriptionApiStatus.LOADING }
            .flatMapSingle {
                if (aemContent != null) {
                    // Wraps only the landing screen section of the cached content, so the cached
                    // path and the remote path emit the same type.
                    Single.just(DataResult.Success(aemContent.pharmacyRxTransferContent.landingScreen))
                } else {
                    landingScreenRemoteRepository
                        .fetchPharmacyAemContent(AEMContentType.PHARMACY_RX_TRANSFER)
                        .map { result ->
                            when (result) {
                                is DataResult.Success -> {
                                    // The JSON is serialized to a string and parsed again into
                                    // RxTransferAemContent; a parse exception thrown inside map
                                    // reaches the subscriber as an error of the Single, not as a
                                    // DataResult.Error.
                                    val rxTransferAemContent = gson.fromJson(
                                        result.data.jsonContent.toString(),
                                        RxTransferAemContent::class.java
                                    )
                                    // The whole parsed content is cached before the landing screen
                                    // is picked out of it, so a later call can take the cached
                                    // path.
                                    rxTransferLocalRepository.setAemContentResponse(rxTransferAemContent)
                                    DataResult.Success(rxTransferAemContent.pharmacyRxTransferContent.landingScreen)
                                }
                                is DataResult.Error -> {
                                    // The original exception is wrapped again because the success
                                    // type differs from the repository's result type.
                                    DataResult.Error(result.exception)
                                }
                                else -> {
                                    // Any other result subtype is treated as a failure with a
                                    // fixed message.
                                    DataResult.Error(IllegalStateException("Error getting config content"))
                                }
                            }.exhaustive
                        }
                }
            }.firstOrError()
    }
}
