/*
 * View state for the environment screen, with QA checked by default.
 */
package org.kp.m.memberserviceschat.environment.viewmodel

import org.kp.m.memberserviceschat.R

data class DnpViewState(val radioButtonId: Int = R.id.qa_radio_button, val selectedDnpValue: String = "")
