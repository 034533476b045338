/*
 * Declares one access point for the shared objects the library's code needs: stored preferences,
 * device logging, network checks, controllers for session, preferences, interrupts, token refresh
 * and sign-in instructions, and repositories for sign-in, account recovery, password change,
 * content and audit logs. It also exposes helpers for threading, fragments, analytics and error
 * building. Each method only returns an instance of its type. How instances are created, and
 * whether repeated calls return the same one, is left to the implementing class.
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.SharedPreferences;
import org.kp.analytics.core.KPAnalytics;
import org.kp.mdk.kpconsumerauth.controller.AuthenticationInstructionController;
import org.kp.mdk.kpconsumerauth.controller.PreferenceController;
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController;
import org.kp.mdk.kpconsumerauth.controller.SessionController;
import org.kp.mdk.kpconsumerauth.interrupt.InterruptController;
import org.kp.mdk.kpconsumerauth.repository.AEMRepository;
import org.kp.mdk.kpconsumerauth.repository.AuditLogRepository;
import org.kp.mdk.kpconsumerauth.repository.AuthRepository;
import org.kp.mdk.kpconsumerauth.repository.ChangePasswordRepository;
import org.kp.mdk.kpconsumerauth.repository.ForgotUserIdRepository;
import org.kp.mdk.kpconsumerauth.repository.OAuthInterruptRepository;
import org.kp.mdk.kpconsumerauth.repository.SecretQuestionRepository;
import org.kp.mdk.kpconsumerauth.util.AuditLogHelper;
import org.kp.mdk.kpconsumerauth.util.DynaTraceUtil;
import org.kp.mdk.kpconsumerauth.util.Executor;
import org.kp.mdk.kpconsumerauth.util.FragmentHelper;
import org.kp.mdk.kpconsumerauth.util.LibUtil;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;
import org.kp.mdk.kpconsumerauth.util.NetworkUtils;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Has no setters and no default methods, so an implementation must supply every getter itself.
 */
public interface MainComponent {
    SharedPreferences getSharedPreference();
    KaiserDeviceLog getKaiserDeviceLog();
    NetworkUtils getNetworkUtils();
    SessionController getSessionController();
    PreferenceController getPreferenceController();
    InterruptController getInterruptController();
    AuthRepository getAuthRepository();
    ForgotUserIdRepository getForgotUserIdRepository();
    SecretQuestionRepository getSecretQuestionRepository();
    RefreshTokenController getRefreshTokenController();
    DynaTraceUtil getDynaTraceUtil();
    Executor getExecutor();
    OAuthInterruptRepository getOAuthInterruptRepository();
    AuditLogHelper getAuditLogHelper();
    FragmentHelper getFragmentHelper();
    ChangePasswordRepository getChangePasswordRepository();
    AuthenticationInstructionController getAuthenticationInstructionController();
    /**
     * Returns the KPAnalytics companion object rather than an instance, so callers reach analytics
     * through its companion members.
     */
    KPAnalytics.Companion getKPAnalytics();
    AEMRepository getAEMRepository();
    LibUtil getLibUtil();
    AuditLogRepository getAuditLogRepository();
    /**
     * This is separate from the builders InterruptFailureHandler constructs with its own Context,
     * because each construction there creates a new builder.
     */
    NativeAuthErrorBuilder getNativeAuthErrorBuilder();
}
