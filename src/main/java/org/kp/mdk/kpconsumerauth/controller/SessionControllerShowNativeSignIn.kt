/*
 * Shows the native sign-in screen by pushing a new NativeSignInFragment onto the back stack
 * through SessionController's shared fragmentHelper. It then records a "Native Sign On" view event
 * with analytics, using SessionController.mContext.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.ui.NativeSignInFragment

internal object SessionControllerShowNativeSignIn : () -> Unit {
    override fun invoke() {
        val fragment: NativeSignInFragment = NativeSignInFragment.newInstance()
        SessionController.fragmentHelper.showAndAddToBackStackFragment(fragment)
        DaggerWrapper.getComponent(SessionController.mContext).getLibUtil().createAnalyticsEntry(
            SessionController.mContext,
            "Native Sign On",
            null,
            KPAnalytics.EventType.VIEW
        )
    }
}
