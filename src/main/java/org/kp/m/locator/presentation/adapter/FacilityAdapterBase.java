/*
 * Declares an empty abstract class with no fields or methods.
 */
package org.kp.m.locator.presentation.adapter;

public abstract class FacilityAdapterBase {
}
