package epic.mychart.android.library.googlefit;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

import epic.mychart.android.library.trackmyhealth.FlowsheetDataType;
import epic.mychart.android.library.trackmyhealth.FlowsheetReading;
import epic.mychart.android.library.utilities.ThisDevice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The periodic Google Fit sync that GoogleFitJobScheduler schedules (written from that caller and
 * the sync task and callbacks beside it): with the link, tokens, rows and units the job stores, it
 * fetches the new Google Fit readings and uploads them to the organization's server, keeping the
 * new page tokens only when the upload succeeds, as the manual sync does. The job ends when the
 * sync does; a job the system stops is run again.
 */
public class GoogleFitSyncService extends JobService {
    private static final String KEY = "epic.mychart.android.library.googlefit.GoogleFitJobScheduler#";

    @Override
    public boolean onStartJob(final JobParameters params) {
        final PersistableBundle extras = params.getExtras();
        final String linkedId = extras.getString(KEY + "linkedid", "");
        final int[] rows = extras.getIntArray(KEY + "enabledrows");
        new GoogleFitSyncTask(this, extras.getString(KEY + "orgid", ""), linkedId, extras.getString(KEY + "refreshtoken", ""),
                extras.getString(KEY + "clientid", ""), extras.getString(KEY + "clientsecret", ""),
                extras.getInt(KEY + "maxsyncdays", 0), rows, readUnits(extras.getString(KEY + "unit", "")),
                params.getNetwork(), new GoogleFitSyncTask.SyncListener() {
            @Override
            public void onReadingsReceived(List<FlowsheetReading> readings, final Map<Integer, String> pageTokens) {
                GoogleFitManager.syncReadings(extras.getString(KEY + "serverurl", ""), ThisDevice.getOrCreateId(), linkedId,
                        readings, extras.getInt(KEY + "wifionly", 1) != 0, rowNames(rows), false, result -> {
                            if (result == GoogleFitSyncResult.SUCCESS) {
                                for (int dataType : pageTokens.keySet()) {
                                    GoogleFitPageTokens.savePageToken(linkedId, dataType, pageTokens.get(dataType));
                                }
                            }
                            jobFinished(params, false);
                        });
            }

            @Override
            public void onSyncFinished(boolean noReadingsFound) {
                jobFinished(params, false);
            }
        }).execute();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }

    /** Reads the units the links screen stores as "5:kg:7:cm" (data type, unit, ...). */
    private static Map<Integer, String> readUnits(String stored) {
        Map<Integer, String> units = new HashMap<>();
        String[] parts = stored.isEmpty() ? new String[0] : stored.split(":", -1);
        for (int i = 0; i + 1 < parts.length; i += 2) {
            try {
                units.put(Integer.parseInt(parts[i]), parts[i + 1]);
            } catch (NumberFormatException ignored) {
            }
        }
        return units;
    }

    /** The rows' type names joined with ", ", as the links screen reports its selected rows. */
    private static String rowNames(int[] rows) {
        StringBuilder builder = new StringBuilder();
        if (rows != null) {
            for (int row : rows) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(FlowsheetDataType.toDataType(row).name());
            }
        }
        return builder.toString();
    }
}
