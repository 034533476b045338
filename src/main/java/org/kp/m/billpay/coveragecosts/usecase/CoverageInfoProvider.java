/*
 * Declares what coverage information needs: the in-app feature options, entitlement and
 * kill-switch checks by feature code, and dual-choice content with its enabled flag.
 */
package org.kp.m.billpay.coveragecosts.usecase;

import java.util.List;

import org.kp.mobile.core.aem.DualChoiceMessageModel;
import org.kp.mobile.core.aem.InAppFeature;

public interface CoverageInfoProvider {

    List<InAppFeature> getCoverageInfoOptions();

    boolean hasEntitlementFor(String featureCode);

    DualChoiceMessageModel getDualChoiceContent();

    boolean isDualChoiceFeatureEnabled();

    boolean isFeatureKilled(String featureCode);

}
