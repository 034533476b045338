/*
 * Empty abstract class used as the entity type of FacilityLocalDataSource's insertion adapter.
 */
package org.kp.m.locator.repository.local;

public abstract class LocalRoomDatabase {
}
