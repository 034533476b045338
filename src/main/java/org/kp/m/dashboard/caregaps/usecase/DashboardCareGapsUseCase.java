/*
 * Declares the on-prem care-gaps dashboard operations. These are reactive loads of greeting,
 * dashboard and itinerary content, onboarding and permission checks, and content fetches that
 * return ready objects. They also include saving a content timestamp and reading the current font
 * size. The Maybe results carry no element type, so the type of the emitted item is not fixed
 * here.
 */
package org.kp.m.dashboard.caregaps.usecase;

import org.kp.mobile.core.aem.BedsideContentModel;
import org.kp.mobile.core.aem.PVIContent;
import org.kp.mobile.core.aem.WayfindingContent;

public interface DashboardCareGapsUseCase {
    io.reactivex.Maybe getOnPremCareGapsGreetingsUI();

    io.reactivex.Maybe getOnPremDashboardContent();

    void initOnPremStatus();

    void userDeniedOnPremOnBoarding();

    boolean isSetUpDroppedByUser();

    boolean isFakeOnPremIsEnabled();

    void clearOnPremEventObserver();

    boolean canShowPermissionOnboardingSetupScreen();

    String getUserNameString();

    BedsideContentModel fetchAEMContentForDashboardBedsideContent();

    WayfindingContent fetchWayfindingAemContent();

    io.reactivex.Completable saveAemTimeStamp();

    io.reactivex.Maybe getItineraryCareGaps();

    io.reactivex.Maybe fetchAemItineraryCopy();

    float getCurrentFontSize();

    PVIContent fetchPVIAemContent();
}
