package epic.mychart.android.library.timer;

import android.os.CountDownTimer;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import epic.mychart.android.library.api.interfaces.listeners.IWPOnIdleTimeoutListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Session idle timer that periodically updates the session ticket and reports an idle timeout
 * once the allowed idle time has passed.
 */

public final class SessionIdleTimer {

    /**
     * Receives notification when an automatic session ticket update from timeout has completed.
     *
     */
    public interface TimeoutCallback {

        /**
         * Called when the ticket update has completed, successfully or with an error
         */
        void onTicketUpdateComplete();
    }

    /**
     * Ensures only one ticket update is outstanding. It is cleared when an update completes,
     * successfully or with an error, or by stopTimer.
     */
    private static final AtomicBoolean updateInProgress = new AtomicBoolean(false);
    private static final TimeoutCallback timeoutCallback = new TimeoutCallback() {
        @Override
        public void onTicketUpdateComplete() {
            // Cleared before restarting so the next timeout can request an update. startTimer
            // schedules the full 300000 ms and resets the activity mark.
            getUpdateInProgress().set(false);
            startTimer();
        }
    };

    private static long lastActivityMillis;
    private static long configuredTimeoutMillis = 0L;
    private static CountDownTimer countDownTimer = null;

    private static long getFullTimeoutMillis() {
        return 300000L;
    }

    // Allowed idle time: one minute less than the configured timeout, but at least half of it
    private static long getAllowedIdleMillis() {
        // Example: configured 300000 gives max(240000, 150000) = 240000. Configured 90000 gives
        // max(30000, 45000) = 45000. Configured 0 gives 0.
        return Math.max(configuredTimeoutMillis - 60000L,
                configuredTimeoutMillis / 2L);
    }

    private static void scheduleTimer(long millis) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(millis, millis) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                onTimeout();
            }
        };
        countDownTimer.start();

        // Only a full-length timer moves the activity mark. The shorter timers from checkTimeout
        // keep the original mark.
        if (millis == getFullTimeoutMillis()) {
            lastActivityMillis = SystemClock.elapsedRealtime();
        }
    }

    private static boolean isTimerRunning() {
        // Both parts are needed: a reported timeout clears lastActivityMillis but leaves
        // countDownTimer set.
        return (countDownTimer != null && lastActivityMillis != 0);
    }

    public static void setConfiguredTimeoutMillis(long millis) {
        configuredTimeoutMillis = millis <= 0L ? 0L : millis;
    }

    public static void checkTimeout(@NonNull IWPOnIdleTimeoutListener callback) {
        if (!isTimerRunning()) {
            return;
        }

        if (!isWithinAllowance()) {
            callback.onIdleTimeout();
            // After this, isTimerRunning is false, so later checks do nothing until startTimer.
            // The countdown itself is not cancelled.
            lastActivityMillis = 0L;
        } else {
            // Set timer until full timeout length
            long remainingTime = getFullTimeoutMillis() - (SystemClock.elapsedRealtime() - lastActivityMillis);
            if (remainingTime > 0L) {
                scheduleTimer(remainingTime);
            } else {
                requestTicketUpdate();
            }
        }
    }

    public static boolean isWithinAllowance() {
        return SystemClock.elapsedRealtime() - lastActivityMillis <= getAllowedIdleMillis();
    }

    private static void requestTicketUpdate() {
        if (!updateInProgress.getAndSet(true)) {
            TimeoutTicketUpdater.updateTicket(timeoutCallback);
        }
    }

    public static void startTimer() {
        scheduleTimer(getFullTimeoutMillis());
    }

    public static void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            updateInProgress.set(false);
        }
        lastActivityMillis = 0L;
    }

    public static AtomicBoolean getUpdateInProgress() {
        return updateInProgress;
    }

    public static void onTimeout() {
        requestTicketUpdate();
    }
}
