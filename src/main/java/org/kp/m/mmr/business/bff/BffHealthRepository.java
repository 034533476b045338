/*
 * Serves medical-record data in two ways: it starts a download of the health summary and relays
 * the outcome to a listener, and it turns content-provider cursors into sorted model lists and
 * display strings. getHealthSummary builds a HealthSummaryFetcher and gives it an observer from
 * createObserver. The fetcher stores the summary and then calls that observer, whose callbacks
 * reach the listener. The observer is cached until its own onCompleted runs.
 * getSortedHealthRemindersList fills statusLabels and getHealthReminderStatus reads it, so a
 * reminder status is localized only after a reminders cursor has been read.
 */
package org.kp.m.mmr.business.bff;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;
import org.kp.m.commons.util.NetworkException;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.configuration.LocaleUtil;
import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.business.MedicalRecordBusiness;
import org.kp.m.mmr.data.bff.HealthSummary;
import org.kp.m.mmr.data.model.Allergy;
import org.kp.m.mmr.data.model.HealthCondition;
import org.kp.m.mmr.data.model.HealthReminder;
import org.kp.m.mmr.data.model.HealthSummaryDownloadListener;
import org.kp.m.mmr.data.model.bff.AllergyRecord;
import org.kp.m.mmr.data.model.bff.HealthConditionRecord;
import org.kp.m.mmr.data.model.bff.HealthReminderRecord;
import org.kp.mdk.log.KaiserDeviceLog;

import rx.Observer;

public class BffHealthRepository extends MedicalRecordBusiness {
    /**
     * Fetcher of the latest getHealthSummary call. It is null until the first call and is replaced
     * by each later call.
     */
    public HealthSummaryFetcher summaryFetcher;
    /**
     * Observer cached by createObserver. Its own onCompleted sets it back to null, so the next
     * download builds a fresh one.
     */
    public Observer observer;
    public Context context;
    public BuildConfiguration configuration;
    public KaiserDeviceLog logger;
    /**
     * Keys compare case-insensitively, so a status prefix such as "DUE ON" finds the "Due on"
     * entry. The map stays empty until initStatusLabels runs.
     */
    public Map statusLabels = new TreeMap(String.CASE_INSENSITIVE_ORDER);

    public BffHealthRepository(Context context, BuildConfiguration configuration,
                               KaiserDeviceLog logger) {
        this.context = context;
        this.configuration = configuration;
        this.logger = logger;
    }

    @Override
    public void cancelTasks() {
        // No fetcher exists before getHealthSummary has run, so there may be nothing to cancel.
        if (summaryFetcher != null) {
            summaryFetcher.cancelTasks();
        }
    }

    /**
     * Returns the cached observer if one is still live. In that case the listener passed here is
     * not used, and callbacks go to the listener of the call that built the observer. An error
     * becomes a failure callback carrying the HTTP error if present, else the KP error, else the
     * text "loadFailed".
     */
    public final Observer createObserver(final HealthSummaryDownloadListener listener) {
        if (observer == null) {
            observer = new Observer<HealthSummary>() {
                @Override
                public void onCompleted() {
                    // The fetcher calls onCompleted after both success and error, so clearing the
                    // field here lets the next download capture its own listener.
                    observer = null;
                }

                @Override
                public void onError(Throwable e) {
                    // This cast relies on the fetcher reporting each error it raises as a
                    // NetworkException.
                    NetworkException networkException = (NetworkException) e;
                    if (networkException.getHttpError() != null) {
                        listener.onHealthSummaryDownloadFailure(networkException.getHttpError());
                    } else if (networkException.getKPError() != null) {
                        listener.onHealthSummaryDownloadFailure(networkException.getKPError());
                    } else {
                        listener.onHealthSummaryDownloadFailure("loadFailed");
                    }
                }

                @Override
                public void onNext(HealthSummary healthSummary) {
                    // The summary itself is not passed on. By the time onNext runs, the fetcher
                    // has already written it to the content provider, where the cursor-based
                    // methods read it.
                    listener.onHealthSummaryDownloadSuccess();
                }
            };
        }
        return observer;
    }

    @Override
    public String getHealthReminderDueDate(HealthReminder healthReminderRecord) {
        return "";
    }

    @Override
    public String getHealthReminderLastDoneDate(HealthReminder healthReminder) {
        // Shows the localized not-applicable string when isKpNull reports the stored last-done
        // value as absent; otherwise the stored value is returned as is.
        return StringUtil2.isKpNull(healthReminder.getLastDoneDate()) ?
                context.getString(org.kp.m.commons.R.string.not_applicable) :
                healthReminder.getLastDoneDate();
    }

    /**
     * Localizes a status only when the app language is Spanish and otherwise returns the stored
     * text unchanged. A status containing a colon is split into a prefix and the rest, and the
     * prefix is looked up in statusLabels. Example: "Due on:soon" gives the Due-on label followed
     * by "soon".
     */
    @Override
    public String getHealthReminderStatus(HealthReminder healthReminder) {
        String localizedStatus;
        if(LocaleUtil.isAppLanguageSpanish()) {
            String status = healthReminder.getStatus();
            if(status.contains(":")) {
                String[] parts = status.split(":");
                // statusLabels is filled by getSortedHealthRemindersList. An unknown prefix keeps
                // its original text.
                String label = (String) statusLabels.get(parts[0]);
                localizedStatus = (label != null ? label : parts[0] + ":") + (parts.length > 1 ? parts[1] : "");
            } else {
                // A status with no colon must match a whole key. Any colon inside the matched
                // label is removed, and an unmatched status yields an empty string.
                localizedStatus = (String) statusLabels.get(status);
                if(localizedStatus!=null) {
                    localizedStatus = localizedStatus.replaceAll(":", "");
                } else {
                    localizedStatus="";
                }
            }
        } else {
            localizedStatus = healthReminder.getStatus();
        }
        return localizedStatus;
    }

    @Override
    public void getHealthSummary(String resourceId,
                                 String enhResId,
                                 HealthSummaryDownloadListener summaryDownloadListener,
                                 boolean isFutureOrderRequired) {

        // The observer is created first because the fetcher takes it in its constructor to report
        // the result.
        Observer summaryObserver = createObserver(summaryDownloadListener);
        // enhResId is passed on as the fetcher's subject id only when future orders are wanted;
        // otherwise the fetcher gets null.
        if (isFutureOrderRequired) {
                summaryFetcher = new HealthSummaryFetcher(context, resourceId, enhResId,
                        summaryObserver, configuration, logger);
        } else {
            summaryFetcher = new HealthSummaryFetcher(context, resourceId, null,
                    summaryObserver, configuration, logger);
        }
        // Returns at once; the result arrives later through the observer.
        summaryFetcher.downloadHealthSummary();
    }

    @Override
    public List<String> getImmunizedDates(Cursor cursor) {
        List<String> allImmunizedDates;
        // Reads the current row only. The cursor is not moved, so the caller must position it
        // first.
        String immunizedDates = cursor.getString(cursor
                .getColumnIndex("dates"));
        // The stored value is split on comma plus space, so "a, b" gives [a, b]. A null column
        // gives an empty list, and both results are mutable ArrayLists.
        if (immunizedDates != null) {
            allImmunizedDates = new ArrayList<String>(
                    Arrays.asList(immunizedDates.split(", ")));
        } else {
            allImmunizedDates = new ArrayList<String>();
        }
        return allImmunizedDates;
    }

    @Override
    public String getReminderStatusColor(HealthReminder healthReminderRecord) {
        return healthReminderRecord.getStatusColor();
    }

    @Override
    public List<Allergy> getSortedAllergiesList(Cursor allergyCursor) {
        List<Allergy> allergyList = new ArrayList<>();
        if (allergyCursor != null) {
            // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop is skipped
            // and an empty list is returned.
            allergyCursor.moveToFirst();
            while (!allergyCursor.isAfterLast()) {
                AllergyRecord allergy;
                String name = allergyCursor.getString(allergyCursor
                        .getColumnIndex("name"));
                String reactions = allergyCursor.getString(allergyCursor
                        .getColumnIndex("reactions"));
                String learnMoreLink = allergyCursor.getString(allergyCursor
                        .getColumnIndex("learnMoreLink"));
                JSONObject jsonObject;
                jsonObject = new JSONObject();
                // The record starts from an empty JSON object and gets its fields through the
                // setters below.
                allergy = new AllergyRecord(jsonObject);
                allergy.setName(name);
                allergy.setReactions(reactions);
                allergy.setLearnMoreLink(learnMoreLink);
                allergyList.add(allergy);
                allergyCursor.moveToNext();
            }
            // Sorted by the records' natural ordering once all rows are read.
            Collections.sort(allergyList);
        }
        return allergyList;
    }

    @Override
    public List<HealthCondition> getSortedHealthConditionList(Cursor healthConditionCursor) {
        List<HealthCondition> healthConditionList = new ArrayList<>();
        if (healthConditionCursor != null) {
            healthConditionCursor.moveToFirst();
            while (!healthConditionCursor.isAfterLast()) {
                HealthCondition healthCondition;

                // Here the column indexes are looked up again for every row, unlike in the
                // reminders method.
                int nameColumnIndex = healthConditionCursor.getColumnIndex("name");
                int learnMoreColumnIndex = healthConditionCursor.getColumnIndex("learnMoreLink");

                String name = healthConditionCursor.getString(nameColumnIndex);
                String learnMoreLink = healthConditionCursor.getString(learnMoreColumnIndex);

                healthCondition = new HealthConditionRecord();
                healthCondition.setName(name);
                healthCondition.setLearnMoreLink(learnMoreLink);

                healthConditionList.add(healthCondition);
                healthConditionCursor.moveToNext();
            }
            Collections.sort(healthConditionList);
        }
        return healthConditionList;
    }

    @Override
    public List<HealthReminder> getSortedHealthRemindersList(Cursor healthReminderCursor) {
        List<HealthReminder> healthRemindersList = new ArrayList<>();
        if (healthReminderCursor != null) {
            // Column indexes are looked up once, before the loop, because they are the same for
            // every row.
            int nameColumnIndex = healthReminderCursor.getColumnIndex("name");
            int statusColumnIndex = healthReminderCursor.getColumnIndex("statustext");
            int lastDoneColumnIndex = healthReminderCursor.getColumnIndex("lastdone");
            int stausColorIndex = healthReminderCursor.getColumnIndex("statuscolor");
            int learnMoreColumnIndex = healthReminderCursor.getColumnIndex("learnMoreLink");

            healthReminderCursor.moveToFirst();
            while (!healthReminderCursor.isAfterLast()) {
                HealthReminder healthReminder;

                String name = healthReminderCursor.getString(nameColumnIndex);
                String status = healthReminderCursor.getString(statusColumnIndex);
                String lastDoneDate = healthReminderCursor.getString(lastDoneColumnIndex);
                String stausColor = healthReminderCursor.getString(stausColorIndex);
                String learnMoreLink = healthReminderCursor.getString(learnMoreColumnIndex);

                healthReminder = new HealthReminderRecord();
                healthReminder.setName(name);
                healthReminder.setStatus(status);
                healthReminder.setLastDoneDate(lastDoneDate);
                healthReminder.setStatusColor(stausColor);
                healthReminder.setLearnMoreLink(learnMoreLink);

                healthRemindersList.add(healthReminder);
                healthReminderCursor.moveToNext();
            }
            // Runs only for a non-null cursor and takes the labels from the current resources.
            // getHealthReminderStatus depends on this call having happened.
            initStatusLabels();
        }

        return healthRemindersList;
    }

    // Maps the English status prefixes to their localized labels
    public final void initStatusLabels() {
        // Each put replaces any entry with the same key, so repeated calls keep the same eleven
        // entries, with labels refreshed from the current resources.
        statusLabels.put("Overdue Since",context.getResources()
                .getString(R.string.mmr_health_reminders_status_overdue_since));
        statusLabels.put("Due",context.getResources()
                .getString(R.string.mmr_health_reminders_status_due));
        statusLabels.put("Due on",context.getResources()
                .getString(R.string.mmr_health_reminders_status_due_on));
        statusLabels.put("Due Since",context.getResources()
                .getString(R.string.mmr_health_reminders_status_due_since));
        statusLabels.put("Not Due Until",context.getResources()
                .getString(R.string.mmr_health_reminders_status_not_due_until));
        statusLabels.put("Not due",context.getResources()
                .getString(R.string.mmr_health_reminders_status_not_due));
        statusLabels.put("Postponed Until",context.getResources()
                .getString(R.string.mmr_health_reminders_status_postponed_until));
        statusLabels.put("Satisfied On",context.getResources()
                .getString(R.string.mmr_health_reminders_status_satisfied_on));
        statusLabels.put("Addressed On", context.getResources()
                .getString(R.string.mmr_health_reminders_status_addressed_on));
        statusLabels.put("Addressed", context.getResources()
                .getString(R.string.mmr_health_reminders_status_addressed));
        statusLabels.put("Over due", context.getResources()
                .getString(R.string.mmr_health_reminders_status_overdue));
    }
}
