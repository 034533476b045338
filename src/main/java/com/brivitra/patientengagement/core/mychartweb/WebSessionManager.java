package com.brivitra.patientengagement.core.mychartweb;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dynatrace.android.agent.Dynatrace;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.User2;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.WebUtil;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Singleton that runs web session events one at a time on a hidden WebView and keeps the resulting
 * session alive with a repeating timer.
 */
@SuppressWarnings({"unused"})
public class WebSessionManager {

    public interface SessionCompleteCallback {
        void onComplete(boolean success);
    }

    public interface WebSessionCallback {
        void onComplete(boolean success, @Nullable String url);
    }

    private static WebSessionManager instance;
    private WebView webView;
    private UserContext sessionUser = null;
    private PatientContext sessionPatient = null;
    private EncounterContext sessionEncounter = null;
    private String currentUrl = null;

    private WebSessionEvent currentEvent = null;
    private LinkedList<WebSessionEvent> eventQueue = new LinkedList<>();
    // Holds WeakReference wrappers of SessionCompleteCallback, not the callbacks themselves.
    private List pendingCompletions = new ArrayList();
    private boolean timerScheduled = false;
    private String logoutRequestUrl;
    private boolean jumpTokenLocked = false;
    private AtomicBoolean clientLogoutStarted = new AtomicBoolean(false);
    private boolean sessionSetupPending = false;

    // Incremented by every startWebSession call and by both resets; compared in loadUrl and
    // postUrl.
    private int requestGeneration = 0;

    private static boolean noCache = false;
    // The debug setter clamps to 1 to 60 seconds, so 90 becomes 60 and gives 60000 ms.
    private static long keepAliveMillis = 30 * 1000; //30 sec

    private static WebSessionManager getInstance() {
        if (instance == null) {
            instance = new WebSessionManager();
        }
        return instance;
    }

    //region DEBUG
    public static void DONOTUSEdebugClearLogoutRequest() {
        if (instance == null) {
            return;
        }
        instance.logoutRequestUrl = null;
    }

    public static void DONOTUSEdebugSetKeepAlive(long seconds) {
        if (seconds < 1) {
            seconds = 1;
        } else if (seconds > 60) {
            seconds = 60;
        }
        keepAliveMillis = seconds * 1000;
    }

    public static void DONOTUSEdebugSetNoCache() {
        noCache = true;
    }

    public static void debugToolTipClearSession() {
        if (instance == null) {
            return;
        }
        instance.sessionUser = null;
        instance.sessionPatient = null;
    }

    public static String getDebugStatusForManager() {
        return buildDebugStatus();
    }
    //endregion

    static synchronized String buildDebugStatus() {
        StringBuilder status = new StringBuilder();
        status.append("Current Session User: ");
        if (getInstance().sessionUser == null || getInstance().sessionUser.getUser() == null) {
            status.append("None");
        } else {
            status.append(getInstance().sessionUser.getUser().getIdentifier()).append("-");
            status.append(getInstance().sessionUser.getUser().getNickname());
        }
        status.append("\n");
        status.append("Current Session Patient: ");
        if (getInstance().sessionPatient == null || getInstance().sessionPatient.getPatient() == null) {
            status.append("None");
        } else {
            status.append(getInstance().sessionPatient.getPatient().getIdentifier()).append("-");
            status.append(getInstance().sessionPatient.getPatient().getNickname());
        }
        status.append("\n");
        status.append("Current Session Encounter: ");
        if (getInstance().sessionEncounter == null || getInstance().sessionEncounter.getEncounter() == null) {
            status.append("None");
        } else {
            status.append(getInstance().sessionEncounter.getEncounter().getIdentifier()).append("-");
            String encounterURL =
                getInstance().sessionEncounter.getEncounter().getWebServiceUrl(UrlType.Interconnect);
            String patientURL =
                getInstance().sessionPatient == null || getInstance().sessionPatient.getPatient() == null ? null :
                getInstance().sessionPatient.getPatient().getWebServiceUrl(UrlType.Interconnect);
            status.append(StringUtils2.isNullOrWhiteSpace(encounterURL) ? patientURL : encounterURL);
        }
        status.append("\n");
        status.append("Current Event: ");
        if (getInstance().currentEvent == null) {
            status.append("NA");
        } else {
            status.append(getInstance().currentEvent.getEventType().toString())
                .append(", ")
                .append(getInstance().currentEvent.getUserContext())
                .append(", ")
                .append(getInstance().currentEvent.getPatientContext());
        }
        status.append("\n");
        status.append("Current Event Queue: ");
        status.append("\n");
        for (WebSessionEvent event : getInstance().eventQueue) {
            status.append("Event: ").append(event.getEventType().toString())
                .append(", ")
                .append(event.getUserContext())
                .append(", ")
                .append(event.getPatientContext())
                .append("\n");
        }
        status.append("Has Jump Creation Lock: ").append(getInstance().jumpTokenLocked).append("\n");
        status.append("Has Logout Request: ").append(getInstance().logoutRequestUrl == null ? "No" : "Yes").append("\n");
        status.append("Has Queue Timer(").append(getInstance().pendingCompletions.size()).append("): ")
            .append(getInstance().timerScheduled);
        return status.toString();
    }

    //region Helpers
    private boolean isContextChanged(UserContext userContext, PatientContext patientContext,
                                     EncounterContext encounterContext) {
        // A null argument counts as the same only when the matching session field is also null.
        // Non-null arguments are compared with isSameUser, isSamePatient and isSameEncounter.
        boolean sameUser =
            userContext == null ? sessionUser == null : userContext.isSameUser(sessionUser);
        boolean samePatient =
            patientContext == null ? sessionPatient == null : patientContext.isSamePatient(sessionPatient);
        boolean sameEncounter =
            encounterContext == null ? sessionEncounter == null :
                encounterContext.isSameEncounter(sessionEncounter);
        return !(sameUser && samePatient && sameEncounter);
    }

    public static boolean isDirectUrlSupported(OrganizationContext orgContext) {
        if (orgContext == null) {
            return false;
        }
        IPEOrganization organization = orgContext.getOrganization();
        if (organization == null) {
            return false;
        }
        return organization.isFeatureAvailable(SupportedFeature.MO_DIRECT_URL);
    }

    public static boolean hasSessionSetUp() {
        return getInstance().sessionUser != null;
    }

    public static boolean hasJumpTokenLock() {
        return getInstance().jumpTokenLocked;
    }
    //endregion

    //region Public External Triggers
    public static PatientContext getSessionPatientContext() {
        return getInstance().sessionPatient;
    }

    public static UserContext getSessionUserContext() {
        return getInstance().sessionUser;
    }

    public static void setSessionEncounterContext(UserContext userContext, PatientContext patientContext,
                                                  EncounterContext encounterContext) {
        getInstance().updateEncounterContext(userContext, patientContext, encounterContext);
    }

    public static void startJumpTokenLaunchLock() {
        getInstance().lockJumpToken();
    }

    public static void endJumpTokenLaunchLock() {
        getInstance().clearJumpTokenLock();
    }

    public static void waitForQueueCompletion(SessionCompleteCallback completionCallback) {
        waitForQueueCompletion(completionCallback, false);
    }

    public static void waitForQueueCompletion(SessionCompleteCallback completionCallback, boolean isFullTimeout) {
        getInstance().queueCompletionWait(completionCallback, isFullTimeout);
    }

    public static void prepareForWebViewLaunch(SessionCompleteCallback completionCallback) {
        getInstance().queueCompletionWait(completionCallback, true);
    }

    public static void onClientLogoutStarted() {
        getInstance().markClientLogoutStarted();
    }

    /**
     * Returns true if a session is set up and it matches the given context.
     *
     * @param userContext      The userContext to compare to the current context
     * @param patientContext   The patientContext to compare to the current context
     * @param encounterContext The encounterContext to compare to the current context
     * @return True if direct urls are supported, a session is set up and it matches the given context
     */
    public static boolean isWebSessionReady(UserContext userContext, PatientContext patientContext,
                                          EncounterContext encounterContext, boolean isTimeout) {
        if (isTimeout) {
            return false;
        }
        // UserContext is accepted here as an OrganizationContext. The method returns true only
        // when direct URLs are supported, a session exists, and the given user, patient and
        // encounter all match it. A timeout always gives false.
        if (!isDirectUrlSupported(userContext)) {
            return false; //the url token is not supported
        }
        if (!hasSessionSetUp()) {
            return false; //there is no session set up
        }
        if (encounterContext == null) {
            if (patientContext instanceof EncounterContext) {
                encounterContext = (EncounterContext)patientContext;
            } else if (userContext instanceof EncounterContext) {
                encounterContext = (EncounterContext)userContext;
            }
        }
        return !getInstance().isContextChanged(userContext, patientContext, encounterContext);
    }

    /**
     * Stores the given context as the current session and, when a user is given, enqueues a logout set-up event
     * (unless a logout request is already available) and schedules the keep alive.
     *
     * @param context          The context for running the keep alive events
     * @param userContext      The user for which the session is set up
     * @param patientContext   The patient for which the session is set up, can be null
     * @param encounterContext The encounter for which the session is set up, can be null
     * @param responseUrl      The url of the session, used to clear its cookies if the cleanup fails
     */
    public static void maintainCurrentSessionSetup(Context context, UserContext userContext, PatientContext patientContext,
                                                   EncounterContext encounterContext, String responseUrl) {
        getInstance().maintainSessionSetup(context, userContext, patientContext, encounterContext, responseUrl);
    }

    /**
     * When a patient context has changed, enqueues a switch context event so that the session follows the new context.
     *
     * @param context          The context for sending web session events on
     * @param userContext      The user context for the new patient
     * @param patientContext   The new patient context
     * @param encounterContext The new encounter context
     */
    public static void onPatientContextChanged(Context context, UserContext userContext, PatientContext patientContext,
                                               EncounterContext encounterContext) {
        getInstance().enqueueWebSessionEvent(context,
            WebSessionEvent.createSwitchContext(userContext, patientContext, encounterContext));
    }

    /**
     * When the remote admission context changes, enqueues a switch context event so that the session follows the new
     * context.
     *
     * @param context          The context for sending web session events on
     * @param userContext      The new user context
     * @param patientContext   The new patient context
     * @param encounterContext The new encounter context
     */
    public static void onUserChangeRemoteAdmissionContext(Context context, UserContext userContext,
                                                          PatientContext patientContext, EncounterContext encounterContext) {
        getInstance().enqueueWebSessionEvent(context,
            WebSessionEvent.createSwitchContext(userContext, patientContext, encounterContext));
    }

    public static void onUserLogInSetUpSession(final Context context, @NonNull final UserContext userContext,
                                               @Nullable final PatientContext patientContext,
                                               @Nullable final EncounterContext encounterContext) {
        getInstance().resetSessionState();
        // The old instance is stopped first (WebView destroyed, timers removed, queue cleared),
        // because its handler would otherwise still fire runnables bound to it. The fresh instance
        // starts with clientLogoutStarted false and no logout URL or cached session.
        instance = null; //on login we always destroy the instance to prevent leftover data
        // While the cookie removal is in flight, this flag makes queueCompletionWait hold callers
        // instead of answering at once, even though the queue is still empty.
        getInstance().sessionSetupPending = true;
        CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
                // The init event is enqueued only after all cookies are removed, so the new
                // session does not start with the previous user's cookies. getInstance() is
                // resolved when the callback runs, so it targets whichever instance exists at that
                // moment.
                getInstance().enqueueWebSessionEvent(context, WebSessionEvent.createInitSession(userContext,
                    patientContext, encounterContext));
                getInstance().sessionSetupPending = false;
                synchronized (getInstance()) {
                    if (getInstance().currentEvent == null && getInstance().eventQueue.isEmpty()) {
                        getInstance().notifyQueueCompletions();
                    }
                }
            }
        });
        Dynatrace.restoreCookies();
    }

    public static void onUserLogoutCleanUpSession(@Nullable Context context) {
        if (hasSessionSetUp()) {
            getInstance().enqueueWebSessionEvent(context, WebSessionEvent.createCleanupSession(getInstance().sessionUser,
                getInstance().sessionPatient, getInstance().sessionEncounter));
        }
    }

    public static void onPrepareForWebSessionUse(Context context, UserContext userContext, PatientContext patientContext,
                                                 EncounterContext encounterContext) {
        getInstance().prepareWebSession(context, userContext, patientContext, encounterContext);
    }
    //endregion

    //region Queue Methods
    /**
     * Finishes the current event and starts the next queued one, or notifies the waiting callbacks when the queue is empty.
     */
    private synchronized void advanceEventQueue(Context context) {
        // Any event completing cancels the queue timeout. timerScheduled is cleared so that a
        // later full-timeout wait can arm it again.
        currentEvent = null;
        handler.removeCallbacks(queueTimeoutRunnable);
        timerScheduled = false;
        if (eventQueue.size() > 0) {
            currentEvent = (WebSessionEvent)eventQueue.removeFirst();
            processCurrentEvent(context);
        } else {
            notifyQueueCompletions();
        }
    }

    /**
     * Queue up the event. A new Switch Context event replaces a Switch Context event at the end of the queue.
     *
     * @param event The event to queue
     */
    private synchronized void enqueueWebSessionEvent(Context context, WebSessionEvent event) {
        // Events for an organization without MO_DIRECT_URL are dropped, and no callback is made
        // for them.
        if (!isDirectUrlSupported(event.getUserContext())) {
            return;
        }
        // When idle, the event starts at once on the caller's thread while this object's lock is
        // held. Later events start from advanceEventQueue when the previous one reports
        // completion.
        if (currentEvent == null) {
            currentEvent = event;
            processCurrentEvent(context);
        } else {
            // Two switch-context events in a row collapse into the newer one, because only the
            // final context matters. Only the tail is replaced, so a switch queued behind another
            // kind of event is kept.
            if (eventQueue.size() > 0 && event.getEventType() == WebSessionEvent.SessionEventType.SWITCH_CONTEXT &&
                ((WebSessionEvent)eventQueue.getLast()).getEventType() == WebSessionEvent.SessionEventType.SWITCH_CONTEXT) {
                eventQueue.removeLast();
            }
            eventQueue.addLast(event);
        }
    }

    /**
     * Turns the event to the correct method. All the events on the event queue are processed via calls to this method.
     */
    private void processCurrentEvent(final Context context) {
        SessionCompleteCallback completeCallback = new SessionCompleteCallback() {
            @Override
            public void onComplete(boolean success) {
                advanceEventQueue(context);
            }
        };
        UserContext userContext = currentEvent.getUserContext();
        PatientContext patientContext = currentEvent.getPatientContext();
        EncounterContext encounterContext = currentEvent.getEncounterContext();
        switch (currentEvent.getEventType()) {
            case INIT_SESSION:
                startInitSession(context, userContext, patientContext, encounterContext, completeCallback);
                break;
            case CLEANUP_SESSION:
                cleanUpSession(context, userContext, patientContext, encounterContext, completeCallback, false);
                break;
            case KEEP_ALIVE:
                keepSessionAlive(context, userContext, patientContext, encounterContext, completeCallback);
                break;
            case SWITCH_CONTEXT:
                switchContext(context, userContext, patientContext, encounterContext, completeCallback);
                break;
            case SET_UP_LOGOUT:
                startLogout(userContext, patientContext, encounterContext, completeCallback);
        }
    }

    /**
     * Cleans up the current session, if any, and sets up a session for the new context.
     *
     * @param completeCallback The callback to be executed with a success status
     */
    private void switchContext(final Context context, final UserContext userContext, final PatientContext patientContext,
                               final EncounterContext encounterContext, final SessionCompleteCallback completeCallback) {
        if (!isContextChanged(userContext, patientContext, encounterContext)) {
            if (completeCallback != null) {
                completeCallback.onComplete(true);
            }
            return; // If the context doesn't change there is nothing to do
        }
        // The old session is logged out with skipCommunityLogout=1, and the new one is then
        // initialised whatever the logout result. The event's result is the init result.
        if (sessionUser != null) {
            cleanUpSession(context, sessionUser, sessionPatient, sessionEncounter,
                new SessionCompleteCallback() {
                    @Override
                    public void onComplete(boolean success) {
                        startInitSession(context, userContext, patientContext, encounterContext,
                            new SessionCompleteCallback() {
                                @Override
                                public void onComplete(boolean success) {
                                    if (completeCallback != null) {
                                        completeCallback.onComplete(success);
                                    }
                                }
                            });
                    }
                }, true);
        } else {
            startInitSession(context, userContext, patientContext, encounterContext,
                new SessionCompleteCallback() {
                    @Override
                    public void onComplete(boolean success) {
                        if (completeCallback != null) {
                            completeCallback.onComplete(success);
                        }
                    }
                });
        }
    }

    private void keepSessionAlive(final Context context, final UserContext userContext, final PatientContext patientContext,
                                  final EncounterContext encounterContext, final SessionCompleteCallback completeCallback) {
        if (!hasSessionSetUp()) {
            if (completeCallback != null) {
                completeCallback.onComplete(true);
            }
            return; //don't even request if there is no session
        }
        // Two requests run in order: KEEP_ALIVE, then KEEP_ALIVE_ASP, both allowed to reuse cached
        // direct URLs. The next keep-alive is scheduled only when both succeed.
        startWebSession(context, userContext, patientContext, encounterContext, WebSessionModeEnum.KEEP_ALIVE, true,
            new WebSessionCallback() {
                @Override
                public void onComplete(boolean success, @Nullable String url) {
                    if (success) {
                        startWebSession(context, userContext, patientContext, encounterContext, WebSessionModeEnum.KEEP_ALIVE_ASP,
                            true, new WebSessionCallback() {
                                @Override
                                public void onComplete(boolean success, @Nullable String url) {
                                    if (success) {
                                        // contextRef holds the application context stored by the
                                        // last scheduleKeepAlive call, not the context of this
                                        // event.
                                        scheduleKeepAlive(contextRef.get());
                                    }
                                    if (completeCallback != null) {
                                        completeCallback.onComplete(success);
                                    }
                                }
                            });
                    } else if (completeCallback != null) {
                        completeCallback.onComplete(false);
                    }
                }
            });
    }

    private void startLogout(final UserContext userContext, PatientContext patientContext, EncounterContext encounterContext,
                             final SessionCompleteCallback completeCallback) {
        // No logout URL is requested while a launch holds the jump token lock. The event fails and
        // the queue moves on.
        if (jumpTokenLocked) {
            completeCallback.onComplete(false);
            return; //a launch is in progress
        }
        ApplicationComponent app = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application,
            ApplicationComponent.class);
        if (!(app != null && app.isFullyAuthenticated()) || clientLogoutStarted.get()) {
            completeCallback.onComplete(false);
            return; //not authenticated or already logging out
        }
        WebServiceRequest mychartLoginTokenRequest = MyChartWebRequests.requestMyChartUrl(new MyChartWebArgs(userContext,
            patientContext, encounterContext, WebSessionModeEnum.LOGOUT.getMode(), new ArrayList<Parameter>()));
        if (mychartLoginTokenRequest != null) {
            mychartLoginTokenRequest.setCompleteListener(new CompleteListener<MyChartRedirectInfo>() {
                @Override
                public void onWebServiceComplete(MyChartRedirectInfo response) {
                    if (!StringUtils2.isNullOrWhiteSpace(response.getRedirectURL())) {
                        // The stored URL is what maintainSessionSetup checks to avoid requesting
                        // another logout set-up for the same session.
                        logoutRequestUrl = response.getRedirectURL();
                        completeCallback.onComplete(true);
                    } else {
                        completeCallback.onComplete(false);
                    }
                }
            }).setErrorListener(new ErrorListener() {
                @Override
                public void onWebServiceError(WebServiceException e) {
                    completeCallback.onComplete(false);
                }
            }).run();
        } else {
            completeCallback.onComplete(false);
        }
    }
    //endregion

    //region Set Up
    /**
     * Overrides the current context values with the user, patient, encounter. If there is a change to any of these
     * then the cached direct urls and the logout request are removed.
     *
     * @param userContext      The user for which this session is set-up
     * @param patientContext   The patient for which this session is set-up
     * @param encounterContext The encounter for which this session is set-up
     * @param responseUrl      The url of the session
     */
    private void setSessionContexts(UserContext userContext, PatientContext patientContext, EncounterContext encounterContext,
                                    String responseUrl) {
        // Comparison is made before overwriting. If the user is null or any part of the context
        // changed, the logout URL and cached direct URLs belong to the old session and are
        // dropped.
        if (userContext == null || isContextChanged(userContext, patientContext, encounterContext)) {
            sessionUser = null;
            sessionPatient = null;
            sessionEncounter = null;
            currentUrl = null;
            logoutRequestUrl = null;
            WebSessionModeEnum.clearCachedDirectUrls();
        }
        // When no encounter is given, a patient or user context that is also an EncounterContext
        // is used as the encounter. isWebSessionReady, maintainSessionSetup and prepareWebSession
        // derive it the same way, so their comparisons line up with what is stored here.
        if (encounterContext == null) {
            if (patientContext instanceof EncounterContext) {
                encounterContext = (EncounterContext)patientContext;
            } else if (userContext instanceof EncounterContext) {
                encounterContext = (EncounterContext)userContext;
            }
        }
        sessionUser = userContext;
        sessionPatient = patientContext;
        sessionEncounter = encounterContext;
        currentUrl = responseUrl;
    }

    private synchronized void maintainSessionSetup(final Context context, final UserContext userContext,
                                                   final PatientContext patientContext,
                                                   final EncounterContext encounterContext, final String responseUrl) {
        EncounterContext localEncounter = encounterContext;
        if (localEncounter == null) {
            if (patientContext instanceof EncounterContext) {
                localEncounter = (EncounterContext)patientContext;
            } else if (userContext instanceof EncounterContext) {
                localEncounter = (EncounterContext)userContext;
            }
        }
        setSessionContexts(userContext, patientContext, localEncounter, responseUrl);
        if (userContext != null) {
            // setSessionContexts has just cleared logoutRequestUrl if the context changed, so a
            // changed context always requests a new logout URL.
            if (logoutRequestUrl == null) { //only set up a logout request if there isn't already one
                enqueueWebSessionEvent(context, WebSessionEvent.createSetUpLogout(userContext, patientContext, localEncounter));
            }
            scheduleKeepAlive(context);
        }
    }

    private synchronized void prepareWebSession(Context context, UserContext userContext,
                                                PatientContext patientContext, EncounterContext encounterContext) {
        if (encounterContext == null) {
            if (patientContext instanceof EncounterContext) {
                encounterContext = (EncounterContext)patientContext;
            } else if (userContext instanceof EncounterContext) {
                encounterContext = (EncounterContext)userContext;
            }
        }
        // Only send logout event if there is an active session and context has changed
        if (hasSessionSetUp() && isContextChanged(userContext, patientContext, encounterContext)) {
            enqueueWebSessionEvent(context, WebSessionEvent.createCleanupSession(sessionUser, sessionPatient, sessionEncounter));
        }
    }
    //endregion

    //region Event Loops

    /**
     * Sets the encounter of the current session if the user and patient match it, otherwise resets the session.
     *
     * @param userContext      The user context to compare
     * @param patientContext   The patient context to compare
     * @param encounterContext The encounter context to set
     */
    private synchronized void updateEncounterContext(UserContext userContext, PatientContext patientContext,
                                                     EncounterContext encounterContext) {
        // Any mismatch resets the whole session, including the event queue, pending timers and
        // waiters. The encounter is set only on top of a matching user and patient.
        if (sessionUser == null || sessionPatient == null) {
            resetSession(); //if you try to set an encounter context on a not set up session cleanup
            return;
        } else if (!userContext.isSameUser(sessionUser) || !patientContext.isSamePatient(sessionPatient)) {
            resetSession(); //if you try to set an encounter context on a paired non-matching context cleanup
            return;
        }
        //only set the encounter when the session has already matching user and patient
        sessionEncounter = encounterContext;
    }

    /**
     * Starts a new web session for the given context. On success the session contexts are stored, a logout set-up
     * event is enqueued and the keep alive is scheduled; on failure the session contexts are cleared.
     */
    private void startInitSession(final Context context, final UserContext userContext,
                                  final PatientContext patientContext, final EncounterContext encounterContext,
                                  final SessionCompleteCallback completeCallback) {
        // Init always starts clean. The logout URL and every mode's cached direct URL are dropped
        // first, and loadFromCache is false, so a fresh session URL is requested.
        logoutRequestUrl = null;
        WebSessionModeEnum.clearCachedDirectUrls();
        WebSessionCallback webSessionCallback = new WebSessionCallback() {
            @Override
            public void onComplete(boolean success, @Nullable String url) {
                // A successful init stores the URL of the last page that started loading, enqueues
                // a logout set-up behind the current event and re-arms the keep-alive. A failed
                // init clears the stored contexts, so hasSessionSetUp() turns false.
                handler.removeCallbacks(keepAliveRunnable);
                if (success) {
                    setSessionContexts(userContext, patientContext, encounterContext, url);
                    enqueueWebSessionEvent(context, WebSessionEvent.createSetUpLogout(userContext, patientContext, encounterContext));
                    scheduleKeepAlive(context);
                } else {
                    setSessionContexts(null, null, null, null);
                }
                if (completeCallback != null) {
                    completeCallback.onComplete(success);
                }
            }
        };
        startWebSession(context, userContext, patientContext, encounterContext, WebSessionModeEnum.INIT_MODE, false,
            webSessionCallback);
    }

    /**
     * Closes out the session with a logout request. If the request fails, the cookies of the session's domain are
     * cleared.
     *
     * @param context                  The context for the web session
     * @param userContext              The user we are cleaning up sessions for
     * @param patientContext           The patient for which we are cleaning up sessions, this should be paired with user
     * @param encounterContext         The encounter for which we are cleaning up sessions
     * @param completeCallback         The callback to be executed with a success status
     * @param clearJumpTokensCallback  True to skip the community logout
     */
    private void cleanUpSession(final Context context, final UserContext userContext, PatientContext patientContext,
                                EncounterContext encounterContext, final SessionCompleteCallback completeCallback,
                                boolean clearJumpTokensCallback) {
        handler.removeCallbacks(keepAliveRunnable);
        ArrayList<Parameter> launchParams = new ArrayList<Parameter>();
        if (clearJumpTokensCallback) {
            launchParams.add(new Parameter("skipCommunityLogout", "1"));
        }
        // The lock is cleared before the request because startWebSession fails any
        // non-pre-encrypted request while a jump token launch is locked. Without this, cleanup
        // could never run during a launch.
        clearJumpTokenLock();
        // currentUrl is captured now because setSessionContexts(null, ...) at the end of this
        // method clears it before the asynchronous callback runs.
        final String cleanupDomain = currentUrl; //cookies are only deleted once we know the clean up failed
        startWebSession(context, userContext, patientContext, encounterContext, WebSessionModeEnum.LOGOUT, true,
            new WebSessionCallback() {
                @Override
                public void onComplete(boolean success, @Nullable String url) {
                    // Cookies for the session's domain are removed only when the logout fails, and
                    // only if a domain can be read from the captured URL.
                    if (!success && !StringUtils2.isNullOrWhiteSpace(WebUtil.getDomainFromUrl(cleanupDomain))) {
                        IMyChartRefComponentAPI api =
                            ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef,
                                IMyChartRefComponentAPI.class);
                        if (api != null) {
                            api.clearCookiesInDomain(WebUtil.getDomainFromUrl(cleanupDomain), true);
                        }
                    }
                    if (completeCallback != null) {
                        completeCallback.onComplete(success);
                    }
                }
            }, null, launchParams);
        // The session is cleared as soon as the logout request starts, not when it finishes.
        // hasSessionSetUp() is false while the logout is still loading.
        setSessionContexts(null, null, null, null); // Clear current session
    }
    //endregion

    //region Timers

    /**
     * Schedule a runnable to send a keep alive for the current active user and patient on an event queue. Any
     * previously scheduled keep alive is cancelled.
     *
     * @param context The context to send the keep alive with
     */
    private void scheduleKeepAlive(Context context) {
        // At most one keep-alive is pending, since scheduling cancels any earlier one. A null
        // context leaves none scheduled. An Activity is swapped for its application context, and
        // even that is held only weakly.
        handler.removeCallbacks(keepAliveRunnable);
        if (context != null) {
            if (context instanceof Activity) {
                context = context.getApplicationContext();
            }
            contextRef = new WeakReference<>(context);
            handler.postDelayed(keepAliveRunnable, keepAliveMillis);
        }
    }

    /**
     * This is a mechanism to allow callers to schedule code to run after all current web session events have been processed.
     */
    private synchronized void queueCompletionWait(SessionCompleteCallback completionCallback, boolean isFullTimeout) {
        // A waiter is answered right away only when no event is running, none is queued and no
        // login set-up is pending. Otherwise it is held by a WeakReference, so a callback object
        // no one else references may be collected and never called.
        if (currentEvent == null && eventQueue.size() == 0 && !sessionSetupPending) {
            //if there aren't any events running then call the callback immediately
            completionCallback.onComplete(true);
        } else {
            pendingCompletions.add(new WeakReference(completionCallback));
            // Only one 2 second timer is armed, however many waiters ask for a full timeout. When
            // it fires, resetSession clears the whole session and releases every waiter with true.
            if (!timerScheduled && isFullTimeout) {
                timerScheduled = true;
                handler.postDelayed(queueTimeoutRunnable, 2000); //2 second timeout
            }
        }
    }

    // The flag is never cleared on this instance. Only the new instance created at login starts
    // with it false.
    private synchronized void markClientLogoutStarted() {
        if (!clientLogoutStarted.get()) {
            clientLogoutStarted.set(true);
        }
    }

    //endregion

    //region Private Utilities
    private Handler handler = new Handler();

    private WeakReference<Context> contextRef;

    private synchronized void lockJumpToken() {
        jumpTokenLocked = true;
        handler.removeCallbacks(keepAliveRunnable);
    }

    private synchronized void clearJumpTokenLock() {
        jumpTokenLocked = false;
    }

    /**
     * Sends any waiting queue completion callbacks. Should be executed at the end of the queue after all events have been
     * processed.
     */
    private void notifyQueueCompletions() {
        // The list is walked from the end so that remove(i) does not shift entries still to be
        // visited. Waiters are therefore called in reverse order of registration, and collected
        // references are dropped without a call.
        for (int i = pendingCompletions.size() - 1; i >= 0; i--) {
            SessionCompleteCallback completeCallback = (SessionCompleteCallback)((WeakReference)pendingCompletions.get(i)).get();
            pendingCompletions.remove(i);
            if (completeCallback != null) {
                completeCallback.onComplete(true);
            }
        }
    }

    /**
     * Only clean up objects in this that could pertain to affecting an app event. Cleanup webviews.
     */
    private synchronized void resetSessionState() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        handler.removeCallbacks(keepAliveRunnable);
        currentEvent = null;
        eventQueue.clear();
        requestGeneration++;
        timerScheduled = false;
        handler.removeCallbacks(queueTimeoutRunnable);
    }

    /**
     * Resets all information and cancels in progress timers.
     */
    private synchronized void resetSession() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        setSessionContexts(null, null, null, null);
        handler.removeCallbacks(keepAliveRunnable);
        currentEvent = null;
        eventQueue.clear();
        notifyQueueCompletions(); //make any waits finish
        requestGeneration++;
        timerScheduled = false;
        handler.removeCallbacks(queueTimeoutRunnable);
    }

    private boolean isLastPathSegment(Uri url, String lastPathSegment) {
        String urlLastSegment = url.getLastPathSegment();
        if (StringUtils2.isNullOrWhiteSpace(urlLastSegment)) {
            return false;
        }
        return urlLastSegment.equalsIgnoreCase(lastPathSegment);
    }

    /**
     * Starts up a web session with a url requested from the server.
     */
    private void startWebSession(Context context, UserContext userContext, PatientContext patientContext,
                                 EncounterContext encounterContext, WebSessionModeEnum mode, boolean loadFromCache,
                                 WebSessionCallback webCallback) {
        startWebSession(context, userContext, patientContext, encounterContext, mode, loadFromCache, webCallback, null, null);
    }

    /**
     * Starts up a web session. A provided URL is loaded as is; otherwise the URL is taken from the cache of the mode
     * or requested from the server.
     */
    private void startWebSession(Context context, final UserContext userContext, final PatientContext patientContext,
                                 final EncounterContext encounterContext, final WebSessionModeEnum mode,
                                 final boolean loadFromCache, final WebSessionCallback webCallback,
                                 String preEncryptedUrl, final ArrayList<Parameter> parameters) {

        // Each call takes a new generation number and compares it again in loadUrl and postUrl. A
        // server response that arrives after a newer startWebSession call, or after resetSession
        // or resetSessionState (both also increment), is then dropped instead of loading into the
        // newer WebView. For example, call A takes 5 and call B takes 6; A's response arrives, 5
        // != 6, and nothing is loaded.
        final int expectedGeneration = ++requestGeneration;
        ApplicationComponent app = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application,
            ApplicationComponent.class);
        // After a client logout has started, or when the app is not fully authenticated, every
        // request fails before a WebView is created.
        if (!(app != null && app.isFullyAuthenticated()) || clientLogoutStarted.get()) {
            //force failure on all requests if we logged out
            webCallback.onComplete(false, null);
            return;
        }
        // If a webview is already open then clean it up
        if (webView != null) {
            try {
                webView.stopLoading();
                webView.destroy();
            } catch (Exception e) {
                // Ignored, the webview is dropped anyway
            }
            webView = null;
        }
        // The hidden WebView is built on the application context so it does not hold on to an
        // Activity.
        final Context applicationContext = context.getApplicationContext();
        webView = new WebView(applicationContext);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            String pageUrl = null;
            boolean completed = false;

            // onReceivedHttpError and onPageFinished can both report a result for the same load.
            // The completed flag lets only the first one reach webCallback. The flag lives in this
            // WebViewClient, so it covers exactly one startWebSession call.
            private void complete(boolean success) {
                if (!completed && webCallback != null) {
                    completed = true;
                    webCallback.onComplete(success, pageUrl);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageUrl = url;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Only a 404 or 500 for a request whose path matches the path of pageUrl ends the session
                // early. Any other HTTP error is left for onPageFinished to judge by path segment.
                if (pageUrl != null && request.getUrl() != null && request.getUrl().getPath() != null &&
                        request.getUrl().getPath().equalsIgnoreCase(Uri.parse(pageUrl).getPath()) &&
                        (errorResponse.getStatusCode() == 404 || errorResponse.getStatusCode() == 500)) {
                    complete(false);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                boolean valid = false;
                boolean ignored = false;
                Uri uri = Uri.parse(url);
                if (uri == null) {
                    complete(false);
                    view.destroy();
                    return;
                }
                // A page is valid when its last path segment matches any of the mode's expected
                // segments, ignoring case. A page whose segment is in the ignore list neither
                // completes nor destroys the WebView, so the callback stays pending until a later
                // page finishes.
                if (mode.getLastPathSegments() != null) {
                    for (String path : mode.getLastPathSegments()) {
                        if (isLastPathSegment(uri, path)) {
                            valid = true;
                        }
                    }
                }
                if (mode.getIgnorePathSegments() != null) {
                    for (String path : mode.getIgnorePathSegments()) {
                        if (isLastPathSegment(uri, path)) {
                            ignored = true;
                            break;
                        }
                    }
                }
                if (!ignored) {
                    complete(valid);
                    view.destroy();
                }
            }
        });

        //If a pre-encrypted URL is provided, we don't need to get one from the server. So load the URL and be done.
        if (!StringUtils2.isNullOrWhiteSpace(preEncryptedUrl)) {
            loadUrl(preEncryptedUrl, MyChartWebHeaders.getInstance().getAllHttpHeaderFields(), expectedGeneration);
            return;
        }
        if (jumpTokenLocked) {
            webCallback.onComplete(false, null);
            return; //a launch is in progress
        }
        if (loadFromCache) {
            // A cached direct URL for the mode is reused when present. Otherwise the URL is
            // requested with the given parameters and cached unless noCache was set.
            if (mode.hasCachedDirectUrl()) {
                loadUrl(mode.getCachedRedirectURL(), MyChartWebHeaders.getInstance().getAllHttpHeaderFields(), expectedGeneration);
                return;
            }
            ArrayList<Parameter> processedArguments = parameters == null ? new ArrayList<Parameter>() : parameters;
            WebServiceRequest mychartLoginTokenRequest = MyChartWebRequests.requestMyChartUrl(new MyChartWebArgs(userContext,
                patientContext, encounterContext, mode.getMode(), processedArguments));
            if (mychartLoginTokenRequest != null) {
                mychartLoginTokenRequest.setCompleteListener(new CompleteListener<MyChartRedirectInfo>() {
                    @Override
                    public void onWebServiceComplete(MyChartRedirectInfo response) {
                        if (!StringUtils2.isNullOrWhiteSpace(response.getRedirectURL())) {
                            if (!noCache) {
                               mode.cacheDirectUrl(response.getRedirectURL());
                            }
                            loadUrl(response.getRedirectURL(), MyChartWebHeaders.getInstance().getAllHttpHeaderFields(), expectedGeneration);
                        } else {
                            webCallback.onComplete(false, null);
                        }
                    }
                }).setErrorListener(new ErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceException ex) {
                        webCallback.onComplete(false, null);
                    }
                }).run();
            } else {
                webCallback.onComplete(false, null);
            }
        } else {
            WebServiceRequest sessionRequest = MyChartWebRequests.requestMyChartSessionUrl(new MyChartWebArgs(userContext,
                patientContext, encounterContext, mode.getMode(), new ArrayList<Parameter>()));
            if (sessionRequest != null) {
                sessionRequest.setCompleteListener(new CompleteListener<MyChartSessionRedirectInfo>() {
                    @Override
                    public void onWebServiceComplete(MyChartSessionRedirectInfo response) {
                        // Session responses that carry post data are sent as a POST; all others
                        // are loaded with the standard headers.
                        if (response.hasPostData()) {
                            postUrl(response.getRedirectURL(), response.getPostData().getBytes(), expectedGeneration);
                        } else {
                            loadUrl(response.getRedirectURL(), MyChartWebHeaders.getInstance().getAllHttpHeaderFields(), expectedGeneration);
                        }
                    }
                }).setErrorListener(new ErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceException ex) {
                        webCallback.onComplete(false, null);
                    }
                }).run();
            } else {
                webCallback.onComplete(false, null);
            }
        }
    }

    private void loadUrl(String url, Map additionalHttpHeaders, int expectedGeneration) {
        // A stale generation means a newer request or a reset has happened since this load was
        // requested.
        if (expectedGeneration != requestGeneration) {
            // generation has changed since this call was scheduled
            return;
        }
        if (webView != null) {
            Dynatrace.instrumentWebView(webView);
            webView.loadUrl(url, additionalHttpHeaders);
        }
    }

    private void postUrl(String url, byte[] postData, int expectedGeneration) {
        if (expectedGeneration != requestGeneration) {
            // generation has changed since this call was scheduled
            return;
        }
        if (webView != null) {
            webView.postUrl(url, postData);
        }
    }
    //endregion

    //region Runnables
    private Runnable queueTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            resetSession();
        }
    };

    private Runnable keepAliveRunnable = new Runnable() {
        @Override
        public void run() {
            // contextRef is always set before this runnable is posted.
            Context context = contextRef.get();
            User2 user = sessionUser != null ? sessionUser.getUser() : null;
            if (user == null) {
                return; //don't even retry if the session isn't set up
            }
            // Nothing reschedules from here. After a skip, keep-alives resume only when a session
            // set-up or a successful keep-alive event schedules the next one.
            if (context == null || !hasSessionSetUp() || user.isTimeout()) {
                return;
            }
            enqueueWebSessionEvent(context, WebSessionEvent.createKeepAlive(sessionUser, sessionPatient, sessionEncounter));
        }
    };
    //endregion
}
