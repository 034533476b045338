package org.kp.m.configuration.environment

import java.util.Locale

/**
 * This enum class represents a list of all space env names
 */
enum class BluemixEnvironment constructor(val space: String) {
    SCRUM("dit/"),
    SIT("qa/"),
    LOAD("uat/"),
    SECURITY_ENV("preprod/"),
    PERFORMANCE("perf/"),
    PROD("")
    ;

    /**
     * Uppercases and drops the trailing slash, so "dit/" gives "DIT"; blank PROD gives "".
     */
    fun getSpaceAsUrlParam(): String =
            if (space.isBlank()) "" else space.uppercase(Locale.getDefault()).substring(0 until (this.space.length - 1))
}
