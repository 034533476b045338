/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package org.kp.m.locator.presentation;

public interface LocatorViewContract {
}
