/*
 * Interface with no methods. FacilityTypeDaoImpl implements it and LocalDataRepositoryFactory
 * injects it.
 */
package org.kp.m.locator.repository.local.dao;

public interface FacilityTypeDao {
}
