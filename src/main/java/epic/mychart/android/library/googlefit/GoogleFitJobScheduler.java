package epic.mychart.android.library.googlefit;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ThisDevice;

import java.util.concurrent.TimeUnit;

/**
 * Utility class for scheduling and canceling a job with the JobScheduler to periodically sync
 * Google Fit
 *
 */
public final class GoogleFitJobScheduler {

    /**
     * One fixed id is shared by every org and account, so at most one Google Fit sync job is
     * pending at a time, and scheduling again replaces it.
     */
    static final int jobId = 993314966;
    private final JobScheduler scheduler;
    private Context context;

    /**
     * Returns a NetworkType based on the requested transport
     */ 
    private int networkTypeFor(boolean isWifiOnly) {
        // Wi-Fi only maps to UNMETERED, so the job may also run on any other unmetered network.
        return isWifiOnly ? JobInfo.NETWORK_TYPE_UNMETERED : JobInfo.NETWORK_TYPE_ANY;
    }

    /**
     * Org names for a single environment can change between builds. This method compares only
     * the part of each name in front of the first dash.
     *
     * For example: if an environment were named "Org-100", then later renamed "Org-100-B",
     * this method of comparison will allow the two to be used interchangeably
     */
    private boolean matchesOrgPrefix(String org1, String org2) {
        // A name with no dash is compared whole. For example, "Org" matches both "Org-100" and
        // "Org-7", but not "Org2".
        int dash1 = org1.indexOf('-');
        int dash2 = org2.indexOf('-');
        String prefix1 = dash1 > -1 ? org1.substring(0, dash1) : org1;
        String prefix2 = dash2 > -1 ? org2.substring(0, dash2) : org2;
        return prefix2.equals(prefix1);
    }

    /**
     * Returns true if a job is scheduled for an organization with the same org "prefix"
     * (in front of any dashes) and the same wpr id
     *
     */
    public boolean isJobScheduledFor(@NonNull String orgId, @NonNull String wprId) {
        // Missing extras read as "", so a job without stored ids matches only blank ids.
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if(job.getId() == jobId) {
                PersistableBundle params = job.getExtras();
                boolean matchesOrgId = matchesOrgPrefix(params.getString("epic.mychart.android.library.googlefit.GoogleFitJobScheduler#orgid", ""), orgId);
                boolean matchesWprId = params.getString("epic.mychart.android.library.googlefit.GoogleFitJobScheduler#wprid", "").equals(wprId);
                if (matchesOrgId && matchesWprId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the stored disabled rows
     */
    public int[] getDisabledRows() {
        return getRows(false);
    }

    /**
     * Returns the stored enabled rows
     */
    public int[] getEnabledRows() {
        return getRows(true);
    }

    private int[] getRows(boolean isEnabled) {
        // Rows are returned only for the current org and account. Another account's job yields
        // null.
        if (!isConfigured()) {
            return null;
        }

        String rowKey = isEnabled
                ? "epic.mychart.android.library.googlefit.GoogleFitJobScheduler#enabledrows"
                : "epic.mychart.android.library.googlefit.GoogleFitJobScheduler#disabledrows";
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if(job.getId() == jobId) {
                PersistableBundle params = job.getExtras();
                int[] rows = params.getIntArray(rowKey);
                // An empty stored array is returned as null, so callers need only a null check.
                return (rows == null || rows.length == 0) ? null : rows;
            }
        }

        return null;
    }

    /**
     * Returns the string stored under the given key for the currently-scheduled Google Fit oauth
     * job, or an empty string if the job does not exist or is not configured.
     */
    private String getJobExtraString(String key) {
        // Extras are read only when the job belongs to the current org and account, so another
        // account's tokens are never returned here.
        if (!isConfigured()) {
            return "";
        }

        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if(job.getId() == jobId) {
                PersistableBundle params = job.getExtras();
                return params.getString(key, "");
            }
        }
        return "";
    }

    /**
     * Cancels a job
     */
    public void cancelSync() {
        // The access token is cleared whether or not a job was pending.
        String linkedId = getLinkedId();
        if (isJobScheduled()) {
            scheduler.cancel(jobId);
        }

        ThisDevice.clearAccessToken(linkedId);
    }

    /**
     * Schedules a job with the JobScheduler to sync with Google Fit every half-hour.
     */
    public void scheduleSync(boolean isWifiOnly, PersistableBundle extras) {
        ComponentName serviceComponent = new ComponentName(context, GoogleFitSyncService.class);
        // The job is persisted across reboots and repeats every 30 minutes, which is above the
        // JobScheduler minimum period of 15 minutes.
        JobInfo job = new JobInfo.Builder(jobId, serviceComponent)
                .setRequiredNetworkType(networkTypeFor(isWifiOnly))
                .setRequiresCharging(false)
                .setRequiresDeviceIdle(false)
                .setPersisted(true)
                .setPeriodic(TimeUnit.MINUTES.toMillis(30))
                .setExtras(extras)
                .build();

        // Scheduling with the same id would replace the job anyway. Going through cancelSync also
        // runs its access-token cleanup.
        if (isJobScheduled()) {
            cancelSync();
        }
        scheduler.schedule(job);
    }

    /**
     * If an oauth job is scheduled by MyChart and contains the given `orgId`, this method will
     * update that job's stored server URL with the given `serverUrl`
     *
     * @param context: Context to initialize the scheduler (GoogleFitJobScheduler) with if changes are made
     */
    public static void updateServerUrl(@NonNull Context context, @NonNull String orgId, @NonNull String serverUrl) {
        // Blank inputs leave every job untouched.
        if (StringUtils2.isNullOrWhiteSpace(orgId) || StringUtils2.isNullOrWhiteSpace(serverUrl)) {
            return;
        }

        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if(job.getId() == jobId) {
                PersistableBundle params = job.getExtras();
                boolean matchesOrgId = params.getString("epic.mychart.android.library.googlefit.GoogleFitJobScheduler#orgid", "").equals(orgId);
                boolean matchesServerUrl = params.getString("epic.mychart.android.library.googlefit.GoogleFitJobScheduler#serverurl", "").equals(serverUrl);
                // The org id must match exactly here, unlike the prefix match in
                // isJobScheduledFor. A different org or an unchanged URL leaves the job as is.
                if (!matchesOrgId)  {
                    break;
                }
                if (matchesServerUrl) {
                    break;
                }
                // A pending job's extras can only be changed by rescheduling it. The job's own
                // stored network setting is kept, whoever is signed in.
                GoogleFitJobScheduler jobScheduler = new GoogleFitJobScheduler(context);
                boolean isWifiOnly = params.getInt("epic.mychart.android.library.googlefit.GoogleFitJobScheduler#wifionly", 1) != 0;
                params.putString("epic.mychart.android.library.googlefit.GoogleFitJobScheduler#serverurl", serverUrl);
                jobScheduler.scheduleSync(isWifiOnly, params);
            }
        }
    }

    public GoogleFitJobScheduler(@NonNull Context context) {
        this.context = context;
        this.scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /**
     * Returns the linked id of the currently-scheduled Google Fit oauth job, or an empty string if
     * the job does not exist or is not configured.
     */
    public String getLinkedId() {
        return getJobExtraString("epic.mychart.android.library.googlefit.GoogleFitJobScheduler#linkedid");
    }

    /**
     * Returns the refresh token of the currently-scheduled Google Fit oauth job, or an empty string if
     * the job does not exist or is not configured.
     */
    public String getRefreshToken() {
        return getJobExtraString("epic.mychart.android.library.googlefit.GoogleFitJobScheduler#refreshtoken");
    }

    /**
     * Returns true if a job is scheduled for this specific org/wpr id
     */
    public boolean isConfigured() {
        // This uses the signed-in session's org and account, so the result changes with whoever is
        // signed in.
        return isJobScheduledFor(CustomStrings.getOrgId(), SessionUtil.getCurrentAccountId());
    }

    /**
     * Returns true if a job with the GoogleFitSync id currently exists
     */
    public boolean isJobScheduled() {
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if(job.getId() == jobId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if a job is scheduled for any org
     */
    public boolean isSyncScheduled() {
        return isJobScheduled();
    }

    /**
     * Returns true unless the configured job is stored as not requiring an unmetered network
     */
    public boolean isWifiOnly() {
        // The default is true, the stricter network requirement, when no job belongs to the
        // current account.
        if (!isConfigured()) {
            return true;
        }

        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if(job.getId() == jobId) {
                PersistableBundle params = job.getExtras();
                // The setting is stored as an int. Any nonzero value means Wi-Fi only, and a
                // missing value defaults to 1.
                return params.getInt("epic.mychart.android.library.googlefit.GoogleFitJobScheduler#wifionly", 1) != 0;
            }
        }

        return true;
    }
}
