package com.brivitra.patientengagement.infectioncontrol.models;

/**
 * Banner shown on a health card.
 */
public enum BannerType {
    NoBanner,
    INFORMATIONAL,
    SUCCESS,
    WARNING,
    OrgUnsupportedBanner,
    AllUnavailableBanner,
    SomeUnavailableBanner,
    AllUnreconciledBanner,
    SomeUnreconciledBanner;

    /**
     * The health card was generated for only part of the doses (the others are unavailable or not
     * reconciled).
     */
    public boolean isPartialGeneration() {
        return this == SomeUnavailableBanner || this == SomeUnreconciledBanner;
    }
}
