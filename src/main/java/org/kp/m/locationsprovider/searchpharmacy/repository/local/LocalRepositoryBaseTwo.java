/*
 * Declares an abstract class that has no members or behavior.
 */
package org.kp.m.locationsprovider.searchpharmacy.repository.local;

public abstract class LocalRepositoryBaseTwo {

}
