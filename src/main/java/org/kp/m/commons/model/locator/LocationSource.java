/*
 * Declares an empty abstract type with no members or behavior.
 */
package org.kp.m.commons.model.locator;

public abstract class LocationSource {
}
