/*
 * A Gson type token that captures MfaEnrollment as a reflectable generic type.
 */
package org.kp.m.settings.mfapreference.repository.remote

import com.google.gson.reflect.TypeToken
import org.kp.m.settings.mfa.repository.remote.responsemodel.MfaEnrollment

class MfaRiskAdaptiveDeleteRequestTypeToken : TypeToken<MfaEnrollment>()
