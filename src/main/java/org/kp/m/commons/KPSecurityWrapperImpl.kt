/*
 * Reports whether a biometric prompt is ready to use, through one lazily created shared instance.
 */
package org.kp.m.commons

import android.content.Context
import org.kp.kpsecurity.SecurityGuard

class KPSecurityWrapperImpl private constructor(private val context: Context) :
    KPSecurityWrapper {

    override fun canLaunchFingerPrint(): Boolean {
        return SecurityGuard.isBiometricPromptReadyToUse(context)
    }

    companion object {
        var INSTANCE: KPSecurityWrapper? = null
        /**
         * The first call's context is kept for every later call, and contexts passed afterward are
         * not used.
         */
        fun getInstance(context: Context): KPSecurityWrapper {
            if (INSTANCE == null) {
                INSTANCE = KPSecurityWrapperImpl(
                    context
                )
            }
            return INSTANCE as KPSecurityWrapper
        }
    }
}
