package com.brivitra.patientengagement.infectioncontrol.models;

/**
 * Banner shown on a health card.
 */
public enum BannerType {
    NoBanner,
    INFORMATIONAL,
    SUCCESS,
    WARNING
}
