/*
 * Empty marker interface for the off-prem care gaps local data source.
 */
package org.kp.m.dashboard.caregaps.offprem.repository.local;

public interface OffPremCareGapsLocalSource {
}
