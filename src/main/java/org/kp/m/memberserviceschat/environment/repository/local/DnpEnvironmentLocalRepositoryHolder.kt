package org.kp.m.memberserviceschat.environment.repository.local

/**
 * Process-wide in-memory singleton; it starts with default selection on and both strings empty.
 */
object DnpEnvironmentLocalRepositoryHolder : DnpEnvironmentLocalSource {
    override var isDnpEnvironmentDefaultSelection = true
    override var selectedDnpEnvironmentValue: String = ""
    override var defaultEnvironmentHeaderValue: String = ""
}
