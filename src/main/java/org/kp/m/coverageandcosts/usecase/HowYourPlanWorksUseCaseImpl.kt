/*
 * A CoverageAndCostsMarker use case that only holds an AEM content repository, a logger and an
 * AccumulatorApi as public properties, and declares no methods.
 */
package org.kp.m.coverageandcosts.usecase

import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.coverageandcosts.repository.remote.AccumulatorApi
import org.kp.mdk.log.KaiserDeviceLog

class HowYourPlanWorksUseCaseImpl(
    val aemContentRepository: AemContentRepository,
    val kaiserDeviceLog: KaiserDeviceLog,
    val howYourPlanWorksRepository: AccumulatorApi
) : CoverageAndCostsMarker {

    companion object {

    }
}
