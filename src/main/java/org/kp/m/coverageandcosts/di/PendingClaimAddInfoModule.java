/*
 * Abstract class with no members, so nothing here can be instantiated.
 */
package org.kp.m.coverageandcosts.di;

public abstract class PendingClaimAddInfoModule {
}
