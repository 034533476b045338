/*
 * Declares an empty abstract type with no fields or methods.
 */
package org.kp.m.locator.repository.local.model;

public abstract class RegionEntity {}
