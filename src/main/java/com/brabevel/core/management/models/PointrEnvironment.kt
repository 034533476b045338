/*
 * Enumerates the SDK environments, each with a readable display label.
 */
package com.brabevel.core.management.models

import com.brabevel.core.util.JniAccess

/**
 * Pointr SDK environment types
 */
@JniAccess(method = ["getEnvironmentFromJavaObject"], source = ["PointrBase.cpp"])
enum class PointrEnvironment {
    INTERNAL, DEV, QA, PREPROD, PROD;

    /**
     * The label differs from the name: DEV prints "Development", so valueOf on toString output
     * fails, so use name for round-trips.
     */
    override fun toString(): String {
        return when (this) {
            INTERNAL -> "Internal"
            DEV -> "Development"
            QA -> "QA"
            PREPROD -> "PreProduction"
            PROD -> "Production"
        }
    }
}
