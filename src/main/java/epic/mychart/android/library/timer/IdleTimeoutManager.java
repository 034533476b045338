package epic.mychart.android.library.timer;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.utilities.SystemUtils;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.interfaces.listeners.IWPOnIdleTimeoutListener;
import epic.mychart.android.library.springboard.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Class used to manage the general purpose idle timer.  The idle timer is used to keep track of a
 * user's interactions with the app.  After a configurable period of no interactions with the app,
 * the idle timeout listener is called.  This can be used to perform timeout-specific actions, such
 * as logging out of the app.
 */
public final class IdleTimeoutManager {
    /**
     * Lock for threadsafe operations
     */
    private static final Object lock = new Object();
    /**
     * Listener for idle timeout
     */
    private static IWPOnIdleTimeoutListener idleTimeoutListener;

    /**
     * Listeners for idle timeout (alternative to single static listener)
     */
    private static final List<IWPOnIdleTimeoutListener> listeners = new ArrayList<>();

    /**
     * Flag signifying the manager has been initialized
     */
    private static boolean initialized = false;

    /**
     * Defaults to true until init reads the branding flag. When false, every locked public method
     * returns right away: listener changes, start, stop, reset and checkAndTimeout.
     */
    private static boolean idleTimerEnabled = true;
    /**
     * Flag signifying the timer is not running
     */
    private static boolean stopped = true;
    /**
     * Flag signifying a timer that has not run yet.  When the timer runs next, a timeout will occur.
     */
    private static boolean timeoutPending = false;
    /**
     * Amount of time (millis) the timer should run before a timeout occurs
     */
    private static long timeoutMillis = 0L;
    /**
     * Elapsed realtime, in millis, when the timer was started
     */
    private static long startTimeMillis = 0;
    /**
     * For interacting with idle timeout
     */
    private static CountDownTimer countDownTimer = null;

    /**
     * Rather than pass context for each method, store it in the manager
     */
    private static Context appContext = null;

    /***
     * Reads whether the idle timer is enabled and stores the app context, which is used to relaunch
     * the MainActivity if a CustomTabs tab was open.
     * @param appContext The application's {@link Context}
     */
    public static void init(@NonNull Context appContext) {
        // Only the first call reads the flag and stores the context. Later calls with another
        // context change nothing. This method does not take the lock.
        if (!initialized) {
            idleTimerEnabled = appContext.getResources().getBoolean(R.bool.Branding_Enable_Idle_Timer);
        }

        if (!initialized) {
            IdleTimeoutManager.appContext = appContext;
            initialized = true;
        }
    }

    /**
     * Set the listener for idle timeout
     *
     * @param idleTimeoutListener The listener for idle timeout
     */
    public static void setIdleTimeoutListener(@NonNull IWPOnIdleTimeoutListener idleTimeoutListener) {
        synchronized (lock) {
            if (!idleTimerEnabled) {
                return;
            }

            IdleTimeoutManager.idleTimeoutListener = idleTimeoutListener;
        }
    }

    public static boolean removeListener(@NonNull IWPOnIdleTimeoutListener idleTimeoutListener) {
        synchronized (lock) {
            if (!idleTimerEnabled) {
                return false;
            }

            return listeners.remove(idleTimeoutListener);
        }
    }

    /**
     * If the timer did not run, or if the timer ran but was after the end time, immediately do
     * the timeout tasks
     *
     * @return True if the session timed out, false if not
     */
    public static boolean checkAndTimeout() {
        synchronized (lock) {
            if (!idleTimerEnabled) {
                return false;
            }

            // && binds tighter than ||. A pending timeout always fires. Otherwise it fires only
            // while the timer runs and its time has passed.
            if (timeoutPending || !stopped && isTimedOut()) {
                // Check for timeout
                timeoutPending = false;

                if (countDownTimer != null) {
                    // Runs onFinish directly on the calling thread while holding the lock. If no
                    // timer object exists, the method still returns true, but no listener is told.
                    countDownTimer.onFinish();
                }
                return true;
            } else {
                // No timeout pending (did not run, or ran but did not time out)
                return false;
            }
        }
    }

    /**
     * Checks to see if the idle timer has timed out.
     *
     * @return True if the amount of time the idle timer has been running exceeds the set timeoutMillis, false if not
     */
    public static boolean isTimedOut() {
        // A start time of 0 means the timer never started. stopTimer keeps startTimeMillis, so
        // checkAndTimeout pairs this with !stopped. Example: start 10000, timeout 60000: now 70001
        // gives true, now 70000 gives false.
        return (startTimeMillis != 0L && SystemClock.elapsedRealtime() - startTimeMillis > timeoutMillis);
    }

    /**
     * Restart the timer if it has been started; this simulates a user interacting
     * with the app.  If the timer is not running, do nothing.
     */
    public static void resetIdleTimer() {
        synchronized (lock) {
            if (!idleTimerEnabled) {
                return;
            }

            if (!stopped) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Mark as stopped so startTimer() restarts the existing timer
                stopped = true;
                // startTimer takes the same lock again, which Java monitors allow. Because cancel
                // left countDownTimer set, the existing timer is reused with its old duration. A
                // new timeoutMillis applies only after stopTimer or a start while running.
                startTimer();
            }
        }
    }

    public static boolean addListener(@NonNull IWPOnIdleTimeoutListener idleTimeoutListener) {
        synchronized (lock) {
            if (!idleTimerEnabled) {
                return false;
            }

            if (!getListeners().contains(idleTimeoutListener)) {
                // getListeners returns the shared list itself. Duplicates are judged by equals.
                return getListeners().add(idleTimeoutListener);
            } else {
                return false;
            }
        }
    }

    public static void setTimeoutMillis(long timeout) {
        // Zero or negative values become 0. The value is read only when a new CountDownTimer is
        // built. This setter does not take the lock.
        timeoutMillis =  timeout <= 0 ? 0L : timeout;
    }

    public static void startTimer() {
        synchronized (lock) {
            if (!idleTimerEnabled) {
                return;
            }

            // While running, the timer is discarded and rebuilt so the current timeoutMillis
            // applies. When stopped, an existing timer is reused.
            if (!stopped && countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            if (countDownTimer == null) {
                final long timeout = timeoutMillis;
                // The tick interval equals the duration, so only onFinish matters. A timeout of 0
                // finishes almost at once.
                countDownTimer = new CountDownTimer(timeout, timeout) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // The timer has run out, so it is no longer running
                        synchronized (lock) {
                            stopped = true;
                        }

                        // Return to the MainActivity if a CustomTabs view is open
                        if (SystemUtils.getCustomTabsOpened()) {
                            SystemUtils.setCustomtabsOpened(false);
                            Intent intent = new Intent(getAppContext(), MainActivity.class);
                            // NEW_TASK is needed because the activity is started from the stored
                            // application context, not from an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getAppContext().startActivity(intent);
                        }

                        // Call listener for notification of idle timeout.
                        for (IWPOnIdleTimeoutListener listener : (List<IWPOnIdleTimeoutListener>) getListeners()) {
                            listener.onIdleTimeout();
                        }
                        // Call listener for notification of idle timeout.
                        IWPOnIdleTimeoutListener listener = getIdleTimeoutListener();
                        if (listener != null) {
                            listener.onIdleTimeout();
                        } else {
                            // The listener is null - set timeout pending so the timeout is processed when the idle
                            // timeout listener is set
                            setTimeoutPending(true);
                        }

                        for (IWPOnIdleTimeoutListener listener1 : (List<IWPOnIdleTimeoutListener>) getListeners()) {
                            listener1.onIdleTimeoutComplete();
                        }
                    }
                };
            }
            // Start the idle timer
            stopped = false;
            startTimeMillis = SystemClock.elapsedRealtime();
            countDownTimer.start();
        }
    }

    /**
     * Stop the timer - no interaction with the app is tracked.
     */
    public static void stopTimer() {
        synchronized (lock) {
            if (!idleTimerEnabled) {
                return;
            }

            // Marks stopped even when no timer exists. startTimeMillis is kept.
            stopped = true;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }

    public static void clearIdleTimeoutListener() {
        synchronized (lock) {
            if (!idleTimerEnabled) {
                return;
            }

            idleTimeoutListener = null;
        }
    }

    /**
     * Returns the backing list as a raw List. Changes made through it skip the lock and the
     * duplicate check.
     */
    public static List getListeners() {
        return listeners;
    }

    public static IWPOnIdleTimeoutListener getIdleTimeoutListener() {
        return idleTimeoutListener;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setTimeoutPending(boolean timeoutPending) {
        IdleTimeoutManager.timeoutPending = timeoutPending;
    }
}
