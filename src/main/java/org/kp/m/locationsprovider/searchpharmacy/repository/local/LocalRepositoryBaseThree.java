/*
 * Declares an empty abstract class that holds no state or methods.
 */
package org.kp.m.locationsprovider.searchpharmacy.repository.local;

public abstract class LocalRepositoryBaseThree {

}
