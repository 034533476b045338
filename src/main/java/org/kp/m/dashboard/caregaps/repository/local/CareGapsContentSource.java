/*
 * Exposes care gaps content typed with the core AEM content classes. Three lookups return their
 * values directly. Immunizations, on-prem care gaps and itinerary content come back as Maybe
 * streams.
 */
package org.kp.m.dashboard.caregaps.repository.local;

import io.reactivex.Maybe;
import org.kp.mobile.core.aem.BedsideContentModel;
import org.kp.mobile.core.aem.Immunizations;
import org.kp.mobile.core.aem.ItineraryContent;
import org.kp.mobile.core.aem.OnPremCareGapContent;
import org.kp.mobile.core.aem.PVIContent;
import org.kp.mobile.core.aem.WayfindingContent;

public interface CareGapsContentSource {
    BedsideContentModel getAEMContentForDashboardBedsideContent();

    /**
     * A Maybe can complete without emitting a value, so callers must handle the empty case.
     */
    Maybe<Immunizations> getImmunizationAem();

    PVIContent getPVIContentAEM();

    WayfindingContent getWayfindingContent();

    Maybe<OnPremCareGapContent> getOnPremCareGapsAEM();

    Maybe<ItineraryContent> getItineraryGapsAEM();
}
