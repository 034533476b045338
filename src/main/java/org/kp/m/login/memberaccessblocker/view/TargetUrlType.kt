/*
 * Maps a ButtonTarget to an Intent by comparing its type string with each enum constant's type;
 * the single constant, CLICKABLE_URL, opens the target's meta as an external URL.
 */
package org.kp.m.login.memberaccessblocker.view

import android.content.Intent
import org.kp.m.commons.IntentFactory
import org.kp.m.login.memberaccessblocker.repository.remote.responsemodel.ButtonTarget

enum class TargetUrlType (val type: String){
    CLICKABLE_URL("clickableUrl"){
        override fun getIntent(url: String): Intent {
           return IntentFactory.buildIntentForExternalUrl(url)
        }
    };
    abstract fun getIntent(url: String): Intent
    companion object{
        fun getIntentFromButtonTarget(buttonTarget: ButtonTarget): Intent? {
            for (targetUrlType in values()) {
                if (targetUrlType.type == buttonTarget.type) {
                    return targetUrlType.getIntent(buttonTarget.meta)
                }
            }
            // When no type matches, the result is null, and the activity then takes no action.
            return null
        }
    }
}
