/*
 * Declares an abstract class with an empty body and no behavior.
 */
package org.kp.m.locationsprovider.searchpharmacy.repository.local;

public abstract class LocalRepositoryBaseOne {

}
