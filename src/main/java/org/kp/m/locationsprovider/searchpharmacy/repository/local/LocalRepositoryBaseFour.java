/*
 * Declares an empty abstract class that has no members at all.
 */
package org.kp.m.locationsprovider.searchpharmacy.repository.local;

public abstract class LocalRepositoryBaseFour {

}
