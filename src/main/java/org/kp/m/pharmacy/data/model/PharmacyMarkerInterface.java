/*
 * Empty interface with no members; implementing it adds only a type tag.
 */
package org.kp.m.pharmacy.data.model;

public interface PharmacyMarkerInterface {

}
