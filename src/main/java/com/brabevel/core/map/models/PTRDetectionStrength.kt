package com.brabevel.core.map.models

/**
 * How much of the screen a detected site or building takes.
 */
enum class PTRDetectionStrength {
    Low, Medium, High
}
