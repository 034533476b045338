/*
 * Names development and test environments with the lowercase token each one stores; tokens don't
 * always echo the name, e.g. DEV_60 is "dev60" but SKY_TAP_60 is "fs060".
 */
package org.kp.m.configuration.environment

enum class DevelopmentEnvironmentVariant(val urlVariant: String) {
    DEV("dev"),
    DEV_60("dev60"),
    DEV_10("dev10"),
    DEV_20("dev20"),
    DEV_3("dev3"),
    DEV_4("dev4"),
    DEV_50("dev50"),
    DEV_70("dev70"),
    HINT_1("hint1"),
    HINT_2("hint2"),
    HINT_3("hint3"),
    HINT_10("hint10"),
    HPP("hpp"),
    HPP1("hpp1"),
    HPP2("hpp2"),
    HPREV("hprev"),
    HQA("hqa"),
    HQA_10("hqa10"),
    HQAB("hqab"),
    HQAC("hqac"),
    HREG_1("hreg1"),
    HREG_2("hreg2"),
    SKY_TAP_60("fs060"),
    SKY_TAP_70("fs070")
}
