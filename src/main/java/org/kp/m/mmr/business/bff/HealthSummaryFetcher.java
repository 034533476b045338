/*
 * Downloads one health summary, writes its allergies, immunizations, health conditions and
 * reminders to the medical-records content provider, and reports the outcome to an Observer.
 * downloadHealthSummary starts a HealthSummaryTask with this object as its RequestCallback, and
 * the task later calls one of the three callback methods. On success the summary is stored through
 * insertHealthSummaryToDb before onNext is called. Every callback path ends in finishRequest,
 * which completes the observer and unsubscribes. The conversion methods turn records into
 * ContentValues rows tagged with the user and relationship ids, and the save methods insert those
 * rows.
 */
package org.kp.m.mmr.business.bff;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;


import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.provider.BaseContentProvider;
import org.kp.m.commons.util.HtmlDecoder;
import org.kp.m.commons.util.NetworkException;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.network.RequestCallback;
import org.kp.m.mmr.data.bff.HealthSummary;
import org.kp.m.mmr.data.http.HealthSummaryTask;
import org.kp.m.mmr.data.model.HealthReminder;
import org.kp.m.mmr.data.model.bff.AllergyRecord;
import org.kp.m.mmr.data.model.bff.HealthConditionRecord;
import org.kp.m.mmr.data.model.bff.HealthReminderRecord;
import org.kp.m.mmr.data.model.bff.ImmunizationRecord;
import org.kp.m.mmr.data.provider.MMRProviderContract;
import org.kp.mdk.log.KaiserDeviceLog;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;

public class HealthSummaryFetcher implements RequestCallback {
    public static final String LOG_TAG = "a";
    /**
     * Set only inside downloadHealthSummary's subscribe call and cleared by cancelTasks.
     */
    public HealthSummaryTask mSummaryTask;

    /**
     * Assigned when subscribe returns; finishRequest unsubscribes it.
     */
    public Subscription subscription;
    public Observer observer;
    public Context context;
    public String relId;
    public String subjectId;
    /**
     * Read from the session when the fetcher is built and used to tag stored rows. The task itself
     * gets the session id read at download time.
     */
    public String guId;
    public KaiserDeviceLog logger;
    public BuildConfiguration configuration;

    public HealthSummaryFetcher(Context context, String relId,
                         String subjectId,
                         Observer observer,
                         BuildConfiguration configuration,
                         KaiserDeviceLog logger) {
        this.relId = relId;
        this.subjectId = subjectId;
        this.observer = observer;
        this.context = context;
        this.guId = KpSessionManager.getInstance().getGuId();
        this.configuration = configuration;
        this.logger = logger;
    }

    public void cancelTasks() {
        // After cancelling, the reference is dropped, so a second call does nothing.
        if (mSummaryTask != null && !mSummaryTask.isCancelled()) {
            try {
                mSummaryTask.cancel(true);
            } catch (Exception exception) {
                logger.w(LOG_TAG, "Exception in canceling mSummaryTask: " + exception.getMessage());
            }
            mSummaryTask = null;
        }
    }

    public void downloadHealthSummary() {
        // The OnSubscribe runs during subscribe(), on the calling thread. It only builds the task
        // and hands it to a thread pool, so this method returns before any network work is done.
        subscription = Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                mSummaryTask = new HealthSummaryTask(context,
                        relId, subjectId, HealthSummaryFetcher.this,
                        configuration.getEnvironmentConfiguration(),
                        KpSessionManager.getInstance().getGuId(),
                        logger);
                mSummaryTask.executeOnThreadPool();
            }
        }).subscribe();
    }

    /**
     * Called at the end of every callback, after onNext or onError, so the observer always
     * receives onCompleted as well.
     */
    public final void finishRequest() {
        observer.onCompleted();
        subscription.unsubscribe();
    }

    public List toAllergyValues(List allergyValues, String InReqRelId, String InReqGuId) {
        List allergyCvList = new ArrayList();

        for (int i = 0; i < allergyValues.size(); i++) {
            AllergyRecord allergyRecord = (AllergyRecord) allergyValues.get(i);
            ContentValues cv = new ContentValues();
            cv.put("name", allergyRecord.getName());
            cv.put("noted", allergyRecord.getNoted());
            cv.put("learnMoreLink", allergyRecord.getLearnMoreLink());
            cv.put("reactions", allergyRecord.getReactions());

            // The sort column is built from the noted value, treated as a date.
            cv.put("kp_sort_field",
                    BaseContentProvider.buildSortColumn(allergyRecord.getNoted(),
                            BaseContentProvider.ColumnType.COLUMN_DATE,
                            logger));

            // The entitlement columns are set only when ids are given; a null id leaves that
            // column out of the row.
            if (InReqGuId != null) {
                cv.put("entitlement_user_id", InReqGuId);
            }
            if (InReqRelId != null) {
                cv.put("entitlement_rel_id", InReqRelId);
            }

            allergyCvList.add(cv);
        }
        return allergyCvList;
    }

    /**
     * Lists are written in a fixed order: allergies, immunizations, conditions, then reminders. A
     * null list is skipped, which leaves its stored rows untouched. An exception from any step
     * ends the method, and rows already written by earlier steps stay in place. onRequestSucceeded
     * turns the exception into an error for the observer.
     */
    public void insertHealthSummaryToDb(HealthSummary healthSummary) throws Exception {

        List<AllergyRecord> allergies = healthSummary.getAllergiesList();
        if (allergies != null) {
            saveAllergies(allergies, relId, guId);
        }

        List<ImmunizationRecord> immunizations = healthSummary.getImmunizationsList();
        if (immunizations != null) {
            saveImmunizations(immunizations, relId, guId);
        }

        List<HealthConditionRecord> healthConditions = healthSummary.getHealthConditionList();
        if (healthConditions != null) {
            saveHealthConditions(healthConditions, relId, guId);
        }

        List<HealthReminderRecord> reminders = healthSummary.getHealthReminderList();
        if (reminders != null) {
            saveReminders(reminders, relId, guId);
        }
    }

    public ContentValues[] toHealthConditionValues(List healthConditions, String InReqRelId, String InReqGuId) {
        List healthConditionCvList = new ArrayList();
        for (int i = 0; i < healthConditions.size(); i++) {
            HealthConditionRecord healthConditionRecord = (HealthConditionRecord) healthConditions.get(i);
            ContentValues cv = new ContentValues();
            // Name and noted are HTML-decoded before they are stored, while the sort column below
            // is built from the undecoded name.
            cv.put("name", HtmlDecoder.decodeHtmlCharacters(healthConditionRecord.getName()));
            cv.put("noted", HtmlDecoder.decodeHtmlCharacters(healthConditionRecord.getNoted()));
            cv.put("learnMoreLink", healthConditionRecord.getLearnMoreLink());

            cv.put("kp_sort_field",
                    BaseContentProvider.buildSortColumn(healthConditionRecord.getName(),
                            BaseContentProvider.ColumnType.COLUMN_STRING,
                            logger));

            if (InReqGuId != null) {
                cv.put("entitlement_user_id", InReqGuId);
            }
            if (InReqRelId != null) {
                cv.put("entitlement_rel_id", InReqRelId);
            }
            healthConditionCvList.add(cv);
        }
        // Returned as an array because bulkInsert in saveHealthConditions takes one.
        ContentValues[] healthConditionArray = new ContentValues[healthConditionCvList.size()];
        healthConditionCvList.toArray(healthConditionArray);
        return healthConditionArray;
    }

    /**
     * Unlike allergy and condition rows, reminder rows get no sort column.
     */
    public List toReminderValues(List reminderValue, String InReqRelId, String InReqGuId) {
        List reminderCvList = new ArrayList();
        for (int i = 0; i < reminderValue.size(); i++) {
            HealthReminder healthReminder = (HealthReminder) reminderValue.get(i);
            ContentValues cv = new ContentValues();
            cv.put("name", healthReminder.getName());
            cv.put("lastdone", healthReminder.getLastDoneDate());
            cv.put("statustext", healthReminder.getStatus());
            cv.put("statuscolor", healthReminder.getStatusColor());
            cv.put("learnMoreLink", healthReminder.getLearnMoreLink());

            if (InReqGuId != null) {
                cv.put("entitlement_user_id", InReqGuId);
            }
            if (InReqRelId != null) {
                cv.put("entitlement_rel_id", InReqRelId);
            }
            reminderCvList.add(cv);
        }
        return reminderCvList;
    }

    public List toImmunizationValues(List immunizationValues, String InReqRelId, String InReqGuId) {
        List immunizationCvList = new ArrayList();

        for (int i = 0; i < immunizationValues.size(); i++) {
            ImmunizationRecord immunizationRecord = (ImmunizationRecord) immunizationValues.get(i);
            ContentValues cv = new ContentValues();
            cv.put("name", immunizationRecord.getName());
            // The dates value is stored as it comes; getImmunizedDates later splits it on comma
            // plus space.
            cv.put("dates", immunizationRecord.getDates());
            cv.put("learnMoreLink", immunizationRecord.getLearnMoreLink());
            if (InReqGuId != null) {
                cv.put("entitlement_user_id", InReqGuId);
            }
            if (InReqRelId != null) {
                cv.put("entitlement_rel_id", InReqRelId);
            }

            immunizationCvList.add(cv);
        }
        return immunizationCvList;
    }

    /**
     * Inserts each reminder in its own applyBatch holding one operation and sums the results.
     * Returns -1 when fewer results come back than rows were built, else the count. Existing
     * reminder rows are not deleted first.
     */
    public int saveReminders(List reminders, String InReqRelId, String InReqGuId) {
        // Checked exceptions pass through unwrapped, as Lombok's @SneakyThrows writes it.
        try {
        int reminderSaveCount = 0;
        List reminderCvList = toReminderValues(reminders, InReqRelId, InReqGuId);
        ArrayList<ContentProviderOperation> cpo = new ArrayList<>();

        for (ContentValues reminder : (List<ContentValues>) reminderCvList) {
            cpo.add(ContentProviderOperation.newInsert(
                    MMRProviderContract.ReminderContract.CONTENT_URI)
                    .withValues(reminder)
                    .build());

            ContentProviderResult[] persisted = context.getContentResolver().
                    applyBatch(MMRProviderContract.AUTHORITY, cpo);

            // Clearing the list keeps each batch to the single insert just added.
            cpo.clear();

            if (persisted != null) {
                reminderSaveCount += persisted.length;
            }
        }
        if (reminderSaveCount != reminderCvList.size()) {
            return -1;
        }
        return reminderSaveCount;
        } catch (Throwable t) {
            throw lombok.Lombok.sneakyThrow(t);
        }
    }

    /**
     * Works like saveReminders: each row goes in its own single-insert batch, and a shortfall
     * returns -1. Stored immunizations are not deleted first.
     */
    public int saveImmunizations(List immunizations, String InReqRelId, String InReqGuId) {
        // Checked exceptions pass through unwrapped, as Lombok's @SneakyThrows writes it.
        try {

        int immunizationCount = 0;
        List immunizationCvList = toImmunizationValues(immunizations, InReqRelId, InReqGuId);
        ContentProviderResult[] persisted = null;
        for (ContentValues immunization : (List<ContentValues>) immunizationCvList) {
            ArrayList<ContentProviderOperation> cpo = new ArrayList<>();
            cpo.add(ContentProviderOperation.newInsert(
                    MMRProviderContract.ImmunizationContract.CONTENT_URI)
                    .withValues(immunization)
                    .build());

            persisted = context.getContentResolver().
                    applyBatch(MMRProviderContract.AUTHORITY, cpo);

            cpo.clear();
            immunizationCount += persisted != null ? persisted.length : 0;
        }

        // Results of all batches are summed
        if (immunizationCount != immunizationCvList.size()) {
            return -1;
        }
        return immunizationCount;

        } catch (Throwable t) {
            throw lombok.Lombok.sneakyThrow(t);
        }
    }

    /**
     * Deletes the allergies stored for this fetcher's relId, then inserts all new rows in one
     * batch. Example: three allergies give one batch of three inserts and return 3. An empty list
     * skips the batch and keeps the empty result array, so the method returns 0 and no allergies
     * remain stored for the relationship.
     */
    public int saveAllergies(List allergies, String InReqRelId, String InReqGuId) {
        // Checked exceptions pass through unwrapped, as Lombok's @SneakyThrows writes it.
        try {

        int allergyCount = 0;
        List allergyCvList = toAllergyValues(allergies, InReqRelId, InReqGuId);
        ArrayList<ContentProviderOperation> cpo = new ArrayList<>();
        ContentProviderResult[] persisted = new ContentProviderResult[0];
        // insertHealthSummaryToDb also passes relId as InReqRelId, so the deleted and inserted
        // rows share one relationship id.
        String[] args = new String[]{relId};
        // Replace the stored allergies of this relationship
        context.getContentResolver().delete(MMRProviderContract.AllergyContract.CONTENT_URI, "entitlement_rel_id=?", args);
        if (!allergyCvList.isEmpty()) {
            for (ContentValues allergy : (List<ContentValues>) allergyCvList) {
                cpo.add(ContentProviderOperation.newInsert(
                        MMRProviderContract.AllergyContract.CONTENT_URI)
                        .withValues(allergy)
                        .build());
            }
            persisted = context.getContentResolver().
                    applyBatch(MMRProviderContract.AUTHORITY, cpo);

            cpo.clear();
        }

        allergyCount = persisted != null ? persisted.length : 0;
        if (allergyCount != allergyCvList.size()) {
            return -1;
        }
        return allergyCount;
        } catch (Throwable t) {
            throw lombok.Lombok.sneakyThrow(t);
        }
    }

    /**
     * Follows the same delete-then-insert pattern as saveAllergies, but all rows go through one
     * bulkInsert. Its returned count is compared with the number of rows, and a mismatch returns
     * -1. No sneaky-throw wrapper appears here because these resolver calls declare no checked
     * exceptions.
     */
    public int saveHealthConditions(List healthConditions, String InReqRelId, String InReqGuId) {
        int healthConditionSaveCount = 0;

        ContentValues[] healthConditionCvs = toHealthConditionValues(healthConditions, InReqRelId, InReqGuId);
        String[] args = new String[]{relId};
        // Replace the stored health conditions of this relationship
        context.getContentResolver().delete(MMRProviderContract.ConditionContract.CONTENT_URI, "entitlement_rel_id=?", args);
        healthConditionSaveCount = context.getContentResolver().
                bulkInsert(MMRProviderContract.ConditionContract.CONTENT_URI,
                        healthConditionCvs);

        if (healthConditionSaveCount != healthConditionCvs.length) {
            return -1;
        }

        return healthConditionSaveCount;

    }

    @Override
    public void onRequestSucceeded(Object object) {
        // Anything other than a HealthSummary is reported as an invalid response.
        if (object instanceof HealthSummary) {
            HealthSummary healthSummary = (HealthSummary) object;
            try {
                // onNext comes only after storing succeeds, so a listener told of success can read
                // the new rows at once. Any exception while storing is reported as the same
                // invalid-response error.
                insertHealthSummaryToDb(healthSummary);
                observer.onNext(healthSummary);
            } catch (Exception e) {
                observer.onError(new NetworkException("INVALID RESPONSE"));
            }
        } else {
            observer.onError(new NetworkException("INVALID RESPONSE"));
        }
        // Runs on every path, whether the request succeeded or failed.
        finishRequest();
    }

    @Override
    public void onRequestFailed(HttpError httpError) {
        // The HTTP error is wrapped so the repository's observer can hand it to the listener
        // through getHttpError.
        observer.onError(new NetworkException(httpError));
        finishRequest();
    }

    @Override
    public void onKpErrorResponse(KpError kpError) {
        // Wrapped the same way; the repository's observer reads it back through getKPError.
        observer.onError(new NetworkException(kpError));
        finishRequest();
    }
}
