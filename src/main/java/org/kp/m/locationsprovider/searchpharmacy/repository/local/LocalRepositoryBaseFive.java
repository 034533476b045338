/*
 * Declares an empty abstract class that has no fields or methods.
 */
package org.kp.m.locationsprovider.searchpharmacy.repository.local;

public abstract class LocalRepositoryBaseFive {

}
