/*
 * Holds lowercase screen tags for the allergies, immunizations and health reminders learn-more
 * screens, with one tag each for screen load, close click and device back click.
 */
package org.kp.m.medicalrecords

internal object LearnMoreTags {
    /**
     * Each value is built when the object is initialised; for example, "Health Reminders" becomes
     * "health reminders:learn more".
     */
    internal val ALLERGIES_LEARN_MORE_SCREENLOAD = "Allergies".lowercase() + ":learn more"
    internal val IMMUNIZATIONS_LEARN_MORE_SCREENLOAD = "Immunizations".lowercase() + ":learn more"
    internal val HEALTH_REMINDERS_LEARN_MORE_SCREENLOAD = "Health Reminders".lowercase() + ":learn more"
    internal val ALLERGIES_LEARN_MORE_SCREEN_ON_CLOSE_CLICKED = "Allergies".lowercase() + ":learn more:close"
    internal val IMMUNIZATIONS_LEARN_MORE_SCREEN_ON_CLOSE_CLICKED = "Immunizations".lowercase() + ":learn more:close"
    internal val HEALTH_REMINDERS_LEARN_MORE_SCREEN_ON_CLOSE_CLICKED = "Health Reminders".lowercase() + ":learn more:close"
    internal val ALLERGIES_LEARN_MORE_SCREEN_ON_DEVICE_BACK_CLICKED = "Allergies".lowercase() + ":learn more:back button"
    internal val IMMUNIZATIONS_LEARN_MORE_SCREEN_ON_DEVICE_BACK_CLICKED = "Immunizations".lowercase() + ":learn more:back button"
    internal val HEALTH_REMINDERS_LEARN_MORE_SCREEN_ON_DEVICE_BACK_CLICKED = "Health Reminders".lowercase() + ":learn more:back button"
}
