/*
 * A local repository that forwards each call directly to the RxTransferFeature it is given, so
 * clearing data and storing or reading AEM content all act on that feature's state.
 */
package org.kp.m.rxtransfer.repository.local

import org.kp.m.rxtransfer.RxTransferFeature
import org.kp.m.rxtransfer.data.model.aem.RxTransferAemContent

internal class LocalRxTransferRepositoryImpl(private val rxTransferModule: RxTransferFeature) : RxTransferLocalRepository {

    override fun clearRxData() {
        rxTransferModule.clearRxData()
    }
    override fun getAemContent(): RxTransferAemContent = rxTransferModule.getAemContent()
    override fun setAemContentResponse(rxTransferAemContent: RxTransferAemContent) {
        rxTransferModule.setAemContent(rxTransferAemContent)
    }
}
