package com.brivitra.patientengagement.core.locales

/**
 * Represents a language's text alignment.
 */
enum class TextAlignment {
    /**
     * Language.getTextAlignment gives RIGHTTOLEFT only for the Arabic code.
     */
    LEFTTORIGHT,
    RIGHTTOLEFT
}
