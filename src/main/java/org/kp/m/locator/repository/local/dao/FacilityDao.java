/*
 * Interface with no methods, implemented by FacilityDaoBase.
 */
package org.kp.m.locator.repository.local.dao;

public interface FacilityDao {
}
