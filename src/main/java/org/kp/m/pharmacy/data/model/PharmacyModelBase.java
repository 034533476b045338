/*
 * Abstract class with no members, usable only as a common supertype.
 */
package org.kp.m.pharmacy.data.model;

public abstract class PharmacyModelBase {

}
