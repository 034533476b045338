/*
 * Destinations the view model posts as one-shot events for the screen to carry out.
 */
package org.kp.m.whatsnew.viewmodel

sealed class WhatsNewNavigation {
    object Exit : WhatsNewNavigation()
    object Done : WhatsNewNavigation()

    object Next : WhatsNewNavigation()

    object Previous : WhatsNewNavigation()
}
