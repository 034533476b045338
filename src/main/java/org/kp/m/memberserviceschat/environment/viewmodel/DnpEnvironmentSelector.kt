/*
 * Maps each environment name to the id of the radio button that shows it, and finds an entry by
 * its name.
 */
package org.kp.m.memberserviceschat.environment.viewmodel

import org.kp.m.memberserviceschat.R

enum class DnpEnvironmentSelector constructor(val dnpEnvironment: String,
                                              val radioButtonId: Int) {
    DNP_ENV_DEV("DEV", R.id.dev_radio_button),
    DNP_ENV_QA("QA", R.id.qa_radio_button),
    DNP_ENV_UAT("UAT", R.id.uat_radio_button);

    companion object {
        fun getValueOfDnpEnvironmentSelector(dnpValue: String): DnpEnvironmentSelector? {
            // The match is exact and case-sensitive, so "dev" or an unknown string gives null.
            return values().find { it.dnpEnvironment == dnpValue }
        }
    }
}
