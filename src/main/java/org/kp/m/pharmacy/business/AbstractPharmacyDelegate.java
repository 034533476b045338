/*
 * An empty abstract base type that declares no state or behaviour of its own.
 */
package org.kp.m.pharmacy.business;

public abstract class AbstractPharmacyDelegate {
}
