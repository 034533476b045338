/*
 * Sets the Settings look: onCreate picks one of two themes depending on tintEnabled, and
 * initActionBar adds the Settings gradient to the action bar only when tintEnabled is false.
 */
package org.kp.m.settings.base

import android.os.Bundle
import androidx.core.content.ContextCompat
import org.kp.m.commons.R
import org.kp.m.commons.activity.BaseActivity

/**
 * Base activity class for Settings module.
 */
open class SettingsBaseActivity : BaseActivity() {

    public override fun initActionBar() {
        super.initActionBar()
        if (!tintEnabled) {
            // Apply Settings Gradient
            supportActionBar!!.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this@SettingsBaseActivity,
                    R.drawable.kp_blue_header_gradient
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (tintEnabled) {
            setTheme(R.style.KP_Activity_Theme_Refresh)
        } else {
            setTheme(R.style.KPBlueTheme)
        }
        // The theme is set before super.onCreate so that it is already in place when the base
        // class sets up the activity.
        super.onCreate(savedInstanceState)
    }
}
