/*
 * Empty DAO interface for on-prem care gaps; the statements live in its implementation.
 */
package org.kp.m.dashboard.caregaps.onprem.repository.local;

public interface OnPremCareGapsDao {
}
