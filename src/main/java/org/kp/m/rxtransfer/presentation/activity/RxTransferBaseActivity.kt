/*
 * Base activity for the transfer screens: it applies the refresh theme before the parent's
 * onCreate and files screen views under pharmacy.
 */
package org.kp.m.rxtransfer.presentation.activity

import android.os.Bundle
import org.kp.m.commons.R
import org.kp.m.commons.activity.BaseActivity

open class RxTransferBaseActivity : BaseActivity() {

    override fun onCreate(bundle: Bundle?) {
        setTheme(R.style.KP_Activity_Theme_Refresh)
        super.onCreate(bundle)
    }

    fun recordRxTransferAnalyticsScreenView(screenName: String) {
        recordAnalyticsScreenName("pharmacy", screenName)
    }
}
