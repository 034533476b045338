/*
 * Read-write settings: default header value, selected environment, and whether the default is
 * selected.
 */
package org.kp.m.memberserviceschat.environment.repository.local

interface DnpEnvironmentLocalSource {
    var defaultEnvironmentHeaderValue: String
    var selectedDnpEnvironmentValue: String
    var isDnpEnvironmentDefaultSelection: Boolean
}
