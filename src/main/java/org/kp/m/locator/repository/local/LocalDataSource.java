/*
 * Interface with no methods. FacilityLocalDataSource implements it and LocalDataRepositoryFactory
 * supplies it.
 */
package org.kp.m.locator.repository.local;

public interface LocalDataSource {

}
