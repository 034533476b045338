/*
 * Groups the text resources for the screen's title, note, selected and unselected access labels,
 * and its two button labels.
 */
package org.kp.m.settings.phonenumbermismatch.viewmodel

import org.kp.m.core.textresource.TextResource

data class PhoneNumberMismatchContentModel(
    val title: TextResource,
    val note: TextResource,
    val accessLabelSelected: TextResource,
    val accessLabelNotSelected: TextResource,
    val addNumberButton: TextResource,
    val addSaveAndContinueButton: TextResource
)
