/*
 * Implements SymptomAssessmentRemoteRepository, holding a session manager, a build configuration
 * and a provider of a remote executor, and declares no methods of its own.
 */
package org.kp.m.symptomassessment.repository.remote

import javax.inject.Provider
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration

class SymptomAssessmentRemoteRepository2(
    private val sessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val remoteExecutor: Provider<*>
) : SymptomAssessmentRemoteRepository {

    companion object {

    }
}
