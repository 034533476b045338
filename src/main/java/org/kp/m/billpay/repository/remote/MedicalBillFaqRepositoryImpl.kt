/*
 * Declares a remote source for medical bill FAQ data, built from a session manager, a request
 * executor, a build configuration, a device log and a flow recorder, with an empty companion
 * object.
 */
package org.kp.m.billpay.repository.remote

import org.kp.m.appflow.AppFlow
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.usersession.usecase.UserSessionManager

class MedicalBillFaqRepositoryImpl(
    private val sessionManager: UserSessionManager,
    private val remoteApiExecutor: RequestExecutor,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val appFlow: AppFlow
) : BillPayRemoteSource {

    companion object

}
