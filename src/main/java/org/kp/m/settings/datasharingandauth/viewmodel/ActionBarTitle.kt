package org.kp.m.settings.datasharingandauth.viewmodel

/**
 * The web screen's title, a string resource id, as the data sharing web view model sets it and
 * its screen reads it.
 */
data class ActionBarTitle(val actionbarTitle: Int)
