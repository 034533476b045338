/*
 * Serves the transfer content already held by the content provider, wrapped as a successful
 * result.
 */
package org.kp.m.rxtransfer.bottomsheet.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.rxtransfer.RxTransferContentProvider
import org.kp.m.rxtransfer.data.model.aem.RxTransferToKpAemContent

class RxTransferBottomSheetUseCaseImpl(
    private val aemFactory: RxTransferContentProvider
) : TransferPrescriptionContentUseCase {

    override fun getTransferPrescriptionToKPAemContent(): Single<DataResult<RxTransferToKpAemContent>> {

        // If the landing content or its section is null, a default-constructed content object is
        // used instead, so this path never yields an error result.
        val aemContent =
            aemFactory.getLandingContent()?.rxTransferToKpAemContent ?: RxTransferToKpAemContent()

        // The value is computed before anyone subscribes, and Single.just only hands it over.
        return Single.just(DataResult.Success(aemContent))
    }
}
