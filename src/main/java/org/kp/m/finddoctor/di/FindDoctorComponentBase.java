/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package org.kp.m.finddoctor.di;

public abstract class FindDoctorComponentBase {
}
