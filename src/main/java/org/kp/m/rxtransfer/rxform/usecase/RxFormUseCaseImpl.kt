/*
 * Supplies the Rx transfer form's content and decides whether the refills-remaining question
 * applies. It does this by checking the logged-in user's region code against the configured list
 * of unsupported regions.
 */
package org.kp.m.rxtransfer.rxform.usecase

import org.kp.m.commons.SessionManager
import org.kp.m.pharmacy.utils.PharmacyFieldValidator
import org.kp.m.rxtransfer.RxTransferContentProvider
import org.kp.m.rxtransfer.data.model.aem.RxFormContent

class RxFormUseCaseImpl(
    private val kpSessionManager: SessionManager,
    private val aemFactory: RxTransferContentProvider
) : RxFormUseCase {

    override fun aemContent(): RxFormContent? = aemFactory.getFormContent()

    override fun showRefillsRemaining(): Boolean {
        val kpRegionCode = kpSessionManager.getLoggedInUserRegion().kpRegionCode
        val pharmacyConfig = PharmacyFieldValidator.pharmacyConfigurationResponse()
        val rxTransferRefillsRemainingUnSupportedRegions =
            pharmacyConfig?.rxTransferRefillsRemainingUnSupportedRegions ?: emptyList()
        // Without a pharmacy configuration the list is empty, so the question shows in every
        // region; a listed region returns false.
        return !rxTransferRefillsRemainingUnSupportedRegions.contains(kpRegionCode)
    }
}
