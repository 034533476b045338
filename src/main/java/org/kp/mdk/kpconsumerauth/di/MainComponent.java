package org.kp.mdk.kpconsumerauth.di

import android.content.SharedPreferences
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.controller.AuthenticationInstructionController
import org.kp.mdk.kpconsumerauth.controller.PreferenceController
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.interrupt.InterruptController
import org.kp.mdk.kpconsumerauth.repository.AEMRepository
import org.kp.mdk.kpconsumerauth.repository.AuditLogRepository
import org.kp.mdk.kpconsumerauth.repository.AuthRepository
import org.kp.mdk.kpconsumerauth.repository.ChangePasswordRepository
import org.kp.mdk.kpconsumerauth.repository.ForgotUserIdRepository
import org.kp.mdk.kpconsumerauth.repository.OAuthInterruptRepository
import org.kp.mdk.kpconsumerauth.repository.SecretQuestionRepository
import org.kp.mdk.kpconsumerauth.util.AuditLogHelper
import org.kp.mdk.kpconsumerauth.util.DynaTraceUtil
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.LibUtil
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Accessors for the shared dependency graph; InterruptFailureHandler fetches libUtil through
 * DaggerWrapper.getComponent instead of having it injected.
 */
interface MainComponent {

    val sharedPreference: SharedPreferences
    val kaiserDeviceLog: KaiserDeviceLog
    val networkUtils: NetworkUtils
    val sessionController: SessionController
    val preferenceController: PreferenceController
    val interruptController: InterruptController
    val authRepository: AuthRepository
    val forgotUserIdRepository: ForgotUserIdRepository
    val secretQuestionRepository: SecretQuestionRepository
    val refreshTokenController: RefreshTokenController
    val dynaTraceUtil: DynaTraceUtil
    val executor: Executor
    val oAuthInterruptRepository: OAuthInterruptRepository
    val auditLogHelper: AuditLogHelper
    val fragmentHelper: FragmentHelper
    val changePasswordRepository: ChangePasswordRepository
    val authenticationInstructionController: AuthenticationInstructionController
    /**
     * This is the KPAnalytics companion object rather than an instance, so its members act like
     * statics shared by every caller.
     */
    val kPAnalytics: KPAnalytics.Companion
    val aEMRepository: AEMRepository
    val libUtil : LibUtil
    val auditLogRepository: AuditLogRepository
    val nativeAuthErrorBuilder: NativeAuthErrorBuilder
}
