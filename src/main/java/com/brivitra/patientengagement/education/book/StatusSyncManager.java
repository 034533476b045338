/*
 * Batches page status changes, keyed by education element, and sends them for the current
 * encounter in update requests. Each status moves through three maps: pending (changed but not
 * sent), submitted (sent and awaiting a reply) and saved (acknowledged). updateStatus records only
 * codes that differ from the submitted or saved value. It then flushes at once when more than 20
 * are pending, or otherwise restarts a 5-second timer. A flush starts no new request while
 * submitted entries await a reply. The request is built and run on the main looper, and its
 * listeners move submitted entries to saved on success or back to pending on failure.
 */
package com.brivitra.patientengagement.education.book;

import android.os.Handler;
import android.os.Looper;

import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.brivitra.patientengagement.education.EducationRequestFactories;
import com.brivitra.patientengagement.education.enums.PageStatus;
import com.brivitra.patientengagement.education.models.EducationElement;
import com.brivitra.patientengagement.education.models.EducationStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class StatusSyncManager {

    private final EncounterContext encounterContext;
    /**
     * java.util.Timer runs its tasks on its own background thread, which is why every method
     * touching the maps synchronizes on this instance.
     */
    private Timer timer;
    private TimerTask flushTask;
    /**
     * Changes not yet sent, keyed by element key; a later change to the same key overwrites the
     * earlier one.
     */
    private Map<String, String> pendingStatuses = new HashMap<>();
    /**
     * Entries of the request in flight; while non-empty, scheduleFlush starts no new request.
     */
    private Map<String, String> submittedStatuses = new HashMap<>();
    /**
     * Last values the server acknowledged; used as the baseline once a key is no longer in flight.
     */
    private Map<String, String> savedStatuses = new HashMap<>();


    public StatusSyncManager(EncounterContext encounterContext) {
        this.encounterContext = encounterContext;
        this.timer = new Timer();
    }

    /*
       Flushes the pending page statuses without retrying.

        This function only proceeds if there is nothing currently being submitted
     */
    public void requestFlush() {
        scheduleFlush(false);
    }

    public synchronized void updateStatus(PageStatus pageStatus, EducationElement educationElement) {
        String pageStatusCode = PageStatus.getStatusCode(pageStatus);
        // The in-flight value is checked before the saved one because it is the newer baseline.
        // Codes are compared case-insensitively. Example: a page saved as Done is marked Question,
        // which becomes pending, and then Done again; the pending entry is removed and nothing is
        // sent.
        if (submittedStatuses.containsKey(educationElement.getKey())) {
            if (!submittedStatuses.get(educationElement.getKey()).equalsIgnoreCase(pageStatusCode)) {
                pendingStatuses.put(educationElement.getKey(), pageStatusCode);
            } else {
                pendingStatuses.remove(educationElement.getKey());
            }
        } else if (savedStatuses.containsKey(educationElement.getKey())) {
            if (!savedStatuses.get(educationElement.getKey()).equalsIgnoreCase(pageStatusCode)) {
                pendingStatuses.put(educationElement.getKey(), pageStatusCode);
            } else {
                pendingStatuses.remove(educationElement.getKey());
            }
        } else {
            pendingStatuses.put(educationElement.getKey(), pageStatusCode);
        }

        // With 21 or more pending changes the batch is flushed right away with retry; otherwise
        // each update restarts the timer, so the flush comes 5 seconds after the last change.
        if (pendingStatuses.size() > 20) {
            scheduleFlush(true);
        } else {
            scheduleDelayedFlush();
        }

    }

    private synchronized void scheduleFlush(final boolean useRetry) {
        // invalidate the current timer/flush task.
        cancelScheduledFlush();

        // if something is already being submitted, only reschedule when retrying.
        if (!submittedStatuses.isEmpty()) {
            if (useRetry) {
                // The retry goes through the timer task, which calls scheduleFlush(false), so a
                // flush that finds a request in flight is rescheduled only once.
                scheduleDelayedFlush();
            }
            return;
        }

        if (pendingStatuses.isEmpty()) {
            return;
        }

        // The busy check happens here, but flushStatuses runs later on the main thread, after the
        // state may have changed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                flushStatuses(useRetry);
            }
        });
    }
    public void flushNow() {
        scheduleFlush(true);
    }

    private synchronized void flushStatuses(final boolean useRetry) {
        Encounter encounter = encounterContext.getEncounter();
        // Without an encounter, pending entries stay in place and no retry is scheduled; they are
        // sent by a later flush.
        if (encounter == null) {
            return;
        }

        List<EducationStatus> pendingModels = new ArrayList<>();
        for (Map.Entry<String, String> status : pendingStatuses.entrySet()) {
            pendingModels.add(new EducationStatus(status.getKey(), status.getValue()));
            // Entries are copied into submitted and pending is cleared under the same lock, so a
            // concurrent updateStatus compares against the in-flight value.
            submittedStatuses.put(status.getKey(), status.getValue());
        }
        pendingStatuses.clear();
        WebServiceRequest request = EducationRequestFactories.getInstance().buildUpdateEducationStatusRequest(pendingModels, encounterContext, encounter.getIdentifier(), encounter.getUniversalIdentifier());

        request.setCompleteListener(new CompleteListener<Void>() {
            @Override
            public void onWebServiceComplete(Void response) {
                synchronized (StatusSyncManager.this) {
                    // On success, every in-flight value becomes the saved baseline for later
                    // comparisons.
                    for(Map.Entry<String, String> status : submittedStatuses.entrySet()) {
                        savedStatuses.put(status.getKey(), status.getValue());
                    }
                    submittedStatuses.clear();
                }
            }

        });

        request.setErrorListener(new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException ex) {
                synchronized (StatusSyncManager.this) {
                    for (Map.Entry<String, String> status : submittedStatuses.entrySet()) {
                        // do not override any new entries.
                        if (!pendingStatuses.containsKey(status.getKey())) {
                            pendingStatuses.put(status.getKey(), status.getValue());
                        }
                    }
                    submittedStatuses.clear();

                    if (useRetry) {
                        scheduleDelayedFlush();
                    }
                }

            }
        });

        request.run();
    }

    private synchronized void scheduleDelayedFlush() {
        cancelScheduledFlush();
        // A new TimerTask is created each time because a TimerTask that has been scheduled cannot
        // be scheduled again.
        flushTask = new TimerTask() {
            @Override
            public void run() {
                scheduleFlush(false);
            }
        };

        timer.schedule(flushTask, 5000);
    }

    private synchronized void cancelScheduledFlush() {
        if (flushTask != null) {
            // cancel stops a task that has not yet run; the field is cleared so the next schedule
            // creates a fresh task.
            flushTask.cancel();
            flushTask = null;
        }
    }

}
