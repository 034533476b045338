/*
 * Interface with no methods, implemented by HoursDaoBase.
 */
package org.kp.m.locator.repository.local.dao;

public interface HoursDao {
}
