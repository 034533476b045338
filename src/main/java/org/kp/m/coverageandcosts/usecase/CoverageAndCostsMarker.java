package org.kp.m.coverageandcosts.usecase;

/**
 * Empty marker interface of the Coverage and Costs use cases.
 */
public interface CoverageAndCostsMarker {
}
