/*
 * Drives a logout through web-session, server and identity-provider cleanup, then tells the UI and
 * ViewUtils that it is done. logout saves its arguments in fields and starts the sequence either
 * at once, when the host listener uses a custom UI, or after LogoutActivity broadcasts that it has
 * launched. startLogoutSequence arms a 10-second timeout and waits for any web-session cleanup.
 * runLogout then chooses an external logout page, a SAML logout or an immediate finish. These
 * paths end in finishLogout, which dismisses the UI, completes the logout unless a relaunch is
 * pending, and cancels the timeout.
 */
package epic.mychart.android.library.general;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.authentication.login.utilities.SamlSessionManager;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebSessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.WebUtil;

import epic.mychart.android.library.api.classes.WPAPIAuthentication;
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLogoutListener;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * Helps with logging out of MyChart.
 */
public class LogoutManager {
    private boolean skipExternalBrowser = false;
    private Context context;
    private boolean isTimeout = false;
    private String logoutReason = null;
    private boolean isUserInitiated = false;
    private IWPOnLogoutListener wpLogoutListener;

    private Handler timeoutHandler;
    /**
     * If the sequence has not finished within 10 seconds, handleTimeout forces cleanup and
     * finishes the logout.
     */
    private long timeoutMillis = 10 * 1000;
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            handleTimeout();
        }
    };

    /**
     * Only handleTimeout sets this flag. Once it is true, runLogout and the SAML completion
     * listener return without finishing again, so a late completion does not repeat what the
     * timeout did.
     */
    private boolean logoutInProgress = false;

    private SamlSessionManager.ISamlLogoutListener samlLogoutListener;
    private SamlSessionManager.ISamlLogoutListener getSamlLogoutListener() {
        if (samlLogoutListener == null) {
            samlLogoutListener = new SamlSessionManager.ISamlLogoutListener() {
                @Override
                public void onComplete() {
                    // Nothing to do if the timeout already finished the logout.
                    if (logoutInProgress) {
                        return;
                    }
                    // The SAML logout completed before the timeout fired, so the logout finishes
                    // normally without a relaunch.
                    finishLogout(false);
                }
            };
        }
        return samlLogoutListener;
    }

    private MyChartWebSessionManager.QueueCompletionListener sessionCleanupListener;
    private MyChartWebSessionManager.QueueCompletionListener getSessionCleanupListener() {
        if (sessionCleanupListener == null) {
            sessionCleanupListener = new MyChartWebSessionManager.QueueCompletionListener() {
                @Override
                public void onComplete(boolean success) {
                    // Continues the logout whether or not the web-session cleanup queue succeeded.
                    runLogout();
                }
            };
        }
        return sessionCleanupListener;
    }

    /**
     * Sets the flag first so that a still-pending runLogout or SAML completion does nothing, then
     * cleans up and finishes.
     */
    private void handleTimeout() {
        logoutInProgress = true;
        ViewUtils.finishLogoutCleanup(context);
        finishLogout(false);
    }

    /**
     * Saves the arguments for finishLogout and relaunchLogout. On the custom-UI path the context
     * is cast, so it must be an Activity. Otherwise LogoutActivity is started, and the sequence
     * begins only when that activity broadcasts that it has launched.
     */
    public void logout(final Context context, boolean skipExternalBrowser, boolean isTimeout, String reason, boolean isUserInitiated) {
        this.context = context;
        this.skipExternalBrowser = skipExternalBrowser;
        this.isTimeout = isTimeout;
        this.logoutReason = reason;
        this.isUserInitiated = isUserInitiated;

        wpLogoutListener = WPAPIAuthentication.getOnLogoutListener();
        if (wpLogoutListener != null && wpLogoutListener.shouldUseCustomUI()) {
            wpLogoutListener.onLogoutStarted((Activity)context);
            startLogoutSequence();
        } else {
            context.startActivity(LogoutActivity.makeIntent(context));
            IntentFilter filters = new IntentFilter();
            filters.addAction("epic.mychart.android.library.general.LOGOUT_ACTIVITY_LAUNCHED");
            LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A null action becomes an empty string, because switching on a null String
                    // throws NullPointerException.
                    switch(intent.getAction() == null ? "" : intent.getAction()) {
                        case "epic.mychart.android.library.general.LOGOUT_ACTIVITY_LAUNCHED":
                            startLogoutSequence();
                            // The receiver unregisters itself after the first broadcast, so the
                            // sequence starts only once per logout call.
                            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                            break;
                    }
                }
            }, filters);
        }
    }

    /**
     * Repeats ViewUtils.completeLogout with the values saved by the last logout call, so logout
     * must have run first.
     */
    public void relaunchLogout() {
        ViewUtils.completeLogout(context, skipExternalBrowser, isTimeout, logoutReason, isUserInitiated);
    }

    private void cancelTimeout() {
        // timeoutHandler stays null when the sequence ended early because no user was signed in.
        if (timeoutHandler != null && timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
    }

    /**
     * shouldRelaunchLogout is true only when an external logout page is opened. In that case the
     * finish intent carries the flag, and completeLogout is skipped here.
     */
    private void finishLogout(boolean shouldRelaunchLogout) {
        ViewUtils.setLogoutInProgress(false);
        if (wpLogoutListener != null && wpLogoutListener.shouldUseCustomUI()) {
            wpLogoutListener.canDismissUI();
        } else if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(LogoutActivity.makeFinishIntent(shouldRelaunchLogout));
        }
        if (!shouldRelaunchLogout) {
            ViewUtils.completeLogout(context, skipExternalBrowser, isTimeout, logoutReason, isUserInitiated);
        }
        cancelTimeout();
    }

    private void startLogoutSequence() {
        // With no current user, logout is finished here and the rest of the sequence does not
        // run.
        if (SessionUtil.getCurrentUser() == null) {
            finishLogout(false);
            return;
        }
        // new Handler() binds to the calling thread's Looper, so the timeout fires on that thread.
        // It is armed before any cleanup so that every later step is covered.
        timeoutHandler = new Handler();
        timeoutHandler.postDelayed(timeoutRunnable, timeoutMillis);
        if (MyChartWebSessionManager.hasSessionSetUp()) {
            // The session cleanup is queued, and runLogout runs only when the queue completes,
            // through the completion listener.
            MyChartWebSessionManager.onUserLogoutCleanUpSession(context);
            MyChartWebSessionManager.waitForQueueCompletion(getSessionCleanupListener());
        } else {
            runLogout();
        }
    }

    private void runLogout() {
        // Also reached from the session-cleanup listener, possibly after the timeout has already
        // finished the logout.
        if (logoutInProgress || SessionUtil.getCurrentUser() == null) {
            return;
        }
        boolean isSamlLogin = SessionUtil.isSamlLogin();
        // The external URL is read before it is cleared, so it is used at most once.
        String externalLogoutUrl = SamlSessionManager.getExternalLogoutUrl();
        boolean hasExternalLogoutUrl = !StringUtils2.isNullOrWhiteSpace(externalLogoutUrl);

        // Clear the external logout url.
        SamlSessionManager.clearExternalLogoutUrl();

        // The server logout request is sent only when the 2018 logout feature is available and the
        // user is still logged in to the server.
        if (SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.LOGOUT)
                && SessionUtil.getCurrentUser().isLoggedInToServer()) {
            ViewUtils.sendLogoutRequest();
        }

        // Launch the external (idp) logout website if available
        if (hasExternalLogoutUrl) {
            ViewUtils.setHasExternalLogout(true);
            if (!skipExternalBrowser) {
                // The UI is finished with a relaunch pending before the browser opens, and the
                // context must be an Activity for the cast.
                finishLogout(true);
                WebUtil.launchBrowser((Activity) context, externalLogoutUrl);
            } else {
                finishLogout(false);
            }
        } else if (isSamlLogin && SamlSessionManager.hasSessionToClear()) {
            // Finishing is left to the SAML listener's onComplete instead of being done here.
            SamlSessionManager.logoutOfSamlSession(context, getSamlLogoutListener(), true);
        } else {
            finishLogout(false);
        }
        // Runs on every branch that passes the guard, including the SAML branch, where it runs
        // before the listener completes.
        ViewUtils.finishLogoutCleanup(context);
    }
}
