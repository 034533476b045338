/*
 * Empty interface marking the on-prem care gaps local data source.
 */
package org.kp.m.dashboard.caregaps.onprem.repository.local;

public interface OnPremCareGapsLocalSource {
}
