/*
 * Implements CareGapsRemoteSource, taking a session manager, request executor, build configuration
 * and device logger through its constructor and keeping each as a private property.
 */
package org.kp.m.dashboard.caregaps.repository.remote

import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

class CareGapsRemoteRepositoryImpl(
    private val kpSessionManager: SessionManager,
    private val remoteApiExecutor: RequestExecutor,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog
) : CareGapsRemoteSource {
    companion object
}
