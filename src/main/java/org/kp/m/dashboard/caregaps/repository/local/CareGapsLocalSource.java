/*
 * Empty interface for the care gaps local data source.
 */
package org.kp.m.dashboard.caregaps.repository.local;

public interface CareGapsLocalSource {
}
