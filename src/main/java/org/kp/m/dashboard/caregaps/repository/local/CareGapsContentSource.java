package org.kp.m.dashboard.caregaps.repository.local;

import io.reactivex.Maybe;
import org.kp.mobile.core.aem.BedsideContentModel;
import org.kp.mobile.core.aem.PVIContent;
import org.kp.mobile.core.aem.WayfindingContent;

/**
 * Bedside, PVI and wayfinding content are returned directly; the other three getters return m.
 */
public interface CareGapsContentSource {
    BedsideContentModel getAEMContentForDashboardBedsideContent();

    Maybe getImmunizationAem();

    PVIContent getPVIContentAEM();

    WayfindingContent getWayfindingContent();

    Maybe getOnPremCareGapsAEM();

    Maybe getItineraryGapsAEM();
}
