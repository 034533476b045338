/*
 * Declares an empty abstract class with no fields or methods.
 */
package org.kp.m.locator.di;

public abstract class DepartmentModuleBase
{
}
