/*
 * Declares an abstract class with an empty body and no declared members.
 */
package org.kp.m.pharmacy.di;

public abstract class PharmacyComponentBase {}
