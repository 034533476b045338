package org.kp.m.coverageandcosts.di;

/**
 * Abstract with no members, so it can never be instantiated and provides nothing.
 */
public abstract class PendingClaimsRepositoryModule {
}
