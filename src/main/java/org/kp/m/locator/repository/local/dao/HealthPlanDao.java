/*
 * Interface with no methods. HealthPlanDaoImpl implements it and LocalDataRepositoryFactory
 * injects it.
 */
package org.kp.m.locator.repository.local.dao;

public interface HealthPlanDao {
}
