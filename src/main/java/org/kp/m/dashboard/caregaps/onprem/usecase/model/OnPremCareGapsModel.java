/*
 * Abstract base type, with no members, for on-prem care gaps use-case models.
 */
package org.kp.m.dashboard.caregaps.onprem.usecase.model;

public abstract class OnPremCareGapsModel {
}
