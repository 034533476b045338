package org.kp.m.dmc.memberidcard.usecase.models

/**
 * Landscape (full-screen) layout of each card template; TemplateDescription pairs it with the
 * same-numbered portrait and back-card entries.
 */
enum class TemplateLandscape {
    LANDSCAPE_1001,
    LANDSCAPE_1002,
    LANDSCAPE_1003,
    LANDSCAPE_1004,
    LANDSCAPE_1005,
    LANDSCAPE_1006,
    LANDSCAPE_1007,
    LANDSCAPE_1008,
    LANDSCAPE_1009,
    LANDSCAPE_1010,
    LANDSCAPE_1011,
    LANDSCAPE_1012,
    LANDSCAPE_1013,
    LANDSCAPE_1014,
    LANDSCAPE_1015,
    LANDSCAPE_1016,
    LANDSCAPE_1017,
    LANDSCAPE_1018,
    LANDSCAPE_1019,
    LANDSCAPE_1020,
    LANDSCAPE_1021,
    LANDSCAPE_1024,
    LANDSCAPE_1025,
    LANDSCAPE_1026,
    LANDSCAPE_1027,
    LANDSCAPE_1028,
    LANDSCAPE_1029,
    LANDSCAPE_1030,
    LANDSCAPE_1031,
    LANDSCAPE_1032,
    LANDSCAPE_1033,
    LANDSCAPE_1034,
    LANDSCAPE_1035,
    UNDEFINED
}
