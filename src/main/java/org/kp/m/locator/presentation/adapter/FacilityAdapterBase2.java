/*
 * Empty abstract class with no members for subclasses to inherit.
 */
package org.kp.m.locator.presentation.adapter;

public abstract class FacilityAdapterBase2 {
}
