/*
 * Declares no members of its own; it only joins the coverage and costs feature to FeatureModule.
 */
package org.kp.m.coverageandcosts;

import org.kp.m.commons.FeatureModule;

public interface CoverageAndCostsContract extends FeatureModule {

}
