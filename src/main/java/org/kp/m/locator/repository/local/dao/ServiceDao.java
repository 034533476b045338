/*
 * Interface with no methods, implemented by ServiceDaoBase.
 */
package org.kp.m.locator.repository.local.dao;

public interface ServiceDao {
}
