/*
 * Shows the privacy policy screen through SessionController's shared fragmentHelper, without
 * adding it to the back stack.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Context
import org.kp.mdk.kpconsumerauth.ui.PrivacyPolicyFragment

internal class SessionControllerShowPrivacyPolicyWebView(private val context: Context) :
    () -> Unit {
    override fun invoke() {
        // Overwrites the shared context, so later code that reads SessionController.mContext gets
        // the context passed here.
        SessionController.mContext = context
        SessionController.fragmentHelper.showFragment(PrivacyPolicyFragment.newInstance())
    }
}
